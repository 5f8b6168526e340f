package com.squareup.listpicker.ui.impl.noho;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int list_picker_search_bar_glyph_tint = 2131100195;

    private color() {
    }
  }
}
