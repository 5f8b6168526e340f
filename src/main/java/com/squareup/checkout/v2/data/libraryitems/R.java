package com.squareup.checkout.v2.data.libraryitems;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int placeholder_discounts = 0x7f0805ce;

    public static final int placeholder_gift_cards = 0x7f0805cf;

    public static final int placeholder_items = 0x7f0805d0;

    public static final int placeholder_rewards = 0x7f0805d1;

    public static final int placeholder_service_charges = 0x7f0805d2;

    public static final int placeholder_services = 0x7f0805d3;

    private drawable() {}
  }

  public static final class string {
    public static final int placeholder_discounts = 0x7f121a9e;

    public static final int placeholder_discounts_hint = 0x7f121a9f;

    public static final int placeholder_gift_cards = 0x7f121aa0;

    public static final int placeholder_gift_cards_hint = 0x7f121aa1;

    public static final int placeholder_items = 0x7f121aa2;

    public static final int placeholder_items_hint = 0x7f121aa3;

    public static final int placeholder_rewards = 0x7f121aa4;

    public static final int placeholder_rewards_hint = 0x7f121aa5;

    public static final int placeholder_service_charges = 0x7f121aa6;

    public static final int placeholder_service_charges_hint = 0x7f121aa7;

    public static final int placeholder_services = 0x7f121aa8;

    public static final int placeholder_services_hint = 0x7f121aa9;

    private string() {}
  }
}
