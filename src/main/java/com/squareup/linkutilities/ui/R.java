package com.squareup.linkutilities.ui;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int link_span_fake_bold_link_color = 2131100194;

    private color() {
    }
  }
}
