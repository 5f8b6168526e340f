package com.squareup.sdk.reader2.payment.ui;

public final class R {

  private R() {
  }

  public static final class anim {
    public static final int fade_entrance = 2130772001;
    public static final int fade_exit = 2130772002;

    private anim() {
    }
  }

  public static final class attr {
    public static final int readerSdkErrorIconColor = 2130969473;
    public static final int readerSdkInfoIconColor = 2130969474;
    public static final int readerSdkInputFieldErrorTextColor = 2130969475;
    public static final int readerSdkInputFieldPlaceholderTextColor = 2130969476;
    public static final int readerSdkInputFieldTextColor = 2130969477;
    public static final int readerSdkSpinnerColor = 2130969478;
    public static final int readerSdkSubtitleTextColor = 2130969479;
    public static final int readerSdkSubtitleTextSize = 2130969480;
    public static final int readerSdkSuccessIconColor = 2130969481;
    public static final int readerSdkTitleTextColor = 2130969482;
    public static final int readerSdkTitleTextSize = 2130969483;

    private attr() {
    }
  }

  public static final class color {
    public static final int readerSdkSpinnerColor = 2131100727;
    public static final int sqrsdk2_black = 2131100821;
    public static final int sqrsdk2_blue = 2131100822;
    public static final int sqrsdk2_button_disabled = 2131100823;
    public static final int sqrsdk2_error_icon_red = 2131100824;
    public static final int sqrsdk2_info_icon_black = 2131100825;
    public static final int sqrsdk2_navigation_bar_color = 2131100826;
    public static final int sqrsdk2_red_orange = 2131100827;
    public static final int sqrsdk2_regent_gray = 2131100828;
    public static final int sqrsdk2_spinner_color = 2131100829;
    public static final int sqrsdk2_status_bar_color = 2131100830;
    public static final int sqrsdk2_success_icon_green = 2131100831;
    public static final int sqrsdk2_text_color_dark_gray = 2131100832;
    public static final int sqrsdk2_white = 2131100833;

    private color() {
    }
  }

  public static final class dimen {
    public static final int sqrsdk2_48dp_margin = 2131166963;
    public static final int sqrsdk2_action_button_min_height = 2131166964;
    public static final int sqrsdk2_action_button_min_width = 2131166965;
    public static final int sqrsdk2_button_corner_radius = 2131166966;
    public static final int sqrsdk2_close_button_margin = 2131166967;
    public static final int sqrsdk2_glyph_size = 2131166968;
    public static final int sqrsdk2_large_margin = 2131166969;
    public static final int sqrsdk2_medium_margin = 2131166970;
    public static final int sqrsdk2_small_margin = 2131166971;
    public static final int sqrsdk2_subtitle_text_size = 2131166972;
    public static final int sqrsdk2_title_text_size = 2131166973;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int sqrsdk2_alert = 2131232371;
    public static final int sqrsdk2_button = 2131232372;
    public static final int sqrsdk2_chip_card = 2131232373;
    public static final int sqrsdk2_circle_check = 2131232374;
    public static final int sqrsdk2_loader_circle = 2131232375;
    public static final int sqrsdk2_progress_spinner = 2131232376;
    public static final int sqrsdk2_swipe_card = 2131232377;
    public static final int sqrsdk2_swipe_card_swiping = 2131232378;
    public static final int sqrsdk2_tap_card = 2131232379;
    public static final int sqrsdk2_up_x = 2131232380;

    private drawable() {
    }
  }

  public static final class integer {
    public static final int fade_duration = 2131427373;

    private integer() {
    }
  }

