package com.squareup.tutorialv2;

public final class R {

  private R() {
  }

  public static final class color {

    private color() {
    }

    public static final int tutorial_green = 0x7f0604db;

    public static final int tutorial_white = 0x7f0604dd;

  }
}
