package com.squareup.checkoutflow.core.tip.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int buyer_action_bar = 2131362608;

    public static final int noho_buyer_action_container = 2131365026;

    public static final int switch_language_button = 2131366560;

    private id() {
    }
  }

  public static final class layout {
    public static final int tip_view = 2131559944;

    private layout() {
    }
  }

  public static final class string {
    public static final int add = 2131886255;

    public static final int auto_gratuity_add_a_tip = 2131886517;

    public static final int buyer_display_tip_disclaimer = 2131886857;

    public static final int buyer_display_tip_percentage_hint = 2131886858;

    private string() {
    }
  }
}
