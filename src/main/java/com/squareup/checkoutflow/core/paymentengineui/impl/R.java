package com.squareup.checkoutflow.core.paymentengineui.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int emv_application_wrapper = 2131363934;

    public static final int options_container = 2131365140;

    public static final int switch_language_button = 2131366560;

    private id() {
    }
  }

  public static final class layout {
    public static final int selection_view = 2131559792;

    public static final int status_view = 2131559878;

    private layout() {
    }
  }
}
