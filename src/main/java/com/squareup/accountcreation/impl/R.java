package com.squareup.accountcreation.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int duplicate_account_message = 2131889017;
    public static final int duplicate_account_title = 2131889018;

    private string() {
    }
  }
}
