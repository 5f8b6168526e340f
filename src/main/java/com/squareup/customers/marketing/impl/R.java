package com.squareup.customers.marketing.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int email_marketing_opt_in_copy_uk = 2131889294;

    private string() {
    }
  }
}
