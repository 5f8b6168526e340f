package com.squareup.widgets.recycler;

public final class R {

  private R() {}

  public static final class id {
    private id() {}

    public static final int drag_handle = 2131363648;
  }
}
