package com.squareup.customers.navbarapplet.impl;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int customers_applet = 2131231108;

    private drawable() {}
  }

  public static final class string {
    public static final int customers_applet_name = 2131888637;

    private string() {}
  }
}
