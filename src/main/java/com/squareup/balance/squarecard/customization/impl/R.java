package com.squareup.balance.squarecard.customization.impl;

public final class R {
  private R() {
  }

  public static final class attr {
    /**
     * <p>The color of the selection indicator.
     * Must be a color reference or resource.
     */
    public static final int sqIndicatorColor = 0x7f0403f7;

    /**
     * <p>Boolean. True to show selection indicator.
     * Must be a reference to another resource, in the form "<code>@[+][package:]type:name</code>" or to an attribute in the
     * form "<code>?[package:]type:name</code>" or a boolean value (either "<code>true</code>" or "<code>false</code>").
     */
    public static final int sqShowIndicator = 0x7f040421;

    private attr() {
    }
  }

  public static final class color {
    public static final int bottom_sheet_indicator = 0x7f060043;

    public static final int font_icon_disabled = 0x7f060134;

    public static final int font_icon_enabled = 0x7f060135;

    public static final int font_screen_text_color = 0x7f060136;

    public static final int font_signature_text_color = 0x7f060137;

    public static final int square_card_signature_button_background = 0x7f0604a9;

    public static final int square_card_signature_icon_colors = 0x7f0604aa;

    public static final int square_card_signature_preview_background = 0x7f0604ab;

    public static final int square_card_signature_preview_signature_background = 0x7f0604ae;

    public static final int square_card_signature_selected_indicator = 0x7f0604af;

    private color() {
    }
  }

  public static final class dimen {
    /**
     * The height of the bottom sheet indicator.
     */
    public static final int bottom_sheet_indicator_height = 0x7f0700b6;

    /**
     * The offset of the bottom sheet indicator.
     */
    public static final int bottom_sheet_indicator_offset = 0x7f0700b7;

    /**
     * The width of the bottom sheet indicator.
     */
    public static final int bottom_sheet_indicator_width = 0x7f0700b8;

    /**
     * Default stamp view stroke width.
     */
    public static final int default_stamp_stroke_width = 0x7f0701a4;

    public static final int font_container_height = 0x7f070211;

    public static final int responsive_square_card_signature_button_side = 0x7f070672;

    public static final int responsive_square_card_signature_trash = 0x7f070673;

    public static final int responsive_square_card_signature_trash_margin = 0x7f070674;

    public static final int square_card_customization_toolbar_height = 0x7f0706fe;

    public static final int square_card_max_width_for_signature_screen = 0x7f070708;

    public static final int square_card_outline_corner_radius = 0x7f07070c;

    public static final int square_card_outline_dash_gap = 0x7f07070d;

    public static final int square_card_outline_dash_width = 0x7f07070e;

    public static final int square_card_outline_width = 0x7f07070f;

    /**
     * The height of the card stamps bottom sheet when its in partially expanded state.
     */
    public static final int square_card_stamps_peek_height = 0x7f07071e;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int font_next_disabled = 0x7f080270;

    public static final int font_next_enabled = 0x7f080271;

    public static final int font_next_icon = 0x7f080272;

    public static final int font_prev_disabled = 0x7f080273;

    public static final int font_prev_enabled = 0x7f080274;

    public static final int font_prev_icon = 0x7f080275;

    public static final int square_card_button_selected_indicator = 0x7f08067d;

    public static final int square_card_signature_clear = 0x7f080684;

    public static final int square_card_signature_draw_mode = 0x7f080685;

    /**
     * Gray outline used as a background for signature view.
     */
    public static final int square_card_signature_outline = 0x7f080686;

    public static final int square_card_signature_undo = 0x7f080687;

    public static final int square_card_stamps_icon = 0x7f080688;

    public static final int square_card_trash_icon = 0x7f080689;

    public static final int square_card_trash_icon_closing = 0x7f08068a;

    public static final int square_card_trash_icon_opening = 0x7f08068b;

    private drawable() {
    }
  }

