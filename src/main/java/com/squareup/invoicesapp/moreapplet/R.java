package com.squareup.invoicesapp.moreapplet;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int invoices_badge_color_high_priority=0x7f0601f3;

    private color() {
    }
  }

  public static final class id {
    public static final int feedback_row=0x7f0a08c6;

    public static final int overflow_applet_container=0x7f0a0e22;

    public static final int sign_out_button=0x7f0a11a2;

    private id() {
    }
  }

  public static final class layout {
    public static final int overflow_applets_view=0x7f0d04b4;

    private layout() {
    }
  }
}
