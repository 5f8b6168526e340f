package com.squareup.checkoutflow.buyer.ui;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int buyer_facing_button_text = 2131099734;

    private color() {
    }
  }

  public static final class dimen {
    public static final int buyer_facing_height = 2131165395;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int buyer_facing_button_pressed = 2131230988;

    private drawable() {
    }
  }

  public static final class id {
    public static final int bottom_disclaimer_text = 2131362525;

    public static final int buyer_action_bar = 2131362608;

    public static final int confirm_button = 2131362957;

    public static final int input_field = 2131364386;

    public static final int noho_buyer_action_bar_left_button = 2131365019;

    public static final int noho_buyer_action_bar_left_glyph_button = 2131365020;

    public static final int noho_buyer_action_bar_right_button = 2131365021;

    public static final int noho_buyer_action_bar_subtitle = 2131365022;

    public static final int noho_buyer_action_bar_ticket_name = 2131365023;

    public static final int noho_buyer_action_bar_title = 2131365024;

    public static final int noho_buyer_action_bar_up_button = 2131365025;

    public static final int opt_in_checkbox = 2131365132;

    public static final int payment_processing_action_container = 2131365544;

    public static final int payment_processing_action_hint = 2131365545;

    public static final int payment_processing_primary_button = 2131365546;

    public static final int payment_processing_secondary_button = 2131365547;

    public static final int percentage_hint = 2131365586;

    public static final int receipt_content = 2131365869;

    public static final int top_disclaimer_text = 2131366782;

    private id() {
    }
  }

  public static final class layout {
    public static final int buyer_input_view = 2131558590;

    public static final int buyer_noho_action_bar = 2131558592;

    public static final int buyer_noho_action_bar_condensed = 2131558593;

    public static final int payment_processing_contents = 2131559651;

    private layout() {
    }
  }
}
