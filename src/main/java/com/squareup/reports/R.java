package com.squareup.reports;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int current_drawer_start_drawer_button = 2131363371;
    public static final int end_drawer_button = 2131363945;
  }
}
