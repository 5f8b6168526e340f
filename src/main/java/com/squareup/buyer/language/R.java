package com.squareup.buyer.language;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int buyer_language_icon = 2131230989;

    public static final int buyer_language_icon_white = 2131230990;

    public static final int buyer_language_selector = 2131230991;

    public static final int buyer_language_selector_white = 2131230992;

    private drawable() {}
  }

  public static final class id {
    public static final int switch_language_button = 2131366560;

    private id() {}
  }
}
