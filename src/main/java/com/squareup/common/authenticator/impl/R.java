package com.squareup.common.authenticator.impl;

public final class R {
  private R() {
  }

  public static final class string {

    public static final int forgot_password_failed = 0x7f120e38;

    public static final int forgot_password_sending = 0x7f120e3a;

    public static final int login_settings_account = 0x7f121351;

    public static final int login_settings_header_title = 0x7f121352;

    public static final int login_settings_location = 0x7f121353;

    public static final int sign_in_signing_in = 0x7f121f2a;

    public static final int two_factor_spinner_title_enrolling = 0x7f1222b7;

    public static final int two_factor_spinner_title_signing_in = 0x7f1222b8;

    public static final int two_factor_spinner_title_verifying_code = 0x7f1222b9;

    private string() {
    }
  }
}
