package com.squareup.checkoutflow.customercheckout.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int credit_debit = 0x7f1207f4;

    public static final int credit_debit_online_only = 0x7f1207f5;

    public static final int tap_insert_swipe = 0x7f12211e;

    public static final int tap_insert_swipe_online_only = 0x7f12211f;

    private string() {
    }
  }
}
