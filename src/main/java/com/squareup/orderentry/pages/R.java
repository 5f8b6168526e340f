package com.squareup.orderentry.pages;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int navigation_open_tab_all_items = 2131891520;

    public static final int navigation_open_tab_all_items_and_services = 2131891521;

    public static final int navigation_open_tab_categories = 2131891522;

    public static final int navigation_open_tab_discounts = 2131891523;

    public static final int navigation_open_tab_gift_cards = 2131891524;

    public static final int navigation_open_tab_hint = 2131891525;

    public static final int navigation_open_tab_keypad = 2131891526;

    public static final int navigation_open_tab_library = 2131891527;

    public static final int navigation_open_tab_page = 2131891528;

    private string() {
    }
  }
}
