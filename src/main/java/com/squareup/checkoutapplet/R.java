package com.squareup.checkoutapplet;

public final class R {
  private R() {}
  public static final class string {
    public final static int checkout_applet_name = 0x7f1205a3;

    private string() {}
  }
}
