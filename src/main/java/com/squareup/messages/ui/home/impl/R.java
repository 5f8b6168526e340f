package com.squareup.messages.ui.home.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int icon_drawer_menu = 2131231529;
  }

  public static final class string {
    private string() {
    }

    public static final int messages_applet_new_message = 2131891355;

    public static final int messages_applet_title_active = 2131891356;

    public static final int messages_applet_title_inactive = 2131891357;
  }
}
