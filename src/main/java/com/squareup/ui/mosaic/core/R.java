package com.squareup.ui.mosaic.core;

/**
 * The ids of the mosaic core module (none of the committed R files gives one); the resource is
 * declared in res/values/mosaic_core_ids.xml and takes this id through build/public_xml.py. The
 * drawable is the mosaic tabs' bottom border (res/drawable/tabs_bottom_border_background.xml), which
 * the mosaic components read through their generated R; its id is pinned here, free in every R class.
 */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int models_adhoc_id = 0x7f0a2000;
  }

  public static final class drawable {
    private drawable() {}

    public static final int tabs_bottom_border_background = 0x7f080b49;
  }
}
