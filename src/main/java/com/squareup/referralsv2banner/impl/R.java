package com.squareup.referralsv2banner.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int referrals_banner_empty_column_spacing = 2131166779;

    public static final int referrals_banner_header_bottom_spacing = 2131166780;

    public static final int referrals_banner_horizontal_padding = 2131166781;

    public static final int referrals_banner_image_bottom_spacing = 2131166782;

    public static final int referrals_banner_image_top_spacing = 2131166783;

    public static final int referrals_banner_padding = 2131166784;

    public static final int referrals_banner_text_bottom_spacing = 2131166785;

    public static final int referrals_banner_vertical_padding = 2131166786;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int referral_banner_hand = 2131232280;
  }

  public static final class id {
    private id() {
    }

    public static final int referrals_v2_banner_header = 2131365922;

    public static final int referrals_v2_banner_image = 2131365923;

    public static final int referrals_v2_banner_text = 2131365925;

    public static final int referrals_v2_button_close = 2131365926;

    public static final int referrals_v2_button_send_referral = 2131365927;

    public static final int referrals_v2_cross_sell_banner = 2131365928;
  }

  public static final class string {
    private string() {
    }

    public static final int referrals_banner_get_free_processing = 2131893466;

    public static final int referrals_banner_know_someone_referral_text = 2131893467;

    public static final int referrals_banner_send_referral = 2131893468;
  }
}
