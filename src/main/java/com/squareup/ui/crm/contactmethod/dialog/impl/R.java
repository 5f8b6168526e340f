package com.squareup.ui.crm.contactmethod.dialog.impl;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int crm_toolbar_dialog_copy_action_toast;

    static {
      crm_toolbar_dialog_copy_action_toast = 2131888551;
    }
  }
}
