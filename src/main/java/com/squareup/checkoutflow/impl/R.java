package com.squareup.checkoutflow.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int blocked_by_buyer_facing_display_cancel;

    public static final int blocked_by_buyer_facing_display_charge;

    public static final int blocked_by_loyalty_checkin_body;

    public static final int blocked_by_loyalty_checkin_title;

    static {
      blocked_by_buyer_facing_display_cancel = 2131886707;
      blocked_by_buyer_facing_display_charge = 2131886708;
      blocked_by_loyalty_checkin_body = 2131886709;
      blocked_by_loyalty_checkin_title = 2131886710;
    }

    private string() {
    }
  }
}
