package com.squareup.posbarscontainer.impl;

public final class R {
  public static final class id {
    public static final int bars_body_stub = 2131362487;
    public static final int message_bars = 2131364896;
    public static final int root_message_bar_v2_stub = 2131366029;
    public static final int root_message_bars = 2131366030;
    public static final int tutorial2_bar = 2131366834;
    public static final int tutorial_bars = 2131366847;

    private id() { }
  }

  public static final class layout {
    public static final int pos_bars_container = 2131559675;

    private layout() { }
  }

  private R() { }
}
