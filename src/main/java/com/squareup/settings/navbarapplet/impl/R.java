package com.squareup.settings.navbarapplet.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int settings_applet;

    static {
      settings_applet = 2131232315;
    }

    private drawable() {
    }
  }

  public static final class string {
    public static final int settings_applet_name;

    static {
      settings_applet_name = 2131894003;
    }

    private string() {
    }
  }
}
