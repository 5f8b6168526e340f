package com.squareup.printing;

public final class R {

  private R() {
  }

  public static final class color {
    public static final int gray_core = 2131099966;
    public static final int gray_core_lighter = 2131099967;
    public static final int gray_dark = 2131099968;

    private color() {
    }
  }
}
