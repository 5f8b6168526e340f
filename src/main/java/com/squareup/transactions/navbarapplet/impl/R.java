package com.squareup.transactions.navbarapplet.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int transactions_applet = 0x7f0806b0;

    private drawable() {
    }
  }

  public static final class string {
    public static final int transactions_applet_name = 0x7f1221fd;

    private string() {
    }
  }
}
