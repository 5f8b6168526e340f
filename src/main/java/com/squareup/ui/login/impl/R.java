package com.squareup.ui.login.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int two_factor_google_auth_qr_code_size = 2131167155;

    private dimen() {
    }
  }

  public static final class id {
    public static final int account_name = 2131362126;

    public static final int authentication_key = 2131362379;

    public static final int button_container = 2131362601;

    public static final int cant_scan_barcode = 2131362655;

    public static final int contact_support = 2131362977;

    public static final int copy_code = 2131363011;

    public static final int device_code_field = 2131363564;

    public static final int device_code_link = 2131363565;

    public static final int email_suggestion = 2131363897;

    public static final int forgot_password_link = 2131364089;

    public static final int google_auth_button = 2131364195;

    public static final int hint = 2131364246;

    public static final int instructions = 2131364407;

    public static final int learn_more = 2131364598;

    public static final int message = 2131364893;

    public static final int message_container = 2131364898;

    public static final int mobile_phone_number_field = 2131364923;

    public static final int qr_code = 2131365776;

    public static final int remember_this_device = 2131365958;

    public static final int row_container = 2131366037;

    public static final int scrollView = 2131366150;

    public static final int sms_button = 2131366343;

    public static final int stable_action_bar = 2131366490;

    public static final int title = 2131366747;

    public static final int title_container = 2131366753;

    public static final int verification_code_field = 2131367009;

    private id() {
    }
  }

  public static final class layout {
    public static final int device_code_auth_view = 2131558909;

    public static final int device_code_login_view = 2131558910;

    public static final int email_password_login_view = 2131559042;

    public static final int enroll_google_auth_code_view = 2131559063;

    public static final int enroll_google_auth_qr_view = 2131559064;

    public static final int enroll_sms_view = 2131559065;

    public static final int forgot_password_view = 2131559096;

    public static final int login_alert_dialog = 2131559323;

    public static final int login_alert_dialog_button = 2131559324;

    public static final int merchant_picker_view = 2131559368;

    public static final int sms_picker_view = 2131559825;

    public static final int two_factor_details_picker_view = 2131559989;

    public static final int unit_picker_view = 2131559994;

    public static final int verification_code_google_auth_view = 2131560009;

    public static final int verification_code_sms_view = 2131560010;

    private layout() {
    }
  }

  public static final class string {
    public static final int back = 2131886564;

    public static final int sign_in_to_square = 2131894060;

    private string() {
    }
  }
}
