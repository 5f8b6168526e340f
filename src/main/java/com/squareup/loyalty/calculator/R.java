package com.squareup.loyalty.calculator;

public final class R {
  private R() { }
  public static final class string {
    private string() { }
    public static final int loyalty_row_add_customer_to_claim = 0x7f1213c9;
    public static final int loyalty_row_coupons_available = 0x7f1213ca;
    public static final int loyalty_row_enroll_to_claim = 0x7f1213cb;
    public static final int loyalty_row_rewards_available = 0x7f1213cc;
  }
}
