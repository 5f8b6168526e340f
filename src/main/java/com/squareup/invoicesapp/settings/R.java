package com.squareup.invoicesapp.settings;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int notification_settings_header_background=0x7f0603f8;

    private color() {
    }
  }

  public static final class id {
    public static final int email_setting=0x7f0a0838;

    public static final int glyph_message=0x7f0a0959;

    public static final int header=0x7f0a0982;

    public static final int line_row=0x7f0a0b1b;

    public static final int notification_groups_list=0x7f0a0cba;

    public static final int notification_settings_list=0x7f0a0cc8;

    public static final int push_setting=0x7f0a0f8f;

    public static final int toggle=0x7f0a1368;

    private id() {
    }
  }

  public static final class layout {
    public static final int line_row_with_toggle=0x7f0d038e;

    public static final int notification_category_layout=0x7f0d0421;

    public static final int notification_groups_layout=0x7f0d0422;

    public static final int single_notification_group_layout=0x7f0d0589;

    private layout() {
    }
  }

  public static final class string {
    public static final int all_notifications_active=0x7f120154;

    public static final int all_notifications_off=0x7f120155;

    public static final int email_setting_name=0x7f120c99;

    public static final int invoice_appearance_title=0x7f120fe4;

    public static final int notification_group_helper_text=0x7f1215ac;

    public static final int notification_groups_helper_text=0x7f1215ad;

    public static final int notification_settings=0x7f1215bb;

    public static final int push_setting_helper_text=0x7f121b94;

    public static final int push_setting_name=0x7f121b95;

    public static final int settings_group_uppercase_in_person_payment=0x7f121ef9;

    public static final int settings_group_uppercase_invoices=0x7f121efa;

    public static final int settings_section_invoice_appearance=0x7f121efe;

    public static final int some_notifications_active=0x7f121f8c;

    private string() {
    }
  }
}
