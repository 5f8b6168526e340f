package com.squareup.checkoutflow.core.complete.impl;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int checkout_complete_merchant_background_translucent = 2131099800;
  }

  public static final class id {
    private id() {
    }

    public static final int checkout_complete_content = 2131362804;

    public static final int switch_language_button = 2131366560;
  }

  public static final class layout {
    private layout() {
    }

    public static final int checkout_complete = 2131558665;
  }

  public static final class string {
    private string() {
    }

    public static final int checkout_complete_add_customer = 2131887537;

    public static final int checkout_complete_view_customer = 2131887538;
  }
}
