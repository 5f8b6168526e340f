package com.squareup.checkout.v2.common.resources;

public final class R {

  private R() {}

  public static final class color {

    public static final int checkout_accent_lime = 0x7f060086;

    public static final int checkout_accent_maroon = 0x7f060087;

    public static final int checkout_accent_teal = 0x7f060088;

    public static final int checkout_alert_negative = 0x7f060089;

    public static final int checkout_brand_dark_blue = 0x7f06008a;

    public static final int checkout_brand_light_blue = 0x7f06008b;

    public static final int checkout_brand_primary_blue = 0x7f06008c;

    public static final int checkout_common_disabled_background = 0x7f060091;

    public static final int checkout_common_disabled_text = 0x7f060092;

    public static final int checkout_common_divider = 0x7f060093;

    public static final int checkout_common_gutter = 0x7f060094;

    public static final int checkout_common_main = 0x7f060095;

    public static final int checkout_common_pressed = 0x7f060096;

    public static final int checkout_common_ripple_pressed = 0x7f060097;

    public static final int checkout_core_black = 0x7f060099;

    public static final int checkout_core_gray = 0x7f06009a;

    public static final int checkout_core_gray_dark = 0x7f06009b;

    public static final int checkout_core_gray_darkest = 0x7f06009c;

    public static final int checkout_core_gray_light = 0x7f06009d;

    public static final int checkout_core_gray_lighter = 0x7f06009e;

    public static final int checkout_core_gray_lightest = 0x7f06009f;

    public static final int checkout_core_white = 0x7f0600a0;

    public static final int checkout_icon_default_tint = 0x7f0600a6;

    public static final int checkout_legacy_color_not_selected = 0x7f0600a7;

    public static final int checkout_text_body = 0x7f0600a9;

    public static final int checkout_text_body_disabled = 0x7f0600aa;

    public static final int checkout_text_secondary = 0x7f0600ab;

    public static final int checkout_text_title = 0x7f0600ac;

    private color() {}
  }

  public static final class dimen {

    public static final int checkout_divider_size = 0x7f07010b;

    public static final int checkout_icon_size = 0x7f070121;

    public static final int checkout_row_height = 0x7f070129;

    public static final int checkout_text_size_body = 0x7f07012a;

    public static final int checkout_text_size_body_2 = 0x7f07012b;

    public static final int checkout_text_size_display = 0x7f07012c;

    public static final int checkout_text_size_display_2 = 0x7f07012d;

    public static final int checkout_text_size_heading = 0x7f07012e;

    public static final int checkout_text_size_heading_2 = 0x7f07012f;

    public static final int checkout_text_size_label = 0x7f070130;

    public static final int checkout_text_size_label_2 = 0x7f070131;

    public static final int checkout_top_bar_height = 0x7f070132;

    private dimen() {}
  }

  public static final class drawable {

    public static final int checkout_common_icon_cancel = 0x7f080126;

    public static final int checkout_common_icon_create = 0x7f080127;

    public static final int checkout_common_selector_foreground = 0x7f080128;

    public static final int checkout_common_selector_foreground_circle = 0x7f080129;

    public static final int checkout_common_selector_item = 0x7f08012a;

    private drawable() {}
  }

  public static final class id {

    public static final int checkout_home_buttons_frame = 0x7f0a0404;

    public static final int checkout_library_tab = 0x7f0a0406;

    public static final int checkout_tablet_tabs_recycler_view = 0x7f0a0419;

    public static final int checkout_view_tag_editing_favorites_done_button = 0x7f0a0420;

    private id() {}
  }

  public static final class string {

    public static final int checkout_common_action_added = 0x7f1205a4;

    public static final int checkout_common_action_back = 0x7f1205a5;

    public static final int checkout_common_action_cancel = 0x7f1205a6;

    public static final int checkout_common_action_clear = 0x7f1205a7;

    public static final int checkout_common_action_convert_cart = 0x7f1205a8;

    public static final int checkout_common_action_create_new = 0x7f1205a9;

    public static final int checkout_common_action_dismiss = 0x7f1205aa;

    public static final int checkout_common_action_done = 0x7f1205ab;

    public static final int checkout_common_action_save = 0x7f1205ac;

    public static final int checkout_common_favorites = 0x7f1205ad;

    public static final int checkout_common_favorites_numbered = 0x7f1205ae;

    public static final int checkout_common_keypad = 0x7f1205af;

    public static final int checkout_common_library = 0x7f1205b0;

    private string() {}
  }

  public static final class style {

    public static final int Theme_CheckoutV2 = 0x7f13037f;

    private style() {}
  }
}
