package com.squareup.common.toolbar.dialog.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int toolbar_dialog_card_background = 2131100873;

    public static final int toolbar_dialog_popover_divider = 2131100874;

    public static final int toolbar_dialog_popover_item_disabled = 2131100875;

    public static final int toolbar_dialog_popover_item_enabled = 2131100876;

    public static final int toolbar_dialog_popover_item_text = 2131100877;

    private color() {
    }
  }

  public static final class dimen {
    public static final int toolbar_dialog_bottom_sheet_button_height = 2131167093;

    public static final int toolbar_dialog_bottom_sheet_button_margin_bottom = 2131167094;

    public static final int toolbar_dialog_bottom_sheet_button_margin_horizontal = 2131167095;

    public static final int toolbar_dialog_bottom_sheet_button_max_width = 2131167096;

    public static final int toolbar_dialog_bottom_sheet_button_text_size = 2131167097;

    public static final int toolbar_dialog_bottom_sheet_dismiss_button_height = 2131167098;

    public static final int toolbar_dialog_bottom_sheet_drag_indicator_margin_bottom = 2131167099;

    public static final int toolbar_dialog_bottom_sheet_drag_indicator_margin_top = 2131167100;

    public static final int toolbar_dialog_card_button_height = 2131167101;

    public static final int toolbar_dialog_card_button_margin_bottom = 2131167102;

    public static final int toolbar_dialog_card_button_margin_horizontal = 2131167103;

    public static final int toolbar_dialog_card_button_text_size = 2131167104;

    public static final int toolbar_dialog_card_buttons_container_margin_top = 2131167105;

    public static final int toolbar_dialog_card_corner_radius = 2131167106;

    public static final int toolbar_dialog_card_max_width = 2131167107;

    public static final int toolbar_dialog_popover_divider_height = 2131167108;

    public static final int toolbar_dialog_popover_elevation = 2131167109;

    public static final int toolbar_dialog_popover_gutter = 2131167110;

    public static final int toolbar_dialog_popover_item_margin_vertical = 2131167111;

    public static final int toolbar_dialog_popover_min_width = 2131167112;

    public static final int toolbar_dialog_popover_padding_horizontal = 2131167113;

    public static final int toolbar_dialog_popover_padding_vertical = 2131167114;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int card_background = 2131230996;

    public static final int drag_indicator = 2131231144;

    public static final int popover_divider = 2131232215;

    private drawable() {
    }
  }

  public static final class id {
    public static final int actions_container;

    public static final int button = 2131362598;

    public static final int dismiss_button;

    public static final int drag_indicator = 2131363649;

    public static final int popover_item = 2131365649;

    public static final int tool_dialog_popover_container = 2131366768;

    public static final int toolbar_dialog_bottom_sheet = 2131366776;

    public static final int toolbar_dialog_card = 2131366777;

    static {
      actions_container = 2131362170;
      dismiss_button = 2131363620;
    }

    private id() {
    }
  }

  public static final class layout {
    public static final int toolbar_dialog_bottom_sheet;

    public static final int toolbar_dialog_bottom_sheet_button;

    public static final int toolbar_dialog_bottom_sheet_button_link;

    public static final int toolbar_dialog_bottom_sheet_button_primary;

    public static final int toolbar_dialog_card;

    public static final int toolbar_dialog_card_button;

    public static final int toolbar_dialog_card_button_link;

    public static final int toolbar_dialog_card_button_primary;

    public static final int toolbar_dialog_popover;

    public static final int toolbar_dialog_popover_item;

    static {
      toolbar_dialog_bottom_sheet = 2131559955;
      toolbar_dialog_bottom_sheet_button = 2131559956;
      toolbar_dialog_bottom_sheet_button_link = 2131559957;
      toolbar_dialog_bottom_sheet_button_primary = 2131559958;
      toolbar_dialog_card = 2131559959;
      toolbar_dialog_card_button = 2131559960;
      toolbar_dialog_card_button_link = 2131559961;
      toolbar_dialog_card_button_primary = 2131559962;
      toolbar_dialog_popover = 2131559963;
      toolbar_dialog_popover_item = 2131559964;
    }

    private layout() {
    }
  }

  public static final class string {
    public static final int toolbar_dialog_dismiss_button = 2131894767;

    private string() {
    }
  }

  public static final class style {
    public static final int Common_Toolbar_Dialog_BottomSheet_Button = 2131951874;

    public static final int Common_Toolbar_Dialog_BottomSheet_Button_Link = 2131951875;

    public static final int Common_Toolbar_Dialog_BottomSheet_Button_Primary = 2131951876;

    public static final int Common_Toolbar_Dialog_BottomSheet_ButtonsContainer = 2131951877;

    public static final int Common_Toolbar_Dialog_BottomSheet_DismissButton = 2131951878;

    public static final int Common_Toolbar_Dialog_BottomSheet_DragIndicator = 2131951879;

    public static final int Theme_Noho_Common_Toolbar_Dialog_Card = 2131952594;

    public static final int Theme_Noho_Common_Toolbar_Dialog_Popover = 2131952595;

    public static final int Widget_Noho_Toolbar_Dialog_Card_Button = 2131953317;

    public static final int Widget_Noho_Toolbar_Dialog_Card_Button_Link = 2131953318;

    public static final int Widget_Noho_Toolbar_Dialog_Card_Button_Primary = 2131953319;

    public static final int Widget_Noho_Toolbar_Dialog_Popover_Item = 2131953320;

    public static final int Window_Noho_Common_Toolbar_Dialog_Popover = 2131953371;

    private style() {
    }
  }
}