  public static final class id {
    /**
     * The view that displays a live preview of the modified card.
     */
    public static final int card_preview = 0x7f0a0380;

    public static final int card_preview_toolbar = 0x7f0a0386;

    public static final int card_preview_toolbar_title = 0x7f0a0387;

    public static final int clear = 0x7f0a0439;

    public static final int closed = 0x7f0a0446;

    /**
     * The stub for the child of the customization workflow currently being displayed.
     */
    public static final int customization_child_stub = 0x7f0a0670;

    /**
     * The [TabLayout] used in the bottom bar.
     */
    public static final int customization_tab_layout = 0x7f0a0672;

    public static final int customization_toolbar = 0x7f0a0673;

    public static final int customization_toolbar_back = 0x7f0a0674;

    public static final int customization_toolbar_container = 0x7f0a0675;

    public static final int customization_toolbar_next = 0x7f0a0676;

    public static final int customization_toolbar_title = 0x7f0a0677;

    public static final int drawing_mode = 0x7f0a0757;

    public static final int fetching_fonts_label = 0x7f0a08c9;

    public static final int fetching_fonts_spinner = 0x7f0a08ca;

    public static final int font_out_of_label = 0x7f0a08f0;

    public static final int next_icon = 0x7f0a0c8a;

    public static final int open = 0x7f0a0d03;

    public static final int previous_card = 0x7f0a0f26;

    public static final int previous_card_toolbar = 0x7f0a0f27;

    public static final int previous_card_toolbar_title = 0x7f0a0f28;

    public static final int previous_icon = 0x7f0a0f29;

    public static final int root_view = 0x7f0a108f;

    public static final int signature_container = 0x7f0a11a6;

    public static final int signature_hint = 0x7f0a11a7;

    public static final int signature_load_failure = 0x7f0a11a8;

    public static final int signature_loading = 0x7f0a11a9;

    public static final int signature_outline = 0x7f0a11ab;

    public static final int signature_pad = 0x7f0a11ac;

    public static final int signature_view = 0x7f0a11af;

    public static final int stamp_view = 0x7f0a125b;

    public static final int stamps_loading_view = 0x7f0a125c;

    public static final int stamps_mode = 0x7f0a125d;

    public static final int stamps_recycler_view = 0x7f0a125e;

    public static final int stamps_selected_indicator = 0x7f0a125f;

    public static final int svg_view = 0x7f0a1299;

    public static final int tap_to_edit_hint = 0x7f0a12c7;

    public static final int trash_stamp = 0x7f0a13ad;

    public static final int undo = 0x7f0a13ed;

    public static final int update_fonts_edit_text = 0x7f0a1413;

    private id() {
    }
  }

  public static final class integer {
    /**
     * How many columns to show for the square card stamp gallery grid.
     */
    public static final int order_square_card_stamp_gallery_grid_count = 0x7f0b0050;

    private integer() {
    }
  }

  public static final class layout {
    public static final int square_card_customization_layout = 0x7f0d05ac;

    public static final int square_card_customization_preview_layout = 0x7f0d05ad;

    /**
     * Used to give the host screen a way to place a toolbar at the top of their layout, either
     * separate from or incorporated into the customization UI.
     */
    public static final int square_card_customization_toolbar = 0x7f0d05ae;

    public static final int square_card_fetching_fonts_layout = 0x7f0d05b0;

    /**
     * The font selection UI shown in the customization workflow.
     */
    public static final int square_card_font_layout = 0x7f0d05b1;

    public static final int square_card_order_stamp_view = 0x7f0d05b4;

    public static final int square_card_previous_signature_layout = 0x7f0d05bb;

    public static final int square_card_signature_button_bar = 0x7f0d05bd;

    public static final int square_card_signature_layout = 0x7f0d05be;

    public static final int square_card_stamps_gallery = 0x7f0d05bf;

    private layout() {
    }
  }

  public static final class string {
    public static final int accessibility_next = 0x7f120034;

