package com.squareup.checkout.v2.common.views;

public final class R {

  private R() {}

  public static final class anim {

    public static final int checkout_added_cubic_interpolator = 0x7f01001b;

    private anim() {}
  }

  public static final class attr {

    public static final int checkoutButtonStyle = 0x7f0400b5;

    public static final int confirmationButtonStyle = 0x7f0400ff;

    public static final int confirmationSubtitle = 0x7f040100;

    public static final int confirmationTitle = 0x7f040101;

    public static final int fadingEdgeColor = 0x7f040192;

    public static final int initialQuantity = 0x7f040231;

    public static final int maxQuantity = 0x7f0402fc;

    public static final int minQuantity = 0x7f040303;

    public static final int showDivider = 0x7f0403b1;

    public static final int subtitle = 0x7f04047c;

    public static final int title = 0x7f0404e1;

    private attr() {}
  }

  public static final class color {

    public static final int checkout_button_destructive_text = 0x7f06008d;

    public static final int checkout_button_link_text = 0x7f06008e;

    public static final int checkout_button_primary_text = 0x7f06008f;

    public static final int checkout_button_secondary_text = 0x7f060090;

    public static final int checkout_grid_default_preview_background = 0x7f0600a1;

    public static final int checkout_grid_tile_default_compact_preview = 0x7f0600a2;

    public static final int checkout_grid_tile_empty_background = 0x7f0600a3;

    public static final int checkout_grid_tile_icon_tint = 0x7f0600a4;

    public static final int checkout_grid_tile_main_background = 0x7f0600a5;

    public static final int checkout_list_row_thumbnail_text_color = 0x7f0600a8;

    public static final int quantity_edit_text_border = 0x7f060432;

    private color() {}
  }

  public static final class dimen {

    public static final int checkout_button_height = 0x7f070107;

    public static final int checkout_button_padding = 0x7f070108;

    public static final int checkout_grid_tile_content_start_inset = 0x7f07010c;

    public static final int checkout_grid_tile_elevation = 0x7f07010d;

    public static final int checkout_grid_tile_label_backdrop_compact_height = 0x7f07010e;

    public static final int checkout_grid_tile_label_backdrop_height = 0x7f07010f;

    public static final int checkout_grid_tile_label_compact_color_width = 0x7f070110;

    public static final int checkout_grid_tile_label_compact_icon_margin_end = 0x7f070111;

    public static final int checkout_grid_tile_label_compact_icon_margin_start = 0x7f070112;

    public static final int checkout_grid_tile_label_compact_icon_size = 0x7f070113;

    public static final int checkout_grid_tile_label_compact_margin_start = 0x7f070114;

    public static final int checkout_grid_tile_label_margin_start = 0x7f070115;

    public static final int checkout_grid_tile_label_padding = 0x7f070116;

    public static final int checkout_grid_tile_margin = 0x7f070117;

    public static final int checkout_grid_tile_padding_horizontal = 0x7f070118;

    public static final int checkout_grid_tile_preview_text_padding_horizontal = 0x7f070119;

    public static final int checkout_grid_tile_preview_text_size = 0x7f07011a;

    public static final int checkout_grid_tile_remove_elevation = 0x7f07011b;

    public static final int checkout_grid_tile_remove_padding = 0x7f07011c;

    public static final int checkout_grid_tile_remove_size = 0x7f07011d;

    public static final int checkout_grid_tile_remove_start_inset = 0x7f07011e;

    public static final int checkout_grid_tile_stacked_line_compact_margin = 0x7f07011f;

    public static final int checkout_grid_tile_stacked_line_margin = 0x7f070120;

    public static final int checkout_list_row_accessory_padding = 0x7f070122;

    public static final int checkout_list_row_accessory_size = 0x7f070123;

    public static final int checkout_list_row_divider_height = 0x7f070124;

    public static final int checkout_list_row_thumbnail_size = 0x7f070125;

    public static final int checkout_list_row_thumbnail_spacing = 0x7f070126;

    public static final int checkout_list_row_value_gone_margin_end = 0x7f070127;

    public static final int checkout_list_row_value_margin_start = 0x7f070128;

    private dimen() {}
  }

  public static final class drawable {

