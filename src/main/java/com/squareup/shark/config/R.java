package com.squareup.shark.config;

public final class R {
  private R() { }

  public static final class bool {
    private bool() { }

    public static final int leak_canary_plumber_auto_install = 2131034123;

    public static final int leak_canary_watcher_watch_dismissed_dialogs = 2131034125;
  }
}
