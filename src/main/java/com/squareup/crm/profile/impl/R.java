package com.squareup.crm.profile.impl;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int lite_contact_profile = 2131559315;

    private layout() {
    }
  }

  public static final class string {
    public static final int default_support_url = 2131888703;
    public static final int field_help_dialog_dismiss_button_label;
    public static final int field_help_dialog_learnmore_button_label;
    public static final int field_help_dialog_title;

    static {
      field_help_dialog_dismiss_button_label = 2131889694;
      field_help_dialog_learnmore_button_label = 2131889695;
      field_help_dialog_title = 2131889696;
    }

    private string() {
    }
  }
}
