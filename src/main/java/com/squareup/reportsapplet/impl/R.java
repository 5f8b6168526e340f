package com.squareup.reportsapplet.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int reports_applet = 2131232282;

    private drawable() {
    }
  }

  public static final class string {
    public static final int reports_applet_name = 2131893569;

    private string() {
    }
  }
}
