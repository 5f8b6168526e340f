package com.squareup.messagebar.v2.internal;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int message_bar_background_color = 2131100392;

    public static final int message_bar_background_critical_color = 2131100393;

    public static final int message_bar_background_warning_color = 2131100398;

    public static final int message_bar_icon_critical_color = 2131100399;

    public static final int message_bar_icon_issues_count_color = 2131100400;

    public static final int message_bar_icon_ready_color = 2131100401;

    public static final int message_bar_icon_warning_color = 2131100402;

    public static final int message_bar_text_color = 2131100403;

    public static final int message_bar_text_color_inverted = 2131100404;

    private color() {
    }
  }

  public static final class dimen {
    public static final int message_bar_bottom_padding = 2131166128;

    public static final int message_bar_horizontal_icon_padding = 2131166129;

    public static final int message_bar_horizontal_padding = 2131166130;

    public static final int message_bar_overlay_text_size = 2131166131;

    public static final int message_bar_peripheral_status_icon_height = 2131166132;

    public static final int message_bar_peripheral_status_icon_width = 2131166133;

    public static final int message_bar_peripheral_status_spinner_height = 2131166134;

    public static final int message_bar_peripheral_status_spinner_width = 2131166135;

    public static final int message_bar_text_size = 2131166136;

    public static final int message_bar_top_padding = 2131166137;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int icon_peripheral_critical = 2131231557;

    public static final int icon_peripheral_issues_takeover_background = 2131231558;

    public static final int icon_peripheral_ready = 2131231559;

    public static final int icon_peripheral_warning = 2131231560;

    private drawable() {
    }
  }

  public static final class id {
    public static final int business_name = 2131362596;

    public static final int message_bar_parent = 2131364895;

    public static final int message_list = 2131364902;

    public static final int peripheral_status_list = 2131365589;

    public static final int primary_message = 2131365694;

    public static final int printer_status = 2131365722;

    public static final int reader_status = 2131365856;

    public static final int scale_status = 2131366139;

    public static final int scanner_status = 2131366140;

    public static final int secondary_message = 2131366201;

    public static final int status_icon = 2131366516;

    public static final int status_icon_and_overlay = 2131366517;

    public static final int status_icon_overlay_text = 2131366518;

    public static final int status_icon_spinner = 2131366519;

    public static final int status_message_text = 2131366521;

    private id() {
    }
  }

  public static final class layout {
    public static final int message_bar = 2131559376;

    public static final int message_with_icon = 2131559378;

    private layout() {
    }
  }

  public static final class string {
    public static final int peripheral_name_printer = 2131892863;

    public static final int peripheral_name_printers = 2131892864;

    public static final int peripheral_name_reader = 2131892865;

    public static final int peripheral_name_readers = 2131892866;

    public static final int peripheral_name_scale = 2131892867;

    public static final int peripheral_name_scales = 2131892868;

    public static final int peripheral_name_scanner = 2131892869;

    public static final int peripheral_name_scanners = 2131892870;

    public static final int peripheral_name_template_battery_issue = 2131892871;

    public static final int peripheral_name_template_multiple_issues = 2131892872;

    public static final int peripheral_name_template_multiple_ready = 2131892873;

    public static final int peripheral_name_template_single_issue = 2131892874;

    public static final int peripheral_name_unknown = 2131892875;

    public static final int takeover_hardware_issues = 2131894551;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_MessageBar = 2131952394;

    public static final int TextAppearance_MessageBarIconOverlay = 2131952395;

    private style() {
    }
  }
}
