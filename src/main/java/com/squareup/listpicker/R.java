package com.squareup.listpicker;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int list_picker_actionbar_pick_button = 2131890943;

    public static final int list_picker_no_items_available = 2131890945;

    private string() {
    }
  }
}
