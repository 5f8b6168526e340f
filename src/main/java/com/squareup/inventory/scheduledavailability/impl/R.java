package com.squareup.inventory.scheduledavailability.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int edit_scheduled_availability_date=0x7f0a07c1;
    public static final int edit_scheduled_availability_date_time_container=0x7f0a07c2;
    public static final int edit_scheduled_availability_help_text=0x7f0a07c3;
    public static final int edit_scheduled_availability_option_none=0x7f0a07c4;
    public static final int edit_scheduled_availability_option_specify_date_time=0x7f0a07c5;
    public static final int edit_scheduled_availability_options_container=0x7f0a07c6;
    public static final int edit_scheduled_availability_root=0x7f0a07c7;
    public static final int edit_scheduled_availability_time=0x7f0a07c8;

    private id() {}
  }

  public static final class layout {
    public static final int edit_scheduled_availability=0x7f0d025b;

    private layout() {}
  }

  public static final class string {
    public static final int edit_scheduled_availability_date=0x7f120c13;
    public static final int edit_scheduled_availability_default_variation_name=0x7f120c14;
    public static final int edit_scheduled_availability_error_dialog_message=0x7f120c15;
    public static final int edit_scheduled_availability_error_dialog_title=0x7f120c16;
    public static final int edit_scheduled_availability_hint=0x7f120c17;
    public static final int edit_scheduled_availability_option_none=0x7f120c18;
    public static final int edit_scheduled_availability_option_specify_date_time=0x7f120c19;
    public static final int edit_scheduled_availability_screen_title_schedule=0x7f120c1a;
    public static final int edit_scheduled_availability_screen_title_update=0x7f120c1b;
    public static final int edit_scheduled_availability_select_date=0x7f120c1c;
    public static final int edit_scheduled_availability_time=0x7f120c1d;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_ScheduledAvailability_Row_Label_Blue=0x7f130327;

    private style() {}
  }
}
