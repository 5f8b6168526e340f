package com.squareup.recycler;

public final class R {
  private R() {}

  public static final class id {
    public static final int recyclerView = 0x7f0a1016;

    private id() {}
  }
}
