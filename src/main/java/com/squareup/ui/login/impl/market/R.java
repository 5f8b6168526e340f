package com.squareup.ui.login.impl.market;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int login_wide_layout_width = 2131165887;

    public static final int two_factor_google_auth_qr_code_size_v2 = 2131167156;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int login_spinner = 2131231617;

    private drawable() {
    }
  }

  public static final class id {
    public static final int authenticator_up_button = 2131362380;

    public static final int create_account_label = 2131363034;

    public static final int device_code_field = 2131363564;

    public static final int email_field = 2131363885;

    public static final int forgot_password_button = 2131364088;

    public static final int password_field = 2131365519;

    public static final int phone_number_field = 2131365614;

    public static final int qr_code = 2131365776;

    public static final int reset_password_send_instructions_button = 2131365983;

    public static final int search_field = 2131366177;

    public static final int sign_in_button = 2131366303;

    public static final int switch_to_device_code_button = 2131366562;

    public static final int two_factor_verification_subtitle = 2131366886;

    public static final int verification_code_field = 2131367009;

    private id() {
    }
  }

  public static final class string {
    public static final int create_account_action = 2131888081;

    public static final int create_account_message = 2131888082;

    public static final int device_code_hint_v2 = 2131888787;

    public static final int device_code_subtitle = 2131888791;

    public static final int device_code_title = 2131888792;

    public static final int forgot_email_support_url = 2131889718;

    public static final int forgot_password_forgot_email_address = 2131889721;

    public static final int learn_more_link = 2131890885;

    public static final int location_selection_merchant_no_selection_title = 2131890984;

    public static final int location_selection_merchant_title = 2131890985;

    public static final int location_selection_search_hint = 2131890986;

    public static final int location_selection_subtitle = 2131890987;

    public static final int location_selection_unit_no_selection_title = 2131890988;

    public static final int location_selection_unit_title = 2131890989;

    public static final int login_email_accept_replacement = 2131891020;

    public static final int login_validation_device_code_invalid = 2131891028;

    public static final int login_validation_email_invalid = 2131891029;

    public static final int login_validation_email_or_password_invalid = 2131891032;

    public static final int login_validation_password_invalid = 2131891033;

    public static final int login_validation_phone_number_invalid = 2131891034;

    public static final int login_validation_two_factor_verification_code_invalid = 2131891035;

    public static final int reset_password_send_instructions = 2131893597;

    public static final int reset_password_subtitle = 2131893598;

    public static final int reset_password_title = 2131893599;

    public static final int sign_in_continue = 2131894057;

    public static final int sign_in_with_square = 2131894061;

    public static final int trusted_device_duration_days = 2131894896;

    public static final int two_factor_enroll_google_auth_code_copy = 2131894930;

    public static final int two_factor_enroll_google_auth_code_hint_v2 = 2131894932;

    public static final int two_factor_enroll_google_auth_code_subtitle_v2 = 2131894934;

    public static final int two_factor_enroll_google_auth_code_title_v2 = 2131894936;

    public static final int two_factor_enroll_google_auth_code_toast = 2131894937;

    public static final int two_factor_enroll_google_auth_qr_cant_scan_qr_code = 2131894940;

    public static final int two_factor_enroll_google_auth_qr_subtitle_v2 = 2131894943;

    public static final int two_factor_enroll_google_auth_qr_title = 2131894944;

    public static final int two_factor_enroll_method_authentication_app_subtitle = 2131894946;

    public static final int two_factor_enroll_method_authentication_app_title = 2131894947;

    public static final int two_factor_enroll_method_hint = 2131894948;

    public static final int two_factor_enroll_method_sms_subtitle = 2131894949;

    public static final int two_factor_enroll_method_sms_title = 2131894950;

    public static final int two_factor_enroll_method_subtitle = 2131894951;

    public static final int two_factor_enroll_method_title = 2131894952;

    public static final int two_factor_enroll_sms_hint_v2 = 2131894954;

    public static final int two_factor_enroll_sms_send_code = 2131894955;

    public static final int two_factor_enroll_sms_subtitle = 2131894956;

    public static final int two_factor_enroll_sms_title = 2131894957;

    public static final int two_factor_verification_code_hint = 2131894972;

    public static final int two_factor_verification_google_auth_subtitle_v2 = 2131894976;

    public static final int two_factor_verification_method_picker_google_title = 2131894979;

    public static final int two_factor_verification_method_picker_sms_format = 2131894980;

    public static final int two_factor_verification_method_picker_title = 2131894981;

    public static final int two_factor_verification_remember_this_device_v2 = 2131894983;

    public static final int two_factor_verification_resend_code = 2131894984;

    public static final int two_factor_verification_resend_code_pending = 2131894985;

    public static final int two_factor_verification_sms_subtitle_v2 = 2131894988;

    public static final int two_factor_verification_sms_verify_code = 2131894990;

    public static final int two_factor_verification_switch_method = 2131894991;

    public static final int two_factor_verification_title = 2131894992;

    private string() {
    }
  }
}
