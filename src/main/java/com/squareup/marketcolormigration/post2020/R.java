package com.squareup.marketcolormigration.post2020;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int migrated_marin_blue = 0x7f0602fa;

    public static final int migrated_marin_blue_pressed = 0x7f0602fb;

    public static final int migrated_marin_blue_selected = 0x7f0602fc;

    public static final int migrated_marin_blue_selected_pressed = 0x7f0602fd;

    public static final int migrated_marin_darker_blue = 0x7f0602fe;

    public static final int migrated_marin_darker_blue_pressed = 0x7f0602ff;

    public static final int migrated_noho_check_fill = 0x7f060300;

    public static final int migrated_noho_check_fill_pressed = 0x7f060301;

    public static final int migrated_noho_radio_center = 0x7f060302;

    public static final int migrated_noho_radio_center_pressed = 0x7f060303;

    public static final int migrated_noho_standard_cyan = 0x7f060304;

    public static final int migrated_noho_standard_cyan_10 = 0x7f060305;

    public static final int migrated_noho_standard_cyan_40 = 0x7f060306;

    public static final int migrated_noho_standard_system_error = 0x7f060307;

    public static final int migrated_noho_standard_system_error_dark = 0x7f060308;

    public static final int migrated_noho_standard_system_success = 0x7f060309;

    public static final int migrated_noho_standard_system_warning = 0x7f06030a;

    private color() {
    }
  }
}