    public static final int checkout_button_destructive_background = 0x7f080122;

    public static final int checkout_button_link_background = 0x7f080123;

    public static final int checkout_button_primary_background = 0x7f080124;

    public static final int checkout_button_secondary_background = 0x7f080125;

    public static final int checkout_grid_tile_remove_background = 0x7f08012b;

    public static final int checkout_grid_tile_remove_x = 0x7f08012c;

    public static final int quantity_button_background_state_list = 0x7f0805da;

    public static final int quantity_button_text_color_state_list = 0x7f0805db;

    public static final int quantity_edit_text_border = 0x7f0805dc;

    private drawable() {}
  }

  public static final class id {

    public static final int barrier_value_start = 0x7f0a02b6;

    public static final int checkout_button_subtitle = 0x7f0a03f2;

    public static final int checkout_button_title = 0x7f0a03f3;

    public static final int checkout_grid_tile_empty = 0x7f0a03f6;

    public static final int checkout_grid_tile_label = 0x7f0a03f7;

    public static final int checkout_grid_tile_label_animated = 0x7f0a03f8;

    public static final int checkout_grid_tile_label_backdrop = 0x7f0a03f9;

    public static final int checkout_grid_tile_label_compact_preview_color = 0x7f0a03fa;

    public static final int checkout_grid_tile_label_compact_preview_icon = 0x7f0a03fb;

    public static final int checkout_grid_tile_preview_bottom_barrier = 0x7f0a03fc;

    public static final int checkout_grid_tile_preview_image = 0x7f0a03fd;

    public static final int checkout_grid_tile_preview_text = 0x7f0a03fe;

    public static final int checkout_grid_tile_remove_action = 0x7f0a03ff;

    public static final int checkout_grid_tile_root = 0x7f0a0400;

    public static final int checkout_grid_tile_stacked_line_1 = 0x7f0a0401;

    public static final int checkout_grid_tile_stacked_line_2 = 0x7f0a0402;

    public static final int checkout_grid_tile_stacked_lines = 0x7f0a0403;

    public static final int checkout_home_main_content = 0x7f0a0405;

    public static final int checkout_list_row_accessory = 0x7f0a040e;

    public static final int checkout_list_row_description = 0x7f0a040f;

    public static final int checkout_list_row_divider = 0x7f0a0410;

    public static final int checkout_list_row_thumbnail = 0x7f0a0411;

    public static final int checkout_list_row_thumbnail_text = 0x7f0a0412;

    public static final int checkout_list_row_title = 0x7f0a0413;

    public static final int checkout_list_row_value = 0x7f0a0414;

    public static final int checkout_list_row_value_animated = 0x7f0a0415;

    public static final int checkout_top_bar_action = 0x7f0a041a;

    public static final int checkout_top_bar_divider = 0x7f0a041b;

    public static final int checkout_top_bar_guideline_end = 0x7f0a041c;

    public static final int checkout_top_bar_guideline_start = 0x7f0a041d;

    public static final int checkout_top_bar_title = 0x7f0a041e;

    public static final int checkout_top_bar_up_icon = 0x7f0a041f;

    public static final int destructive = 0x7f0a06cd;

    public static final int link = 0x7f0a0b1d;

    public static final int minus_button = 0x7f0a0c35;

    public static final int plus_button = 0x7f0a0f10;

    public static final int primary = 0x7f0a0f36;

    public static final int quantity_edit_text = 0x7f0a0f92;

    public static final int secondary = 0x7f0a1131;

    private id() {}
  }

  public static final class layout {

    public static final int checkout_button = 0x7f0d0108;

    public static final int checkout_grid_tile = 0x7f0d010b;

    public static final int checkout_list_row = 0x7f0d010c;

    public static final int checkout_top_bar_content = 0x7f0d010d;

    public static final int quantity_stepper_row = 0x7f0d050b;

    private layout() {}
  }

  public static final class string {

    public static final int checkout_grid_tile_preview_dimension_ratio = 0x7f1205c2;

    public static final int quantity = 0x7f121b96;

    public static final int stepper_minus = 0x7f1220b3;

    public static final int stepper_plus = 0x7f1220b4;

    private string() {}
  }

  public static final class style {

