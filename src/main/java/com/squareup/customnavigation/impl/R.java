package com.squareup.customnavigation.impl;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int applet_max_width = 2131165327;

    public static final int custom_nav_applet_row_spacing = 2131165580;

    public static final int custom_nav_content_horizontal_inset = 2131165581;

    public static final int custom_nav_content_vertical_inset = 2131165582;

    public static final int custom_nav_header_horizontal_inset = 2131165583;

    public static final int custom_nav_header_row_padding_bottom = 2131165584;

    public static final int custom_nav_header_row_padding_top = 2131165585;

    public static final int custom_nav_header_spacing = 2131165586;

    public static final int custom_nav_horizontal_gutter = 2131165587;

    public static final int header_horizontal_inset = 2131165748;

    public static final int header_vertical_inset = 2131165749;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_applet_add = 2131231430;

    public static final int ic_applet_disabled = 2131231431;

    public static final int ic_applet_locked = 2131231432;

    public static final int ic_applet_remove = 2131231433;

    private drawable() {}
  }

  public static final class id {
    public static final int custom_nav_applet_list = 2131363382;

    public static final int custom_nav_close_icon = 2131363383;

    public static final int custom_nav_header = 2131363384;

    public static final int custom_nav_header_row_item = 2131363385;

    public static final int custom_nav_root = 2131363386;

    public static final int custom_nav_save_button = 2131363387;

    public static final int custom_nav_subtitle = 2131363388;

    public static final int custom_nav_subtitle_row_item = 2131363389;

    public static final int custom_nav_title = 2131363390;

    private id() {}
  }

  public static final class integer {
    public static final int applet_icon_alpha = 2131427332;

    public static final int fixed_applet_icon_alpha = 2131427375;

    private integer() {}
  }

  public static final class layout {
    public static final int customize_navigation = 2131558868;

    private layout() {}
  }

  public static final class string {
    public static final int custom_navigation_screen_subtitle = 2131888600;

    public static final int custom_navigation_screen_title = 2131888601;

    public static final int disabled_applet_accessibility_text = 2131888863;

    public static final int fixed_applet_accessibility_text = 2131889710;

    public static final int narrow_main_menu = 2131891513;

    public static final int narrow_more_menu = 2131891514;

    public static final int navigation_menu_full = 2131891519;

    public static final int pinned_applet_accessibility_text = 2131892893;

    public static final int unpinned_applet_accessibility_text = 2131895020;

    private string() {}
  }
}
