package com.squareup.addons.ui.common;

public final class R {
  public static final class color {
    public static final int addon_clickable_element_background = 0x7f06001f;

    public static final int addon_clickable_element_foreground = 0x7f060020;

    public static final int addon_dialog_background_color = 0x7f060021;

    public static final int addon_row_badge_new_background = 0x7f060022;

    public static final int addon_row_badge_new_text_color = 0x7f060023;

    public static final int addon_row_pricing_text_color = 0x7f060024;

    private color() {
    }
  }

  public static final class dimen {
    public static final int addon_badge_installed_margin_start = 0x7f070069;

    public static final int addon_badge_installed_size = 0x7f07006a;

    public static final int addon_badge_new_corner_radius = 0x7f07006b;

    public static final int addon_badge_new_margin_start = 0x7f07006c;

    public static final int addon_badge_new_padding_horizontal = 0x7f07006d;

    public static final int addon_badge_new_padding_vertical = 0x7f07006e;

    public static final int addon_badge_new_text_size = 0x7f07006f;

    public static final int addon_dialog_button_height = 0x7f070070;

    public static final int addon_dialog_button_margin_bottom = 0x7f070071;

    public static final int addon_dialog_button_margin_end = 0x7f070072;

    public static final int addon_dialog_button_margin_start = 0x7f070073;

    public static final int addon_dialog_button_margin_top = 0x7f070074;

    public static final int addon_dialog_cancel_button_margin_end = 0x7f070075;

    public static final int addon_dialog_cancel_button_width = 0x7f070076;

    public static final int addon_dialog_confirm_button_width = 0x7f070077;

    public static final int addon_dialog_description_margin_top = 0x7f070078;

    public static final int addon_dialog_dismiss_button_width = 0x7f070079;

    public static final int addon_dialog_horizontal_padding = 0x7f07007a;

    public static final int addon_dialog_margin_horizontal = 0x7f07007b;

    public static final int addon_dialog_remove_button_width = 0x7f07007c;

    public static final int addon_dialog_title_margin_top = 0x7f07007d;

    public static final int addon_dialog_width = 0x7f07007e;

    public static final int addon_icon_corner_radius = 0x7f07007f;

    public static final int addon_icon_elevation = 0x7f070080;

    public static final int addon_icon_margin_end = 0x7f070081;

    public static final int addon_margin_bottom = 0x7f070082;

    public static final int addon_margin_start = 0x7f070083;

    public static final int addon_margin_top = 0x7f070084;

    public static final int addon_pricing_margin_top = 0x7f070085;

    public static final int addon_text_content_guideline_start = 0x7f070086;

    public static final int addon_title_margin_bottom = 0x7f070087;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int add_on_row_check = 0x7f0800a7;

    public static final int addon_clickable_element_ripple_foreground = 0x7f0800ab;

    private drawable() {
    }
  }

  public static final class id {
    public static final int add_on_row_badge_installed = 0x7f0a01a6;

    public static final int add_on_row_badge_new = 0x7f0a01a7;

    public static final int add_on_row_badge_new_container = 0x7f0a01a8;

    public static final int add_on_row_description = 0x7f0a01a9;

    public static final int add_on_row_icon = 0x7f0a01aa;

    public static final int add_on_row_pricing = 0x7f0a01ab;

    public static final int add_on_row_title = 0x7f0a01ac;

    public static final int addon_dialog_cancel_button = 0x7f0a01b3;

    public static final int addon_dialog_continue_button = 0x7f0a01b4;

    public static final int addon_dialog_description = 0x7f0a01b5;

    public static final int addon_dialog_dismiss_button = 0x7f0a01b6;

    public static final int addon_dialog_title = 0x7f0a01b8;

    public static final int addon_error_dialog = 0x7f0a01b9;

    public static final int confirming_action_addon_dialog = 0x7f0a0493;

    public static final int guideline = 0x7f0a0977;

    public static final int icon_card_container = 0x7f0a0a01;

    private id() {
    }
  }

  public static final class layout {
    public static final int addon_row = 0x7f0d0054;

    public static final int addons_confirming_action_dialog = 0x7f0d0055;

    public static final int addons_error_dialog = 0x7f0d0056;

    private layout() {
    }
  }

  public static final class string {
    public static final int addon_dialog_cancel_button = 0x7f120103;

    public static final int addon_dialog_continue_button = 0x7f120104;

    public static final int addon_dialog_dismiss_button = 0x7f120105;

    public static final int addon_row_badge_new = 0x7f120106;

    public static final int addon_row_pricing_added = 0x7f120107;

    public static final int addon_row_pricing_free = 0x7f120108;

    public static final int addon_row_pricing_free_plan_available = 0x7f120109;

    public static final int addon_row_pricing_free_trial_available = 0x7f12010a;

    public static final int addon_row_pricing_paid = 0x7f12010b;

    private string() {
    }
  }

  public static final class style {
    public static final int AddOnsDialog = 0x7f130001;

    public static final int AddOnsDialogDescription = 0x7f130002;

    public static final int AddOnsDialogTitle = 0x7f130003;

    private style() {
    }
  }

  private R() {
  }
}