    public static final int QuantityButton = 0x7f1301bd;

    public static final int Widget_Checkout_Button = 0x7f130474;

    public static final int Widget_Checkout_Button_Text = 0x7f130475;

    public static final int Widget_Checkout_GridTile = 0x7f130476;

    public static final int Widget_Checkout_GridTile_Base = 0x7f130477;

    public static final int Widget_Checkout_GridTile_Empty = 0x7f130478;

    public static final int Widget_Checkout_GridTile_Label = 0x7f130479;

    public static final int Widget_Checkout_GridTile_Label_Animated = 0x7f13047a;

    public static final int Widget_Checkout_GridTile_Label_Backdrop = 0x7f13047b;

    public static final int Widget_Checkout_GridTile_Label_CompactPreviewColor = 0x7f13047c;

    public static final int Widget_Checkout_GridTile_Label_CompactPreviewIcon = 0x7f13047d;

    public static final int Widget_Checkout_GridTile_Preview = 0x7f13047e;

    public static final int Widget_Checkout_GridTile_Preview_Image = 0x7f13047f;

    public static final int Widget_Checkout_GridTile_Preview_Text = 0x7f130480;

    public static final int Widget_Checkout_GridTile_RemoveAction = 0x7f130481;

    public static final int Widget_Checkout_GridTile_StackedLine = 0x7f130482;

    public static final int Widget_Checkout_TopBar = 0x7f130483;

    public static final int Widget_Checkout_TopBar_Title = 0x7f130484;

    public static final int Widget_CheckoutListRow_Accessory = 0x7f130485;

    public static final int Widget_CheckoutListRow_Divider = 0x7f130486;

    public static final int Widget_CheckoutListRow_Text = 0x7f130487;

    public static final int Widget_CheckoutListRow_Text_Description = 0x7f130488;

    public static final int Widget_CheckoutListRow_Text_Title = 0x7f130489;

    public static final int Widget_CheckoutListRow_Text_Value = 0x7f13048a;

    public static final int Widget_CheckoutListRow_Text_Value_Animated = 0x7f13048b;

    public static final int Widget_CheckoutListRow_Thumbnail = 0x7f13048c;

    public static final int Widget_CheckoutListRow_Thumbnail_Text = 0x7f13048d;

    private style() {}
  }

  public static final class styleable {

    public static final int CheckoutButton_android_minHeight = 0x00000000;

    public static final int CheckoutButton_android_subtitle = 0x00000002;

    public static final int CheckoutButton_android_title = 0x00000001;

    public static final int CheckoutButton_checkoutButtonStyle = 0x00000003;

    public static final int CheckoutButton_confirmationButtonStyle = 0x00000004;

    public static final int CheckoutButton_confirmationSubtitle = 0x00000005;

    public static final int CheckoutButton_confirmationTitle = 0x00000006;

    public static final int CheckoutButton_subtitle = 0x00000007;

    public static final int CheckoutButton_title = 0x00000008;

    public static final int CheckoutTopBar_android_minHeight = 0x00000000;

    public static final int CheckoutTopBar_android_title = 0x00000001;

    public static final int CheckoutTopBar_showDivider = 0x00000002;

    public static final int CheckoutTopBar_title = 0x00000003;

    public static final int FadingEdgeRecyclerView_fadingEdgeColor = 0x00000000;

    public static final int QuantityStepperRow_initialQuantity = 0x00000000;

    public static final int QuantityStepperRow_maxQuantity = 0x00000001;

    public static final int QuantityStepperRow_minQuantity = 0x00000002;

    public static final int[] CheckoutButton =
        new int[] {
          0x01010140, 0x010101e1, 0x010102d1, 0x7f0400b5, 0x7f0400ff, 0x7f040100, 0x7f040101, 0x7f04047c,
          0x7f0404e1
        };

    public static final int[] CheckoutTopBar =
        new int[] {0x01010140, 0x010101e1, 0x7f0403b1, 0x7f0404e1};

    public static final int[] FadingEdgeRecyclerView = new int[] {0x7f040192};

    public static final int[] QuantityStepperRow = new int[] {0x7f040231, 0x7f0402fc, 0x7f040303};

    private styleable() {}
  }
}
