package com.squareup.settings.cashmanagement;

public final class R {
  private R() { }
  public static final class id {
    public static final int auto_email_enable_row = 0x7f0a024f;
    public static final int auto_print_enable_row = 0x7f0a0250;
    public static final int cash_management_email_recipient = 0x7f0a03b5;
    public static final int cash_management_enable_hint = 0x7f0a03b6;
    public static final int cash_management_enable_row = 0x7f0a03b7;
    public static final int default_starting_cash = 0x7f0a0699;
    public static final int email_recipient_container = 0x7f0a0833;
    public static final int options_container = 0x7f0a0d14;
    public static final int scroll_view = 0x7f0a110a;
    private id() { }
  }
  public static final class layout {
    public static final int cash_management_settings_base_view = 0x7f0d00f3;
    private layout() { }
  }
  public static final class string {
    public static final int cash_management_auto_email_enable_hint = 0x7f1204fd;
    public static final int cash_management_auto_email_enable_label = 0x7f1204fe;
    public static final int cash_management_auto_print_enable_hint = 0x7f1204ff;
    public static final int cash_management_auto_print_enable_label = 0x7f120500;
    public static final int cash_management_default_starting_cash_label_uppercase = 0x7f120501;
    public static final int cash_management_disabled_message_subtitle = 0x7f120502;
    public static final int cash_management_disabled_message_title = 0x7f120503;
    public static final int cash_management_email_recipient_label_uppercase = 0x7f120505;
    public static final int cash_management_enable_hint = 0x7f120506;
    public static final int cash_management_enable_label = 0x7f120507;
    public static final int cash_management_settings_save = 0x7f12050a;
    public static final int cash_management_title = 0x7f12050b;
    private string() { }
  }
}
