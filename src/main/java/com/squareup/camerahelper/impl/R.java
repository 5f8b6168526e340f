package com.squareup.camerahelper.impl;

public final class R {
  private R() { }

  public static final class string {
    public static final int photo_canceled = 0x7f121a98;

    private string() { }
  }
}