  public static final class string {
    public static final int sqrsdk2_account_type_credit = 2131894220;
    public static final int sqrsdk2_account_type_debit = 2131894221;
    public static final int sqrsdk2_account_type_default = 2131894222;
    public static final int sqrsdk2_account_type_savings = 2131894223;
    public static final int sqrsdk2_approved = 2131894224;
    public static final int sqrsdk2_authorizing = 2131894225;
    public static final int sqrsdk2_authorizing_with_last_four = 2131894226;
    public static final int sqrsdk2_brand_with_last_four = 2131894227;
    public static final int sqrsdk2_breakdown_format = 2131894228;
    public static final int sqrsdk2_breakdown_format_cash = 2131894229;
    public static final int sqrsdk2_cancel_payment = 2131894230;
    public static final int sqrsdk2_canceled_message_subtitle = 2131894231;
    public static final int sqrsdk2_canceled_title = 2131894232;
    public static final int sqrsdk2_card = 2131894233;
    public static final int sqrsdk2_card_left_in_reader_request_insert_subtitle = 2131894234;
    public static final int sqrsdk2_card_left_in_reader_request_insert_title = 2131894235;
    public static final int sqrsdk2_card_on_file_payment = 2131894236;
    public static final int sqrsdk2_card_removed_please_insert_subtitle = 2131894237;
    public static final int sqrsdk2_card_removed_please_insert_title = 2131894238;
    public static final int sqrsdk2_cash_app_qr_payment = 2131894239;
    public static final int sqrsdk2_cash_entry = 2131894240;
    public static final int sqrsdk2_chip_error_subtitle = 2131894241;
    public static final int sqrsdk2_contactless_insert_card_subtitle = 2131894242;
    public static final int sqrsdk2_contactless_insert_card_title = 2131894243;
    public static final int sqrsdk2_contactless_limit_exceeded_insert_card_subtitle = 2131894244;
    public static final int sqrsdk2_contactless_limit_exceeded_insert_card_title = 2131894245;
    public static final int sqrsdk2_contactless_limit_exceeded_try_again_subtitle = 2131894246;
    public static final int sqrsdk2_contactless_limit_exceeded_try_again_title = 2131894247;
    public static final int sqrsdk2_contactless_only_one_card_subtitle = 2131894248;
    public static final int sqrsdk2_contactless_only_one_card_title = 2131894249;
    public static final int sqrsdk2_contactless_present_another_card_subtitle = 2131894250;
    public static final int sqrsdk2_contactless_present_another_card_title = 2131894251;
    public static final int sqrsdk2_contactless_see_phone_subtitle = 2131894252;
    public static final int sqrsdk2_contactless_see_phone_title = 2131894253;
    public static final int sqrsdk2_contactless_try_again_subtitle = 2131894254;
    public static final int sqrsdk2_contactless_try_again_title = 2131894255;
    public static final int sqrsdk2_contactless_unlock_phone_subtitle = 2131894256;
    public static final int sqrsdk2_contactless_unlock_phone_title = 2131894257;
    public static final int sqrsdk2_declined = 2131894258;
    public static final int sqrsdk2_declined_by_card_subtitle = 2131894259;
    public static final int sqrsdk2_do_not_remove_card = 2131894261;
    public static final int sqrsdk2_ebt_cash = 2131894262;
    public static final int sqrsdk2_ebt_food = 2131894263;
    public static final int sqrsdk2_ebt_wic = 2131894264;
    public static final int sqrsdk2_external_tender_entry = 2131894265;
    public static final int sqrsdk2_feature_not_activated_title = 2131894266;
    public static final int sqrsdk2_generic_decline_subtitle = 2131894267;
    public static final int sqrsdk2_insert_card_subtitle = 2131894268;
    public static final int sqrsdk2_insert_card_title = 2131894269;
    public static final int sqrsdk2_invalid_payment_request_title = 2131894270;
    public static final int sqrsdk2_manual_credit_card_entry = 2131894271;
    public static final int sqrsdk2_manual_gift_card_entry = 2131894272;
    public static final int sqrsdk2_no = 2131894273;
    public static final int sqrsdk2_no_network_subtitle = 2131894274;
    public static final int sqrsdk2_no_network_title = 2131894275;
    public static final int sqrsdk2_payment_account_not_authorized = 2131894278;
    public static final int sqrsdk2_payment_failed_call_bank_subtitle = 2131894279;
    public static final int sqrsdk2_payment_failed_call_bank_title = 2131894280;
    public static final int sqrsdk2_payment_failed_generic_subtitle = 2131894281;
    public static final int sqrsdk2_payment_failed_generic_title = 2131894282;
    public static final int sqrsdk2_payment_failed_gift_cards_not_allowed = 2131894283;
    public static final int sqrsdk2_payment_failed_not_accepted_subtitle = 2131894284;
    public static final int sqrsdk2_payment_failed_not_accepted_title = 2131894285;
    public static final int sqrsdk2_payment_failed_try_again_subtitle = 2131894286;
    public static final int sqrsdk2_payment_failed_unknown_subtitle = 2131894287;
    public static final int sqrsdk2_preparing_payment = 2131894288;
    public static final int sqrsdk2_processing = 2131894289;
    public static final int sqrsdk2_reader_disconnected = 2131894290;
    public static final int sqrsdk2_record_external_tender = 2131894291;
    public static final int sqrsdk2_recorded = 2131894292;
    public static final int sqrsdk2_recording = 2131894293;
    public static final int sqrsdk2_reinsert_card_title = 2131894294;
    public static final int sqrsdk2_remove_card = 2131894295;
    public static final int sqrsdk2_request_swipe = 2131894296;
    public static final int sqrsdk2_request_swipe_subtitle_scheme = 2131894297;
    public static final int sqrsdk2_request_tap_subtitle = 2131894298;
    public static final int sqrsdk2_request_tap_title = 2131894299;
    public static final int sqrsdk2_retry_payment = 2131894300;
    public static final int sqrsdk2_select_account = 2131894301;
    public static final int sqrsdk2_select_pin = 2131894302;
    public static final int sqrsdk2_server_error_subtitle = 2131894303;
    public static final int sqrsdk2_server_error_title = 2131894304;
    public static final int sqrsdk2_session_expired_subtitle = 2131894305;
    public static final int sqrsdk2_session_expired_title = 2131894306;
    public static final int sqrsdk2_swipe_failed_subtitle = 2131894307;
    public static final int sqrsdk2_swipe_failed_title = 2131894308;

    private string() {
    }
  }

  public static final class style {
    public static final int FadeActivityAnimation = 2131951907;
    public static final int ReaderSdk_ActionButtonStyle = 2131952064;
    public static final int ReaderSdk_BaseTheme_BaseActionButtonStyle = 2131952065;
    public static final int ReaderSdk_BaseTheme_BaseTextAppearance = 2131952066;
    public static final int ReaderSdk_BaseTheme_BaseTextAppearance_BaseSubtitleText = 2131952067;
    public static final int ReaderSdk_BaseTheme_BaseTextAppearance_BaseTitleText = 2131952068;
    public static final int ReaderSdk_BaseTheme_Payment = 2131952069;
    public static final int ReaderSdk_SubtitleText = 2131952070;
    public static final int ReaderSdk_Theme_Payment = 2131952071;
    public static final int ReaderSdk_TitleText = 2131952072;

    private style() {
    }
  }
}
