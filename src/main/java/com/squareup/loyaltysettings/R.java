package com.squareup.loyaltysettings;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int loyalty_settings_add_on_category_search_tags_all_regions = 0x7f030043;

    private array() {
    }
  }

  public static final class drawable {
    public static final int addons_settings_loyalty = 0x7f0800ae;

    private drawable() {
    }
  }

  public static final class id {
    public static final int loyalty_settings_card_linked_redemption_container = 0x7f0a0bb4;

    public static final int loyalty_settings_card_linked_redemption_toggle = 0x7f0a0bb5;

    public static final int loyalty_settings_enable_loyalty = 0x7f0a0bb6;

    public static final int loyalty_settings_enable_loyalty_subtitle = 0x7f0a0bb7;

    public static final int loyalty_settings_enabled_content = 0x7f0a0bb8;

    public static final int loyalty_settings_front_of_transaction_section = 0x7f0a0bb9;

    public static final int loyalty_settings_front_of_transaction_toggle = 0x7f0a0bba;

    public static final int loyalty_settings_show_nonqualifying = 0x7f0a0bbb;

    public static final int loyalty_settings_timeout_30 = 0x7f0a0bbc;

    public static final int loyalty_settings_timeout_60 = 0x7f0a0bbd;

    public static final int loyalty_settings_timeout_90 = 0x7f0a0bbe;

    public static final int scroll_view = 0x7f0a110a;

    private id() {
    }
  }

  public static final class layout {
    public static final int loyalty_settings_screen = 0x7f0d03b5;

    private layout() {
    }
  }

  public static final class string {
    public static final int loyalty_settings_card_linked_redemption = 0x7f1213d5;

    public static final int loyalty_settings_card_linked_redemption_short = 0x7f1213d6;

    public static final int loyalty_settings_card_linked_redemption_subtitle = 0x7f1213d7;

    public static final int loyalty_settings_enable_loyalty = 0x7f1213d8;

    public static final int loyalty_settings_enable_loyalty_subtitle = 0x7f1213d9;

    public static final int loyalty_settings_front_of_transaction_subtitle = 0x7f1213da;

    public static final int loyalty_settings_front_of_transaction_title = 0x7f1213db;

    public static final int loyalty_settings_off = 0x7f1213dc;

    public static final int loyalty_settings_on = 0x7f1213dd;

    public static final int loyalty_settings_show_nonqualifying = 0x7f1213de;

    public static final int loyalty_settings_show_nonqualifying_short = 0x7f1213df;

    public static final int loyalty_settings_show_nonqualifying_subtitle = 0x7f1213e0;

    public static final int loyalty_settings_timeout_30 = 0x7f1213e1;

    public static final int loyalty_settings_timeout_60 = 0x7f1213e2;

    public static final int loyalty_settings_timeout_90 = 0x7f1213e3;

    public static final int loyalty_settings_timeout_subtitle = 0x7f1213e4;

    public static final int loyalty_settings_timeout_title = 0x7f1213e5;

    public static final int loyalty_settings_title = 0x7f1213e6;

    private string() {
    }
  }
}
