package com.squareup.orderentry.applet;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int favorite_grid_empty_tile = 2131364023;
    public static final int done_editing = 2131363638;

    private id() {
    }
  }
}
