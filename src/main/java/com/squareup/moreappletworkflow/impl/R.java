package com.squareup.moreappletworkflow.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int applets_bottom_offset = 2131165328;

    public static final int clock_button_bottom_offset = 2131165492;

    public static final int clock_button_top_offset = 2131165493;

    public static final int min_blank_row_height = 2131166184;

    public static final int more_applet_gutter_horizontal = 2131166185;

    public static final int more_applet_gutter_vertical = 2131166186;

    public static final int offset_between_applet_columns = 2131166518;

    public static final int subtitle_bottom_offset = 2131167024;

    public static final int title_bottom_offset = 2131167082;

    private dimen() {
    }
  }

  public static final class id {
    public static final int employee_management_button = 2131363907;

    public static final int more_applet_container = 2131364942;

    private id() {
    }
  }

  public static final class string {
    public static final int clock_in_out = 2131887584;

    public static final int custom_nav_dialog_customize_text = 2131888596;

    public static final int custom_nav_dialog_dismiss_text = 2131888597;

    public static final int custom_nav_dialog_subtitle = 2131888598;

    public static final int custom_nav_dialog_title = 2131888599;

    public static final int more_applet_customize_text = 2131891459;

    public static final int more_applet_sign_out_title = 2131891460;

    public static final int more_applet_switch_location_title = 2131891461;

    public static final int passcode_log_in = 2131892618;

    public static final int passcode_log_out = 2131892619;

    public static final int passcode_log_out_initials = 2131892620;

    public static final int welcome_message = 2131895266;

    public static final int welcome_message_no_name = 2131895267;

    private string() {
    }
  }

  public static final class style {
    public static final int Applet_Icon = 2131951630;

    public static final int MoreApplet_SubtitleRowLink = 2131952006;

    public static final int TextAppearance_MoreApplet_SubtitleRowLink = 2131952396;

    private style() {
    }
  }
}
