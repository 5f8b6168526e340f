package com.squareup.loyalty.enrollment.impl;

public final class R {
  private R() {
  }

  public static final class bool {
    public static final int device_has_room_for_cash_app_banner = 2131034117;

    public static final int device_has_room_for_full_receipt = 2131034118;

    private bool() {
    }
  }

  public static final class color {
    public static final int loyalty_enrollment_merchant_background_translucent = 2131100212;

    public static final int loyalty_reward_terms_background = 2131100213;

    public static final int loyalty_reward_terms_item_background = 2131100214;

    private color() {
    }
  }

  public static final class dimen {
    public static final int available_reward_tier_elevation = 2131165333;

    public static final int available_reward_tier_elevation_margin = 2131165334;

    public static final int cash_app_upsell_icon_size = 2131165433;

    public static final int loyalty_enrollment_merchant_logo_size = 2131165906;

    public static final int reward_row_padding = 2131166851;

    public static final int reward_terms_x_button_padding = 2131166852;

    public static final int reward_terms_x_button_size = 2131166853;

    public static final int zero_point_checkmark_icon_size = 2131167248;

    public static final int zero_point_sheet_margin = 2131167249;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int cash_app_upsell_icon = 2131231008;

    public static final int circle_check_black_40 = 2131231030;

    public static final int circle_check_black_96 = 2131231031;

    public static final int cyan_circle_bg = 2131231113;

    public static final int rounded_rectangle_white_50percent_bg = 2131232289;

    public static final int rounded_rectangle_white_90percent_bg = 2131232290;

    private drawable() {
    }
  }

  public static final class id {
    public static final int loyalty_available_reward_tier_row = 2131364706;

    public static final int loyalty_enrolled_cash_banner = 2131364724;

    public static final int loyalty_enrolled_cash_banner_text = 2131364725;

    public static final int loyalty_enrolled_cash_icon = 2131364726;

    public static final int loyalty_enrolled_send_status_sms = 2131364727;

    public static final int loyalty_enrolled_sent_status_sms = 2131364728;

    public static final int loyalty_enrolled_status = 2131364729;

    public static final int loyalty_enrolled_status_body = 2131364730;

    public static final int loyalty_enrolled_status_merchant_logo = 2131364731;

    public static final int loyalty_enrolled_status_merchant_name = 2131364732;

    public static final int loyalty_enrolled_status_points_earned = 2131364733;

    public static final int loyalty_enrolled_status_points_total = 2131364734;

    public static final int loyalty_enrolled_status_rewards_pane = 2131364735;

    public static final int loyalty_enrolled_status_rewards_recycler = 2131364736;

    public static final int loyalty_enrolled_status_scrollview = 2131364737;

    public static final int loyalty_enrollment_bottom_terms_of_service = 2131364738;

    public static final int loyalty_enrollment_button_no_thanks = 2131364739;

    public static final int loyalty_enrollment_button_sign_up = 2131364740;

    public static final int loyalty_enrollment_content = 2131364741;

    public static final int loyalty_enrollment_frosted_glass = 2131364742;

    public static final int loyalty_enrollment_merchant_image = 2131364743;

    public static final int loyalty_enrollment_merchant_image_overlay = 2131364744;

    public static final int loyalty_enrollment_middle_terms_of_service = 2131364745;

    public static final int loyalty_enrollment_no_thanks_content = 2131364746;

    public static final int loyalty_enrollment_no_thanks_glyph = 2131364747;

    public static final int loyalty_enrollment_no_thanks_text_view = 2131364748;

    public static final int loyalty_enrollment_phone_edit_text = 2131364749;

    public static final int loyalty_enrollment_progress_bar = 2131364750;

    public static final int loyalty_enrollment_progress_bar_text = 2131364751;

    public static final int loyalty_enrollment_subtitle = 2131364752;

    public static final int loyalty_enrollment_terms_of_service_checkbox = 2131364753;

    public static final int loyalty_enrollment_terms_of_service_checkbox_container = 2131364754;

    public static final int loyalty_enrollment_title = 2131364755;

    public static final int loyalty_enrollment_view_reward_terms = 2131364756;

