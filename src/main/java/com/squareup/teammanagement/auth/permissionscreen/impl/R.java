package com.squareup.teammanagement.auth.permissionscreen.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int permission_screen_header_text_color = 2131100703;
    public static final int permission_screen_pin_pad_text_color = 2131100704;
    public static final int permission_screen_text_disabled_color = 2131100705;

    private color() {
    }
  }

  public static final class id {
    public static final int access_denied = 2131362069;
    public static final int access_denied_message = 2131362071;
    public static final int permission_screen = 2131365599;
    public static final int permission_screen_main_container = 2131365600;
    public static final int permission_screen_passcode_widget_stub = 2131365601;

    private id() {
    }
  }

  public static final class layout {
    public static final int access_denied = 2131558431;
    public static final int permission_screen = 2131559666;

    private layout() {
    }
  }

  public static final class string {
    public static final int access_denied_screen_message = 2131886127;
    public static final int access_denied_screen_title = 2131886128;
    public static final int permission_required = 2131892878;

    private string() {
    }
  }
}
