package com.squareup.onboardingv2.accountcreation.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int account_creation_country_text_field = 2131362117;

    public static final int account_creation_create_account_button = 2131362118;

    public static final int account_creation_email_text_field = 2131362119;

    public static final int account_creation_password_text_field = 2131362120;

    public static final int account_creation_terms_agreement_checkbox = 2131362121;

    private id() {
    }
  }

  public static final class string {
    public static final int account_creation_alert_banner_requires_attention = 2131886145;

    public static final int account_creation_alert_banner_terms_conditions_not_accepted = 2131886146;

    public static final int account_creation_confirm_button_cancel = 2131886147;

    public static final int account_creation_confirm_button_confirm = 2131886148;

    public static final int account_creation_confirm_country_message = 2131886149;

    public static final int account_creation_confirm_email_button_edit = 2131886150;

    public static final int account_creation_confirm_email_message = 2131886151;

    public static final int account_creation_confirm_email_title = 2131886152;

    public static final int account_creation_confirm_exit_button_leave = 2131886153;

    public static final int account_creation_confirm_exit_message = 2131886154;

    public static final int account_creation_confirm_exit_title = 2131886155;

    public static final int account_creation_country_field_label = 2131886156;

    public static final int account_creation_country_heading = 2131886157;

    public static final int account_creation_create_account = 2131886158;

    public static final int account_creation_create_new = 2131886159;

    public static final int account_creation_creating_account = 2131886160;

    public static final int account_creation_email_field_label = 2131886161;

    public static final int account_creation_email_heading = 2131886162;

    public static final int account_creation_error_pushtoweb_button = 2131886163;

    public static final int account_creation_error_pushtoweb_message = 2131886164;

    public static final int account_creation_error_pushtoweb_title = 2131886165;

    public static final int account_creation_existing_account_message = 2131886166;

    public static final int account_creation_existing_account_title = 2131886167;

    public static final int account_creation_field_error_email = 2131886168;

    public static final int account_creation_field_error_password = 2131886169;

    public static final int account_creation_legal_documents_1 = 2131886170;

    public static final int account_creation_legal_documents_2 = 2131886171;

    public static final int account_creation_legal_documents_3 = 2131886172;

    public static final int account_creation_navigation_continue = 2131886173;

    public static final int account_creation_password_field_label = 2131886174;

    public static final int account_creation_password_field_suggestion = 2131886175;

    public static final int account_creation_password_heading = 2131886176;

    public static final int account_creation_please_confirm = 2131886177;

    public static final int account_creation_recaptcha_privacy_policy = 2131886178;

    public static final int account_creation_recaptcha_protected_terms = 2131886179;

    public static final int account_creation_recaptcha_terms_of_service = 2131886180;

    public static final int account_creation_sign_in = 2131886181;

    public static final int account_creation_tablet_heading = 2131886182;

    public static final int account_creation_term_agreement = 2131886183;

    private string() {
    }
  }
}
