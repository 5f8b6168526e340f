package com.squareup.messages.applet;

public final class R {

  private R() { }

  public static final class drawable {

    public static final int icon_messages_applet_speech_bubble = 2131231553;

    private drawable() { }
  }

  public static final class string {
    public static final int messages_applet_name = 2131891354;

    private string() { }
  }
}
