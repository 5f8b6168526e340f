package com.squareup.checkoutflow.core.cash.impl;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static final int pay_cash_amount = 2131365524;

    public static final int pay_cash_tender_button = 2131365525;
  }

  public static final class layout {
    private layout() {}

    public static final int pay_cash = 2131559632;
  }

  public static final class string {
    private string() {}

    public static final int pay_cash_tender_button = 2131892695;

    public static final int pay_cash_title = 2131892696;
  }
}
