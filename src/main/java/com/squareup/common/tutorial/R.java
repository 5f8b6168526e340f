package com.squareup.common.tutorial;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int tutorial_done = 2131232438;
  }
}
