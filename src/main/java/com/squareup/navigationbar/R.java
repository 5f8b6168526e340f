package com.squareup.navigationbar;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int navigation_bar_stub = 2131364981;

    private id() {
    }
  }
}
