package com.squareup.checkoutflow.core.manualcardentry.impl;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int manual_card_editor = 2131364826;
    public static final int pay_card_screen_helper_text = 2131365522;
    public static final int pay_card_screen_pan_warning = 2131365523;
    public static final int pay_credit_card_tender_button = 2131365526;
  }

  public static final class layout {
    private layout() {
    }

    public static final int manual_card_entry = 2131559357;
  }
}
