package com.squareup.foreground_service;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int notification_foregrounded_service = 2131365049;
  }

  public static final class string {
    private string() {
    }

    public static final int foreground_service_notification_message = 2131889716;

    public static final int foreground_service_notification_title = 2131889717;
  }
}
