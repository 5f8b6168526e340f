package com.squareup.ui.crm.contactmethod.dialog;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int crm_toolbar_dialog_call_action;

    public static final int crm_toolbar_dialog_copy_action;

    public static final int crm_toolbar_dialog_email_action;

    public static final int crm_toolbar_dialog_message_action;

    public static final int crm_toolbar_dialog_sms_action;

    static {
      crm_toolbar_dialog_call_action = 2131888549;
      crm_toolbar_dialog_copy_action = 2131888550;
      crm_toolbar_dialog_email_action = 2131888552;
      crm_toolbar_dialog_message_action = 2131888553;
      crm_toolbar_dialog_sms_action = 2131888554;
    }
  }
}
