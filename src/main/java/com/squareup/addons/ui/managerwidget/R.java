package com.squareup.addons.ui.managerwidget;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int manage_addon_widget_button_color_background = 2131100218;

    public static final int manage_addon_widget_text_color_action = 2131100219;

    public static final int manage_addon_widget_text_color_destructive_action = 2131100220;

    public static final int manage_addon_widget_text_color_light = 2131100221;

    public static final int manage_addon_widget_text_color_regular = 2131100222;

    public static final int manage_addon_widget_text_color_subscription_ended = 2131100223;

    public static final int manage_addon_widget_triangle_warning_icon_color = 2131100224;

    private color() {
    }
  }

  public static final class dimen {
    public static final int manage_addon_widget_button_container_margin_vertical = 2131165910;

    public static final int manage_addon_widget_button_container_padding_top = 2131165911;

    public static final int manage_addon_widget_button_margin_horizontal = 2131165912;

    public static final int manage_addon_widget_button_margin_vertical = 2131165913;

    public static final int manage_addon_widget_header_padding_bottom = 2131165914;

    public static final int manage_addon_widget_header_padding_top = 2131165915;

    public static final int manage_addon_widget_margin_bottom = 2131165916;

    public static final int manage_addon_widget_margin_left = 2131165917;

    public static final int manage_addon_widget_margin_right = 2131165918;

    public static final int manage_addon_widget_margin_top = 2131165919;

    public static final int manage_addon_widget_row_padding_vertical = 2131165920;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int manage_addon_widget_triangle_warning_icon = 2131231632;

    private drawable() {
    }
  }

  public static final class id {
    public static final int manage_addon_widget = 2131364806;

    public static final int manage_addon_widget_addon_not_supported_row = 2131364807;

    public static final int manage_addon_widget_button_container = 2131364808;

    public static final int manage_addon_widget_first_divider = 2131364809;

    public static final int manage_addon_widget_header = 2131364810;

    public static final int manage_addon_widget_remove_addon_button = 2131364811;

    public static final int manage_addon_widget_second_divider = 2131364812;

    public static final int manage_addon_widget_subscription_action = 2131364813;

    public static final int manage_addon_widget_subscription_description = 2131364814;

    public static final int manage_addon_widget_subscription_type = 2131364815;

    public static final int manage_addon_widget_subscription_type_row = 2131364816;

    public static final int manage_addon_widget_third_divider = 2131364817;

    public static final int manage_addon_widget_view_details_button = 2131364818;

    private id() {
    }
  }

  public static final class layout {
    public static final int manage_addon_widget = 2131559355;

    private layout() {
    }
  }

  public static final class string {
    public static final int manage_addon_widget_addon_not_supported_at_location = 2131891182;

    public static final int manage_addon_widget_addon_not_supported_on_device = 2131891183;

    public static final int manage_addon_widget_button_label_remove_addon = 2131891184;

    public static final int manage_addon_widget_button_label_view_details = 2131891185;

    public static final int manage_addon_widget_header = 2131891186;

    public static final int manage_addon_widget_subscription_action_free_can_upgrade = 2131891187;

    public static final int manage_addon_widget_subscription_action_paid = 2131891188;

    public static final int manage_addon_widget_subscription_description_subscription_ended = 2131891189;

    public static final int manage_addon_widget_subscription_type_free = 2131891190;

    public static final int manage_addon_widget_subscription_type_free_can_upgrade = 2131891191;

    public static final int manage_addon_widget_subscription_type_paid = 2131891192;

    private string() {
    }
  }

  public static final class style {
    public static final int Widget_Noho_Row_Icon_ManageAddOnWidget = 2131953276;

    private style() {
    }
  }
}
