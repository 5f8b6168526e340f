package com.squareup.tutorialv2.impl;

public final class R {
  private R() {}
  public static final class string {
    public static final int tutorial_progress=0x7f12228a;
    private string() {}
  }
}
