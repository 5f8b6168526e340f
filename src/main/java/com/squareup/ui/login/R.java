package com.squareup.ui.login;

public final class R {
  private R() {
  }

  public static final class id {

    public static final int email_field = 2131363885;

    public static final int password_field = 2131365519;

    public static final int sign_in = 2131366302;

    private id() {
    }
  }

  public static final class string {
    public static final int account_status_error_message = 2131886191;

    public static final int account_status_error_title = 2131886192;

    public static final int device_code_auth_failed_message = 2131888784;

    public static final int device_code_hint = 2131888785;

    public static final int device_code_hint_link_text = 2131888786;

    public static final int device_code_login_failed_message = 2131888788;

    public static final int device_code_login_password_hint = 2131888789;

    public static final int device_code_sign_in_to_square = 2131888790;

    public static final int device_code_url = 2131888793;

    public static final int forgot_password = 2131889719;

    public static final int forgot_password_subtitle = 2131889723;

    public static final int forgot_password_title = 2131889724;

    public static final int login_captcha_failed_message = 2131891017;

    public static final int login_captcha_failed_title = 2131891018;

    public static final int login_create_account = 2131891019;

    public static final int login_email_hint = 2131891021;

    public static final int login_failed_title = 2131891023;

    public static final int login_password_hint = 2131891024;

    public static final int login_validation_email_invalid_message = 2131891030;

    public static final int login_validation_email_invalid_title = 2131891031;

    public static final int mobile_phone_number = 2131891422;

    public static final int select_a_business = 2131893911;

    public static final int select_a_business_subtext = 2131893912;

    public static final int select_a_location = 2131893913;

    public static final int select_a_location_subtext = 2131893914;

    public static final int sign_in_title = 2131894059;

    public static final int two_factor_auth_url = 2131894926;

    public static final int two_factor_contact_support_url = 2131894927;

    public static final int two_factor_details_picker_authentication_app = 2131894928;

    public static final int two_factor_details_picker_sms = 2131894929;

    public static final int two_factor_enroll_google_auth_code_hint = 2131894931;

    public static final int two_factor_enroll_google_auth_code_subtitle = 2131894933;

    public static final int two_factor_enroll_google_auth_code_title = 2131894935;

    public static final int two_factor_enroll_google_auth_learn_more = 2131894938;

    public static final int two_factor_enroll_google_auth_learn_more_text = 2131894939;

    public static final int two_factor_enroll_google_auth_qr_hint = 2131894941;

    public static final int two_factor_enroll_google_auth_qr_subtitle = 2131894942;

    public static final int two_factor_enroll_hint = 2131894945;

    public static final int two_factor_enroll_sms_hint = 2131894953;

    public static final int two_factor_enroll_subtitle = 2131894958;

    public static final int two_factor_enroll_title = 2131894959;

    public static final int two_factor_google_auth_cant_scan_barcode = 2131894960;

    public static final int two_factor_google_auth_copy_code = 2131894961;

    public static final int two_factor_resend_code = 2131894962;

    public static final int two_factor_resend_code_pending = 2131894963;

    public static final int two_factor_resend_code_toast = 2131894964;

    public static final int two_factor_sms_picker_subtitle = 2131894965;

    public static final int two_factor_sms_picker_title = 2131894966;

    public static final int two_factor_use_sms = 2131894970;

    public static final int two_factor_verification_code = 2131894971;

    public static final int two_factor_verification_google_auth_contact_support = 2131894973;

    public static final int two_factor_verification_google_auth_hint = 2131894974;

    public static final int two_factor_verification_google_auth_subtitle = 2131894975;

    public static final int two_factor_verification_google_auth_support = 2131894977;

    public static final int two_factor_verification_google_auth_title = 2131894978;

    public static final int two_factor_verification_remember_this_device = 2131894982;

    public static final int two_factor_verification_sms_hint = 2131894986;

    public static final int two_factor_verification_sms_subtitle = 2131894987;

    public static final int two_factor_verification_sms_title = 2131894989;

    public static final int two_factor_verify = 2131894993;

    public static final int use_a_device_code = 2131895145;

    private string() {
    }
  }
}
