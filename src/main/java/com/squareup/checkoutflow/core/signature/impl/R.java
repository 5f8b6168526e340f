package com.squareup.checkoutflow.core.signature.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int signature_line_height = 2131166914;
    public static final int sign_line_small_x_dimen = 2131166913;
    private dimen() {
    }
  }

  public static final class id {
    public static final int signature_buttons = 2131366308;
    public static final int tip_animator = 2131366737;
    public static final int refund_policy = 2131365937;
    public static final int refund_policy_popup_title = 2131365938;
    public static final int sign_clear_button = 2131366300;
    public static final int sign_done_button = 2131366301;
    public static final int sign_x = 2131366307;
    public static final int sign_line_x = 2131366305;
    public static final int sign_line = 2131366304;
    public static final int refund_policy_x_button = 2131365939;
    public static final int tip_animator_container = 2131366738;
    public static final int signature_canvas = 2131366309;
    public static final int agreement_label = 2131362320;
    public static final int agreement_label_signature_buttons_container = 2131362321;
    public static final int buyer_action_bar = 2131362608;
    public static final int custom_tip = 2131363395;
    public static final int custom_tip_button = 2131363398;
    public static final int no_tip_button = 2131365018;
    public static final int please_sign_here = 2131365647;
    public static final int tip_bar = 2131366739;
    private id() {
    }
  }

  public static final class layout {
    public static final int sign_view = 2131559811;
    public static final int refund_policy_view = 2131559724;
    public static final int signature_scaling_tip_option_item = 2131559813;
    public static final int signature_tip_option_item = 2131559814;
    private layout() {
    }
  }

  public static final class string {
    public static final int buyer_please_sign_here = 2131886872;
    public static final int buyer_please_sign_here_manual = 2131886873;
    public static final int buyer_clear_signature = 2131886852;
    public static final int buyer_done_label = 2131886859;
    private string() {
    }
  }
}
