package com.squareup.orderentry.legacy.ui;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int amount_field = 2131362348;

    public static final int keypad = 2131364564;

    private id() {
    }
  }

  public static final class layout {
    public static final int keypad_entry_card_view = 2131559286;

    private layout() {
    }
  }

  public static final class string {
    public static final int keycard_entry_card_percent = 2131890724;

    public static final int legacy_order_navigation_open_tab_all_items = 2131890894;

    public static final int legacy_order_navigation_open_tab_all_items_and_services = 2131890895;

    public static final int legacy_order_navigation_open_tab_categories = 2131890896;

    public static final int legacy_order_navigation_open_tab_discounts = 2131890897;

    public static final int legacy_order_navigation_open_tab_gift_cards = 2131890898;

    public static final int legacy_order_navigation_open_tab_hint = 2131890899;

    public static final int legacy_order_navigation_open_tab_keypad = 2131890900;

    public static final int legacy_order_navigation_open_tab_library = 2131890901;

    public static final int legacy_order_navigation_open_tab_page = 2131890902;

    private string() {
    }
  }
}
