package com.squareup.checkoutflow.core.signature;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int buyer_refund_policy_title_with_business_name = 2131886945;
    public static final int buyer_view_refund_policy = 2131886989;
    public static final int buyer_refund_policy_title = 2131886944;
    private string() {
    }
  }
}
