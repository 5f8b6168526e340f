package com.squareup.coordinators;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int coordinator = 2131363009;

    private id() {
    }
  }
}
