package com.squareup.ui.market.icons;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int market_action_minus = 2131231888;
    public static final int market_action_percentage = 2131231889;
    public static final int market_action_plus = 2131231890;
    public static final int market_action_view_off = 2131231891;
    public static final int market_action_view_on = 2131231892;
    public static final int market_action_x = 2131231893;
    public static final int market_alert_info = 2131231894;
    public static final int market_alert_loading = 2131231895;
    public static final int market_alert_success = 2131231896;
    public static final int market_alert_warning = 2131231897;
    public static final int market_arrow_cycle = 2131231898;
    public static final int market_arrow_left = 2131231899;
    public static final int market_custom_icon = 2131231907;
    public static final int market_misc_shopping_cart = 2131231912;

    private drawable() {}
  }
}
