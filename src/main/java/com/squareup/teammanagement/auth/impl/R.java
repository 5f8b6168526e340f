package com.squareup.teammanagement.auth.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int passcode_widget_aspect_ratio = 2131166679;
    public static final int passcode_widget_pin_pad_height = 2131166680;
    public static final int passcode_widget_pin_pad_margin = 2131166681;
    public static final int passcode_widget_star_gap = 2131166682;
    public static final int passcode_widget_star_radius = 2131166683;
    public static final int passcode_widget_text_size = 2131166684;
    public static final int x2_buyer_display_image_inner_height = 2131167230;
    public static final int x2_buyer_display_image_inner_margin_top = 2131167231;
    public static final int x2_buyer_display_image_inner_width = 2131167232;
    public static final int x2_buyer_display_image_margin_top = 2131167233;
    public static final int x2_buyer_display_image_width_height = 2131167234;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int x2_buyer_display = 2131232530;

    private drawable() {
    }
  }

  public static final class id {
    public static final int passcode_widget = 2131365492;
    public static final int passcode_widget_header_text = 2131365493;
    public static final int passcode_widget_pin_pad = 2131365494;
    public static final int passcode_widget_star_group = 2131365495;
    public static final int x2_pairing = 2131367100;
    public static final int x2_pairing_buyer_display_image_progress_bar = 2131367101;
    public static final int x2_pairing_buyer_display_image_success = 2131367102;
    public static final int x2_pairing_header = 2131367103;

    private id() {
    }
  }

  public static final class layout {
    public static final int passcode_widget = 2131559624;
    public static final int x2_seller_team_badges_pairing = 2131560027;

    private layout() {
    }
  }

  public static final class string {
    public static final int x2_seller_badges_pairing_header = 2131895281;
    public static final int x2_seller_badges_pairing_header_close_window = 2131895282;
    public static final int x2_seller_badges_pairing_title = 2131895283;

    private string() {
    }
  }
}
