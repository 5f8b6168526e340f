package com.squareup.customers.smsmarketing.impl;

public final class R {
  private R() {}

  public static final class color {
    public static final int sms_coupon_gradient = 2131100808;

    public static final int sms_marketing_background = 2131100809;

    private color() {}
  }

  public static final class dimen {
    public static final int card_drawing_margin = 2131165416;

    public static final int card_elevation = 2131165417;

    public static final int shadow_generator_elevation = 2131166911;

    public static final int shadow_generator_margin = 2131166912;

    public static final int sms_marketing_button_height = 2131166917;

    public static final int sms_marketing_button_width = 2131166918;

    public static final int sms_marketing_check_margin = 2131166919;

    public static final int sms_marketing_check_size = 2131166920;

    public static final int sms_marketing_coupon_business_name_size = 2131166921;

    public static final int sms_marketing_coupon_contents_margin = 2131166922;

    public static final int sms_marketing_coupon_height = 2131166923;

    public static final int sms_marketing_coupon_terms_size = 2131166924;

    public static final int sms_marketing_coupon_text_margin = 2131166925;

    public static final int sms_marketing_coupon_title_margin = 2131166926;

    public static final int sms_marketing_coupon_title_size = 2131166927;

    public static final int sms_marketing_coupon_value_margin = 2131166928;

    public static final int sms_marketing_coupon_value_size = 2131166929;

    public static final int sms_marketing_coupon_vertical_gap = 2131166930;

    public static final int sms_marketing_coupon_width = 2131166931;

    public static final int sms_marketing_disclaimer_size = 2131166932;

    public static final int sms_marketing_margin_large = 2131166933;

    public static final int sms_marketing_margin_medium = 2131166934;

    public static final int sms_marketing_receipt_sent_bottom_margin = 2131166935;

    public static final int sms_marketing_receipt_sent_side_margin = 2131166936;

    public static final int sms_marketing_receipt_sent_top_margin = 2131166937;

    public static final int sms_marketing_title_size = 2131166938;

    private dimen() {}
  }

  public static final class drawable {
    public static final int sms_marketing_coupon = 2131232335;

    private drawable() {}
  }

  public static final class id {
    public static final int buyer_action_bar = 2131362608;

    public static final int card_drawing = 2131362678;

    public static final int coupon_business_name = 2131363019;

    public static final int coupon_reason = 2131363022;

    public static final int coupon_title = 2131363028;

    public static final int coupon_value = 2131363029;

    public static final int receipt_sent_layout = 2131365889;

    public static final int sms_marketing_accept_button = 2131366345;

    public static final int sms_marketing_decline_button = 2131366346;

    public static final int sms_marketing_disclaimer = 2131366347;

    public static final int switch_language_button = 2131366560;

    private id() {}
  }

  public static final class layout {
    public static final int sms_marketing_prompt_view = 2131559823;

    public static final int sms_marketing_spinner_view = 2131559824;

    private layout() {}
  }

  public static final class string {
    public static final int sms_marketing_add_customer = 2131894137;

    public static final int sms_marketing_input_enter_phone_number = 2131894141;

    public static final int sms_marketing_input_is_this_correct = 2131894142;

    public static final int sms_marketing_input_submit = 2131894143;

    public static final int sms_marketing_invalid_input = 2131894144;

    public static final int sms_marketing_invalid_input_subtitle = 2131894145;

    public static final int sms_marketing_no_thanks = 2131894146;

    public static final int sms_marketing_prompt_subtitle = 2131894147;

    public static final int sms_marketing_prompt_title = 2131894148;

    public static final int sms_marketing_receipt_sent_to = 2131894149;

    public static final int sms_marketing_sign_up = 2131894150;

    public static final int sms_marketing_text_hint = 2131894151;

    public static final int sms_marketing_view_customer = 2131894153;

    private string() {}
  }
}
