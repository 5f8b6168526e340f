package com.squareup.loggedout.impl;

public final class R {
  private R() { }

  public static final class id {
    private id() { }

    public static final int accept_legal = 0x7f0a0113;

    public static final int accept_legal_parent = 0x7f0a0114;

    public static final int confirm_email = 0x7f0a048e;

    public static final int country_picker = 0x7f0a04ca;

    public static final int create_account_account = 0x7f0a04d7;

    public static final int create_account_action_bar = 0x7f0a04d8;

    public static final int create_account_container = 0x7f0a04d9;

    public static final int email = 0x7f0a0820;

    public static final int email_suggestion_box = 0x7f0a083a;

    public static final int header = 0x7f0a0982;

    public static final int legal = 0x7f0a0b02;

    public static final int password = 0x7f0a0e8e;

    public static final int progress_bar = 0x7f0a0f62;

    public static final int progress_bar_message = 0x7f0a0f65;

    public static final int sticky_bar = 0x7f0a127b;
  }

  public static final class layout {
    private layout() { }

    public static final int create_account_view = 0x7f0d0143;

    public static final int finalize_login_progress_view = 0x7f0d02b5;
  }

  public static final class string {
    private string() { }

    public static final int accept_documents_legal_text = 0x7f120026;

    public static final int accept_documents_prompt_message = 0x7f120027;

    public static final int accept_documents_prompt_title = 0x7f120028;

    public static final int activation_legal_dialog_title = 0x7f120087;

    public static final int confirm_email = 0x7f12066f;

    public static final int content_description_enter_email = 0x7f1206c3;

    public static final int content_description_enter_email_confirm = 0x7f1206c4;

    public static final int country_selection_prompt_message = 0x7f12078a;

    public static final int country_selection_prompt_message_no_payments = 0x7f12078b;

    public static final int country_selection_prompt_title = 0x7f12078c;

    public static final int email_address = 0x7f120c85;

    public static final int email_mismatch = 0x7f120c8f;

    public static final int email_mismatch_message = 0x7f120c90;

    public static final int login_error_message = 0x7f12134e;

    public static final int missing_account_fields = 0x7f1214ca;

    public static final int password_hint = 0x7f1219be;

    public static final int password_too_short = 0x7f1219c0;

    public static final int password_too_short_message = 0x7f1219c1;

    public static final int postal_country_prompt = 0x7f121ad0;

    public static final int signing_up = 0x7f121f64;

    public static final int signing_up_fail = 0x7f121f65;

    public static final int signup_actionbar_sign_up = 0x7f121f66;

    public static final int signup_lets_get_started_body = 0x7f121f67;

    public static final int signup_lets_get_started_title = 0x7f121f68;

    public static final int signup_missing_required_field = 0x7f121f69;

    public static final int uppercase_header_account_information = 0x7f122328;

    public static final int uppercase_header_country = 0x7f12232d;

    public static final int view_documents_legal_text = 0x7f1223a6;
  }
}
