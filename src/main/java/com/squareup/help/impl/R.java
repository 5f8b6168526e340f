package com.squareup.help.impl;

public final class R {

  private R() {} // No instances.

  public static final class color {
    public static final int helpshift_conversation_background = 0x7f060148;

    private color() {} // No instances.
  }

  public static final class id {
    public static final int activation_content = 0x7f0a0180;

    public static final int messages_layout = 0x7f0a0c31;

    public static final int troubleshooting_content = 0x7f0a13af;

    public static final int email_support_ledger_row = 0x7f0a083b;

    public static final int fragment_container = 0x7f0a08fb;

    public static final int notification_support_messages = 0x7f0a0cc9;

    public static final int privacy_consent_settings = 0x7f0a0f5b;

    public static final int privacy_policy_row = 0x7f0a0f5c;

    public static final int seller_agreement_row = 0x7f0a116a;

    public static final int send_diagnostic_row = 0x7f0a1172;

    public static final int troubleshooting_progress_bar = 0x7f0a13b1;

    public static final int tutorials_content = 0x7f0a13c9;

    public static final int upload_support_ledger_row = 0x7f0a1424;

    private id() {} // No instances.
  }

  public static final class layout {
    public static final int help_applet_content_row = 0x7f0d02d6;

    public static final int help_content_row = 0x7f0d02d8;

    public static final int legal = 0x7f0d0383;

    public static final int messages_view = 0x7f0d03d7;

    public static final int troubleshooting_section = 0x7f0d062e;

    public static final int tutorials = 0x7f0d0634;

    private layout() {} // No instances.
  }

  public static final class string {
    public static final int chip_card_reader_tutorial = 0x7f1205cd;

    public static final int chip_card_reader_tutorial_subtext = 0x7f1205ce;

    public static final int contactless_plus_chip_reader_tutorial = 0x7f1206ac;

    public static final int contactless_plus_chip_reader_tutorial_subtext = 0x7f1206ad;

    public static final int create_item_tutorial = 0x7f1207e3;

    public static final int create_item_tutorial_subtext = 0x7f1207e4;

    public static final int customize_consent_preferences = 0x7f1209ff;

    public static final int email_support_ledger = 0x7f120c9b;

    public static final int fee_walkthrough = 0x7f120e17;

    public static final int fee_walkthrough_subtext = 0x7f120e18;

    public static final int first_payment_walkthrough = 0x7f120e2c;

    public static final int first_payment_walkthrough_subtext = 0x7f120e2d;

    public static final int legal = 0x7f1212db;

    public static final int link_bank_account = 0x7f1212ef;

    public static final int link_bank_account_subtext = 0x7f1212f6;

    public static final int loyalty_adjust_points = 0x7f12137b;

    public static final int loyalty_adjust_points_subtext = 0x7f12137c;

    public static final int loyalty_enroll = 0x7f121387;

    public static final int loyalty_enroll_subtext = 0x7f121388;

    public static final int loyalty_redeem = 0x7f1213a9;

    public static final int loyalty_redeem_subtext = 0x7f1213aa;

    public static final int message_us = 0x7f12147a;

    public static final int messages_notification_content = 0x7f1214bb;

    public static final int messages_notification_title = 0x7f1214bc;

    public static final int new_features_tour = 0x7f121554;

    public static final int new_features_tour_subtext = 0x7f121555;

    public static final int new_tutorial_notification_content_plural = 0x7f12155d;

    public static final int new_tutorial_notification_content_singular = 0x7f12155e;

    public static final int new_tutorial_notification_title_plural = 0x7f12155f;

    public static final int new_tutorial_notification_title_singular = 0x7f121560;

    public static final int pending = 0x7f121a69;

    public static final int please_check_your_network_connection_try_again = 0x7f121aae;

    public static final int privacy_policy = 0x7f121b81;

    public static final int quickamounts_walkthrough = 0x7f121ba3;

    public static final int quickamounts_walkthrough_subtext = 0x7f121ba4;

    public static final int seller_agreement = 0x7f121ec6;

    public static final int send_diagnostic_report = 0x7f121eca;

    public static final int tap_get_help_to_view_messaging = 0x7f12211d;

    public static final int tap_to_view_conversation = 0x7f122126;

    public static final int tap_to_view_message_reply = 0x7f122127;

    public static final int tutorials = 0x7f12228b;

    public static final int upload_diagnostics_data_failure = 0x7f1222f5;

    public static final int upload_diagnostics_data_success = 0x7f1222f6;

    public static final int upload_support_ledger = 0x7f1222f9;

    public static final int upload_transaction_ledger_failure = 0x7f1222fb;

    public static final int upload_transaction_ledger_success = 0x7f1222fc;

    private string() {} // No instances.
  }

  public static final class style {
    public static final int Helpshift_Theme_Base = 0x7f130147;

    public static final int MyCustomHelpshiftTheme = 0x7f130187;

    private style() {} // No instances.
  }
}
