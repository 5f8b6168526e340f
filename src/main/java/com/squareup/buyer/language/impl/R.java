package com.squareup.buyer.language.impl;

public final class R {
  private R() {}

  public static final class id {
    public static final int buyer_actionbar_up_glyph = 2131362619;
    public static final int buyer_choose_language_prompt = 2131362621;
    public static final int buyer_select_canada_english = 2131362631;
    public static final int buyer_select_canada_french = 2131362632;
    public static final int buyer_select_japanese = 2131362633;
    public static final int buyer_select_spanish = 2131362634;

    private id() {}
  }

  public static final class layout {
    public static final int buyer_language_select_view = 2131558591;

    private layout() {}
  }

  public static final class string {
    public static final int buyer_choose_language = 2131886850;

    private string() {}
  }
}
