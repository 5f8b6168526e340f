package com.squareup.onboarding.impl;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int instructional_text;

    static {
      instructional_text = 2131364406;
    }

    public static final int glyph = 2131364182;
  }

  public static final class layout {
    private layout() {
    }

    public static final int card_processing_not_activated_view = 2131558617;
  }

  public static final class string {
    private string() {
    }

    public static final int card_processing_not_activated_title = 2131887239;
    public static final int card_processing_not_activated_text = 2131887238;
  }
}
