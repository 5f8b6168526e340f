package com.squareup.invoices.home;

public final class R {
  private R() { }

  public static final class string {
    public static final int home_applet_name = 2131889859;

    private string() { }
  }
}
