package com.squareup.externalpayments.paywithsquarecash;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int cash_app_pay = 2131887328;

    private string() {
    }
  }
}