    public static final int accessibility_previous = 0x7f120035;

    /**
     * The text for the back button on the customize your card screen.
     */
    public static final int back_button_label = 0x7f1201e6;

    /**
     * Title of the toolbar on the customize your card screen for the draw tab.
     */
    public static final int card_customization_draw_toolbar = 0x7f12043e;

    /**
     * Displayed on card customization while a user is customizing their card.
     */
    public static final int card_customization_empty_signature_hint = 0x7f12043f;

    /**
     * Displayed on card customization when the draw tab is selected.
     */
    public static final int card_customization_tab_draw = 0x7f120440;

    /**
     * Displayed on card customization when the quick sign tab is selected.
     */
    public static final int card_customization_tab_quick_sign = 0x7f120441;

    /**
     * The title for the order flow when your order is being confirmed.
     */
    public static final int confirm_your_card_design = 0x7f120681;

    public static final int confirm_your_card_design_checking = 0x7f120682;

    public static final int could_not_retrieve_the_font = 0x7f1206f6;

    public static final int fonts_loading_message = 0x7f120e2f;

    /**
     * This is the text shown to the user if they navigate past the last font or if there are no fonts available.
     */
    public static final int fonts_out_of_text = 0x7f120e30;

    /**
     * The message displayed when the card customization service returns an error.
     */
    public static final int order_card_customization_error_message = 0x7f1216db;

    /**
     * The title displayed when the card customization service returns an error.
     */
    public static final int order_card_customization_error_title = 0x7f1216dc;

    /**
     * The message displayed when the card customization service signals there was too little
     * ink in the submitted card image.
     */
    public static final int order_card_customization_too_little_ink_error_message = 0x7f1216e5;

    /**
     * The message displayed when the card customization service signals there was too much
     * ink in the submitted card image.
     */
    public static final int order_card_customization_too_much_ink_error_message = 0x7f1216e6;

    /**
     * The message to include in a fullscreen spinner in the card customization confirmation
     * screen.
     */
    public static final int order_card_customizing_message = 0x7f1216e7;

    /**
     * This is title in the preview screen of card customization, displayed along with the preview screen.
     */
    public static final int preview_signature_toolbar_title = 0x7f121b15;

    public static final int preview_signature_toolbar_title_checking = 0x7f121b16;

    /**
     * This is the action bar title in the preview screen of card customization, displayed along with
     * the preview of the signed card.
     */
    public static final int signature_confirm_design_action_bar = 0x7f121f3f;

    /**
     * This is hint for the text view on the customize your card screen, recommends user to create a signature by signing the outline.
     */
    public static final int signature_hint = 0x7f121f40;

    public static final int signature_personalize_card_action_bar = 0x7f121f43;

    /**
     * This is hint for the text view on the customize your card font screen, recommends user to create a signature by clicking on the outline and entering "their signature".
     */
    public static final int tap_name_to_edit_hint = 0x7f122120;

    private string() {
    }
  }

  public static final class style {
    public static final int Widget_BottomSheetIndicator = 0x7f13046d;

    private style() {
    }
  }

  public static final class styleable {
    /**
     * The color of the selection indicator.
     */
    public static final int BottomSheetIndicator_sqIndicatorColor = 0;

    /**
     * True to show selection indicator.
     */
    public static final int BottomSheetIndicator_sqShowIndicator = 1;

    /**
     * Attributes that can be used to customize a selection indicator.
     *
     * @see com.squareup.balance.squarecard.customization.impl.R.attr#sqIndicatorColor
     * @see com.squareup.balance.squarecard.customization.impl.R.attr#sqShowIndicator
     */
    public static final int[] BottomSheetIndicator = { 0x7f0403f7, 0x7f040421 };

    public static final int[] CardCustomizationToolbar = { 0x10100f2 };

    public static final int CardCustomizationToolbar_android_layout = 0;

    private styleable() {
    }
  }
}
