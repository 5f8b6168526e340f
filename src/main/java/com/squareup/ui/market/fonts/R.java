package com.squareup.ui.market.fonts;

public final class R {
  private R() {
  }

  public static final class raw {
    public static final int sqmarket_bold = 0x7f110010;
    public static final int sqmarket_bold_italic = 0x7f110011;
    public static final int sqmarket_light = 0x7f110012;
    public static final int sqmarket_light_italic = 0x7f110013;
    public static final int sqmarket_medium = 0x7f110014;
    public static final int sqmarket_medium_italic = 0x7f110015;
    public static final int sqmarket_regular = 0x7f110016;
    public static final int sqmarket_regular_italic = 0x7f110017;

    private raw() {
    }
  }
}
