package com.squareup.checkoutflow.core.buyercheckout.impl;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    static {
      buyer_language_button = 2131362623;
      buyer_up_button = 2131362635;
      cart_recycler = 2131362733;
      confirm_and_pay_button = 2131362956;
    }

    public static final int buyer_cart_view = 2131362620;
    public static final int buyer_language_button;
    public static final int buyer_up_button;
    public static final int cart_recycler;
    public static final int confirm_and_pay_button;
    public static final int footer = 2131364083;
    public static final int header = 2131364226;
  }

  public static final class layout {
    private layout() {
    }

    static {
      buyer_cart_layout = 2131558582;
    }

    public static final int buyer_cart_layout;
  }

  public static final class string {
    private string() {
    }

    static {
      buyer_cart_confirm_and_pay = 2131886839;
      payment_prompt_transaction_type_purchase = 2131892746;
    }

    public static final int buyer_cart_confirm_and_pay;
    public static final int payment_prompt_transaction_type_purchase;
  }
}
