package com.squareup.ui.mosaic.core;

/**
 * The ids of the mosaic core module (none of the committed R files gives one); the resource is
 * declared in res/values/mosaic_core_ids.xml and takes this id through build/public_xml.py.
 */
public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int models_adhoc_id = 0x7f0a2000;
  }
}
