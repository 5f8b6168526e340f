package com.squareup.navigationbar.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int clock_icon_hidden_color = 0x7f0600ad;

    public static final int selected_tab_color = 0x7f060472;

    public static final int unselected_tab_color = 0x7f0604e1;

    private color() {
    }
  }

  public static final class dimen {
    public static final int navigation_bar_employee_management_padding = 0x7f070490;

    public static final int navigation_bar_height = 0x7f070491;

    public static final int navigation_bar_item_icon_spacing = 0x7f070492;

    public static final int navigation_bar_item_label_padding_bottom = 0x7f070493;

    public static final int navigation_bar_item_label_padding_left = 0x7f070494;

    public static final int navigation_bar_item_label_text_size = 0x7f070495;

    public static final int navigation_bar_item_padding = 0x7f070496;

    public static final int navigation_bar_item_padding_horizontal = 0x7f070497;

    public static final int navigation_bar_item_padding_vertical = 0x7f070498;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_clock = 0x7f0802d3;

    public static final int navigation_bar_more_applet_icon = 0x7f0804e8;

    private drawable() {
    }
  }

  public static final class id {
    public static final int applet_item = 0x7f0a0234;

    public static final int applet_name_label = 0x7f0a0235;

    public static final int bottom_navigation_bar = 0x7f0a02e3;

    public static final int employee_management_button = 0x7f0a0843;

    public static final int navigation_bar = 0x7f0a0c70;

    public static final int navigation_bar_applets_root = 0x7f0a0c71;

    public static final int navigation_bar_barrier = 0x7f0a0c72;

    public static final int navigation_bar_container = 0x7f0a0c73;

    public static final int navigation_bar_layout = 0x7f0a0c74;

    public static final int navigation_bar_stub = 0x7f0a0c75;

    public static final int navigation_body = 0x7f0a0c76;

    public static final int navigation_body_stub = 0x7f0a0c77;

    private id() {
    }
  }

  public static final class layout {
    public static final int clock_in_out_button = 0x7f0d0111;

    public static final int log_in_out_button = 0x7f0d039a;

    public static final int navigation_bar_container = 0x7f0d0401;

    public static final int navigation_bar_layout = 0x7f0d0402;

    private layout() {
    }
  }

  public static final class string {
    public static final int log_in = 0x7f121346;

    public static final int log_out = 0x7f121347;

    public static final int log_out_initials = 0x7f121348;

    public static final int navigation_bar_more_applet_name = 0x7f12153e;

    public static final int notification_dot = 0x7f1215ab;

    public static final int notification_warning = 0x7f1215bc;

    private string() {
    }
  }

  public static final class style {
    public static final int LogInOutButton = 0x7f13016f;

    public static final int NavigationBarItem_Badge = 0x7f130188;

    public static final int NavigationBarItem_Badge_Balloon = 0x7f130189;

    public static final int NavigationBarItem_Badge_Balloon_Warning = 0x7f13018a;

    public static final int NavigationBarItem_Badge_Base = 0x7f13018b;

    public static final int NavigationBarItem_Badge_FilterOut = 0x7f13018c;

    public static final int NavigationBarItem_Badge_NoBalloon = 0x7f13018d;

    public static final int NavigationBarItem_Badge_NoFilterOut = 0x7f13018e;

    public static final int NavigationBarItem_Badge_None = 0x7f13018f;

    public static final int NavigationBarItem_Badge_Text = 0x7f130190;

    public static final int NavigationBarItem_Badge_Warning = 0x7f130191;

    public static final int NavigationBarItem_Badge_WithCount = 0x7f130192;

    public static final int NavigationBarItem_Badge_WithDot = 0x7f130193;

    public static final int NavigationBarItem_Badge_WithoutDot = 0x7f130194;

    public static final int NavigationBarItem_Badge_WithoutDot_Balloon = 0x7f130195;

    public static final int NavigationBarItem_Badge_WithoutDot_FilterOut = 0x7f130196;

    public static final int NavigationBarItem_LogInOut_Label = 0x7f130197;

    public static final int SelectedButton;
    static {
      SelectedButton = 0x7f1301f7;
    }

    public static final int SelectedLabel;
    static {
      SelectedLabel = 0x7f1301f8;
    }

    public static final int TextAppearance_NavigationBarItem_Badge_Balloon = 0x7f13030d;

    public static final int TextAppearance_NavigationBarItem_Label = 0x7f13030e;

    public static final int TextAppearance_NavigationBarItem_SelectedLabel = 0x7f13030f;

    public static final int TextAppearance_NavigationBarItem_UnselectedLabel = 0x7f130310;

    public static final int UnSelectedButton;
    static {
      UnSelectedButton = 0x7f130419;
    }

    public static final int UnselectedLabel;
    static {
      UnselectedLabel = 0x7f13041a;
    }

    public static final int Widget_NavBar_Button_Selected = 0x7f130622;

    public static final int Widget_NavBar_Button_Unselected = 0x7f130623;

    private style() {
    }
  }
}
