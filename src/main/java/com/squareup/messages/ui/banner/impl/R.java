package com.squareup.messages.ui.banner.impl;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int toolbar_banner_divider = 0x7f0604c6;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int toolbar_banner_action_margin_start = 0x7f07076e;

    public static final int toolbar_banner_action_padding_horizontal = 0x7f07076f;

    public static final int toolbar_banner_action_padding_vertical = 0x7f070770;

    public static final int toolbar_banner_divider_height = 0x7f070771;

    public static final int toolbar_banner_horizontal_padding = 0x7f070772;

    public static final int toolbar_banner_min_height = 0x7f070773;
  }

  public static final class id {
    private id() {
    }

    public static final int toolbar_banner_action = 0x7f0a1372;

    public static final int toolbar_banner_divider = 0x7f0a1373;

    public static final int toolbar_banner_icon = 0x7f0a1374;

    public static final int toolbar_banner_subtitle = 0x7f0a1375;

    public static final int toolbar_banner_title = 0x7f0a1376;

    public static final int toolbar_banner_title_and_subtitle_end_barrier = 0x7f0a1377;
  }

  public static final class layout {
    private layout() {
    }

    public static final int toolbar_banner_view = 0x7f0d0612;
  }

  public static final class string {
    private string() {
    }

    public static final int toolbar_banner_action_text = 0x7f1221e9;

    public static final int toolbar_banner_next_appointment = 0x7f1221ea;

    public static final int toolbar_banner_next_appointment_on_date = 0x7f1221eb;

    public static final int toolbar_banner_subtitle_item_and_staff_name = 0x7f1221ec;

    public static final int toolbar_banner_view_appointment_long = 0x7f1221ed;

    public static final int toolbar_banner_view_appointment_short = 0x7f1221ee;
  }

  public static final class style {
    private style() {
    }

    public static final int Widget_ToolbarBanner = 0x7f1306c2;

    public static final int Widget_ToolbarBanner_Action = 0x7f1306c3;

    public static final int Widget_ToolbarBanner_Divider = 0x7f1306c4;

    public static final int Widget_ToolbarBanner_Icon = 0x7f1306c5;

    public static final int Widget_ToolbarBanner_Subtitle = 0x7f1306c6;

    public static final int Widget_ToolbarBanner_Title = 0x7f1306c7;
  }
}