    public static final int loyalty_header = 2131364757;

    public static final int loyalty_new_sale = 2131364758;

    public static final int loyalty_reward_progress_view = 2131364778;

    public static final int loyalty_reward_terms_recycler = 2131364779;

    public static final int loyalty_reward_terms_subtitle = 2131364780;

    public static final int loyalty_reward_terms_title = 2131364781;

    public static final int loyalty_reward_terms_x_button = 2131364782;

    public static final int loyalty_stars_background = 2131364799;

    public static final int receipt_sent_layout = 2131365889;

    public static final int tier_cost = 2131366719;

    public static final int tier_name = 2131366720;

    private id() {
    }
  }

  public static final class layout {
    public static final int available_reward_tier = 2131558516;

    public static final int layout_enrolled_send_status_content = 2131559294;

    public static final int loyalty_enrolled_status = 2131559336;

    public static final int loyalty_enrolled_status_body_content = 2131559337;

    public static final int loyalty_enrollment_entry = 2131559338;

    public static final int loyalty_header = 2131559339;

    public static final int loyalty_merchant_background = 2131559340;

    public static final int loyalty_no_thanks = 2131559341;

    public static final int loyalty_reward_terms = 2131559346;

    public static final int loyalty_reward_terms_header = 2131559347;

    public static final int loyalty_reward_terms_tier = 2131559348;

    public static final int terms_of_service_checkbox = 2131559901;

    public static final int waiting_for_loyalty = 2131560020;

    private layout() {
    }
  }

  public static final class string {
    public static final int loyalty_enrolled_cash_banner_text = 2131891081;

    public static final int loyalty_enrolled_cash_banner_text_shorter = 2131891082;

    public static final int loyalty_enrolled_rewards_title = 2131891083;

    public static final int loyalty_enrolled_send_status_sms_action = 2131891084;

    public static final int loyalty_enrolled_sent_status_sms = 2131891085;

    public static final int loyalty_enrolled_status_plus_points = 2131891086;

    public static final int loyalty_enrolled_status_points_subtitle_earned_points = 2131891087;

    public static final int loyalty_enrolled_status_points_subtitle_earned_points_shorter = 2131891088;

    public static final int loyalty_enrolled_status_points_total = 2131891089;

    public static final int loyalty_enrolled_status_welcome_existing_account = 2131891090;

    public static final int loyalty_enrolled_status_welcome_new_account = 2131891091;

    public static final int loyalty_enrollment_button_no_thanks = 2131891092;

    public static final int loyalty_enrollment_generic_error_message = 2131897205;

    public static final int loyalty_enrollment_button_sign_up = 2131891093;

    public static final int loyalty_enrollment_button_sign_up_uk = 2131891094;

    public static final int loyalty_enrollment_merchant_logo_content_description = 2131891095;

    public static final int loyalty_enrollment_new_sale_action = 2131891096;

    public static final int loyalty_enrollment_phone_number_hint = 2131891097;

    public static final int loyalty_enrollment_receipt_sent_shorter = 2131891098;

    public static final int loyalty_enrollment_receipt_sent_to = 2131891099;

    public static final int loyalty_enrollment_screen_title = 2131891100;

    public static final int loyalty_enrollment_screen_title_uk = 2131891101;

    public static final int loyalty_enrollment_screen_title_us_v3 = 2131891102;

    public static final int loyalty_enrollment_screen_title_zero_points = 2131891103;

    public static final int loyalty_enrollment_screen_title_zero_points_separate_screens_uk = 2131891104;

    public static final int loyalty_enrollment_view_reward_terms_button = 2131891105;

    public static final int loyalty_loading_message = 2131891106;

    public static final int loyalty_no_thanks_all_done = 2131891107;

    public static final int loyalty_reward_terms_header = 2131891142;

    public static final int loyalty_sent_status_dialog_ok = 2131891155;

    public static final int loyalty_sent_status_dialog_title = 2131891156;

    public static final int loyalty_zero_point_reason_item_or_visit_based = 2131891178;

    public static final int loyalty_zero_point_reason_spend_based = 2131891179;

    private string() {
    }
  }
}
