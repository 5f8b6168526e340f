package com.squareup.securetouchkeypad.impl;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int digitText = 2130968892;

    public static final int digitTextSize = 2130968893;

    public static final int subText = 2130969718;

    private attr() {
    }
  }

  public static final class color {
    public static final int key_colors = 2131100170;

    public static final int keypad_divider_color = 2131100171;

    public static final int keypad_header_divider_color = 2131100172;

    public static final int keypad_key_subtitle_color = 2131100173;

    public static final int keypad_screen_clear_button_color = 2131100174;

    public static final int keypad_screen_clear_button_icon_x_color = 2131100175;

    public static final int keypad_screen_delete_button_color = 2131100176;

    public static final int keypad_screen_done_button_color = 2131100177;

    public static final int keypad_screen_done_button_icon_check_color = 2131100178;

    public static final int keypad_screen_star_color = 2131100179;

    public static final int keypad_screen_title_color = 2131100180;

    private color() {
    }
  }

  public static final class dimen {
    public static final int keypad_screen_button_internal_margin = 2131165861;

    public static final int keypad_screen_gutter = 2131165862;

    public static final int keypad_screen_keypad_gutter_horizontal = 2131165863;

    public static final int keypad_screen_star_gap = 2131165864;

    public static final int keypad_screen_star_radius = 2131165865;

    public static final int keypad_screen_title_size = 2131165866;

    public static final int noho_squid_keypad_accessibility_icon_margin = 2131166447;

    public static final int noho_squid_keypad_button_text_size = 2131166449;

    public static final int noho_squid_keypad_cancel_button_icon_height = 2131166450;

    public static final int noho_squid_keypad_cancel_button_icon_width = 2131166451;

    public static final int noho_squid_keypad_delete_button_height = 2131166452;

    public static final int noho_squid_keypad_delete_icon_height = 2131166453;

    public static final int noho_squid_keypad_delete_icon_width = 2131166454;

    public static final int noho_squid_keypad_digit_text_bottom_margin = 2131166455;

    public static final int noho_squid_keypad_divider_width = 2131166456;

    public static final int noho_squid_keypad_done_button_icon_height = 2131166457;

    public static final int noho_squid_keypad_done_button_icon_width = 2131166458;

    public static final int noho_squid_keypad_key_divider_horizontal_margin = 2131166459;

    public static final int noho_squid_keypad_key_divider_top_margin = 2131166460;

    public static final int noho_squid_keypad_margin_bottom = 2131166461;

    public static final int noho_squid_keypad_margin_horizontal = 2131166462;

    public static final int noho_squid_keypad_margin_top = 2131166463;

    public static final int noho_squid_keypad_padding_horizontal = 2131166464;

    public static final int noho_squid_keypad_screen_text_size = 2131166465;

    public static final int noho_squid_keypad_subtext_bottom_margin = 2131166466;

    public static final int noho_squid_keypad_subtext_size = 2131166467;

    public static final int noho_squid_keypad_text_size = 2131166468;

    public static final int noho_squid_keypad_text_size_smaller = 2131166469;

    public static final int noho_squid_keypad_title_margin_top = 2131166470;

    public static final int noho_squid_keypad_title_text_size = 2131166471;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int icon_accessibility = 2131231487;

    public static final int secure_touch_icon_cancel = 2131232292;

    public static final int secure_touch_icon_check = 2131232293;

    public static final int secure_touch_icon_delete = 2131232294;

    private drawable() {
    }
  }

  public static final class id {
    public static final int accessibility_button = 2131362073;

    public static final int accessibility_icon = 2131362106;

    public static final int accessibility_text = 2131362108;

    public static final int below_first_row = 2131362491;

    public static final int below_first_row_divider = 2131362492;

    public static final int below_second_row = 2131362494;

    public static final int below_second_row_divider = 2131362495;

    public static final int below_third_row = 2131362496;

    public static final int below_third_row_divider = 2131362497;

    public static final int bottom_horizontal_divider = 2131362527;

    public static final int cancel_button = 2131362639;

    public static final int delete_button = 2131363483;

    public static final int digit = 2131363572;

    public static final int done_button = 2131363637;

    public static final int empty_space_10 = 2131363928;

    public static final int header_horizontal_divider = 2131364228;

    public static final int keypad_0 = 2131364565;

    public static final int keypad_1 = 2131364566;

    public static final int keypad_2 = 2131364567;

    public static final int keypad_3 = 2131364568;

    public static final int keypad_4 = 2131364569;

    public static final int keypad_5 = 2131364570;

    public static final int keypad_6 = 2131364571;

    public static final int keypad_7 = 2131364572;

    public static final int keypad_8 = 2131364573;

    public static final int keypad_9 = 2131364574;

    public static final int keypad_delete = 2131364575;

    public static final int keypad_keys = 2131364578;

    public static final int keypad_screen_view = 2131364581;

    public static final int keypad_title = 2131364582;

    public static final int keypad_two_third = 2131364583;

    public static final int keypad_view_container = 2131364585;

    public static final int one_third = 2131365119;

    public static final int one_third_vertical_divider = 2131365120;

    public static final int star_group = 2131366502;

    public static final int subtext = 2131366546;

    public static final int top_horizontal_divider = 2131366784;

    public static final int two_thirds = 2131366887;

    public static final int two_thirds_vertical_divider = 2131366888;

    private id() {
    }
  }

  public static final class layout {
    public static final int keypad_view = 2131559291;

    public static final int keypad_view_container = 2131559292;

    public static final int keypad_view_keys = 2131559293;

    public static final int secure_touch_key_view = 2131559775;

    private layout() {
    }
  }

  public static final class string {
    public static final int accessibility_button_label = 2131886131;

    public static final int clear_uppercase = 2131887583;

    public static final int keypad_enter_your_pin = 2131890725;

    public static final int keypad_incorrect_pin = 2131890726;

    public static final int keypad_last_retry = 2131890727;

    public static final int keypad_screen_accessibility_button_text = 2131890731;

    public static final int keypad_screen_clear_button_text = 2131890732;

    public static final int keypad_screen_delete_button_text = 2131890733;

    public static final int keypad_screen_done_button_text = 2131890734;

    public static final int letters_abc_uppercase = 2131890909;

    public static final int letters_def_uppercase = 2131890910;

    public static final int letters_empty = 2131890911;

    public static final int letters_ghi_uppercase = 2131890912;

    public static final int letters_jkl_uppercase = 2131890913;

    public static final int letters_mno_uppercase = 2131890914;

    public static final int letters_pqrs_uppercase = 2131890915;

    public static final int letters_tuv_uppercase = 2131890916;

    public static final int letters_wxyz_uppercase = 2131890917;

    private string() {
    }
  }

  public static final class style {
    public static final int Widget_Noho_Squid_SecureKeypadStandard = 2131953293;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Border = 2131953294;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Button = 2131953295;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Button_Clear = 2131953296;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Button_Delete = 2131953297;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Button_Done = 2131953298;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Button_TextAppearance = 2131953299;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Divider = 2131953300;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Divider_Horizontal = 2131953301;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Divider_Vertical = 2131953302;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Key = 2131953303;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Key_Icon = 2131953304;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Key_SoloText = 2131953305;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Key_Subtitle = 2131953306;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_Key_Title = 2131953307;

    public static final int Widget_Noho_Squid_SecureKeypadStandard_StarGroup = 2131953308;

    private style() {
    }
  }

  public static final class styleable {
    public static final int[] SecureTouchKeyView = {2130968892, 2130968893, 2130969718};

    public static final int SecureTouchKeyView_digitText = 0;

    public static final int SecureTouchKeyView_digitTextSize = 1;

    public static final int SecureTouchKeyView_subText = 2;

    private styleable() {
    }
  }
}
