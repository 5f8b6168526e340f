package com.squareup.balance.twofactorauth.impl;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int two_factor_auth_generic_failure_message = 2131894925;

    public static final int verify_phone_header = 2131895190;

    public static final int verify_phone_message = 2131895194;

    public static final int verify_phone_input_hint = 2131895192;

    public static final int verify_phone_input_label = 2131895193;

    public static final int verify_phone_input_help = 2131895191;

    public static final int verify_phone_confirm_label = 2131895189;

    public static final int enter_verification_code_header = 2131889496;

    public static final int enter_verification_code_message = 2131889497;

    public static final int enter_verification_code_message_resend_code = 2131889498;

    public static final int enter_verification_field_label = 2131889500;

    public static final int enter_verification_field_hint = 2131889499;

    public static final int enter_verification_button_label = 2131889495;

    public static final int loading_text_sending_verification = 2131890980;

    public static final int success_screen_message = 2131894472;

    public static final int error_button_label = 2131889506;
  }
}
