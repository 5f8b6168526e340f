package com.squareup.ui.model.resources;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int state_error = 0x7f04053b;
  }
}
