package com.squareup.librarylist;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int library_item_background_color = 2131100188;

    public static final int library_item_background_color_action = 2131100189;

    public static final int library_item_color_action = 2131100190;

    public static final int library_item_text_color_normal = 2131100191;

    private color() {
    }
  }

  public static final class drawable {
    public static final int library_list_create_new_plus_icon = 2131231612;

    private drawable() {
    }
  }

  public static final class id {
    public static final int item_list_noho_row = 2131364529;

    public static final int library_empty_note_glyph_message = 2131364619;

    public static final int library_list_view = 2131364621;

    public static final int no_search_results = 2131365016;

    private id() {
    }
  }

  public static final class layout {
    public static final int library_list_contents = 2131559303;

    public static final int library_panel_list_noho_row = 2131559305;

    public static final int no_search_results = 2131559435;

    private layout() {
    }
  }

  public static final class string {
    public static final int item_library_all_discounts = 2131890559;

    public static final int item_library_all_gift_cards = 2131890560;

    public static final int item_library_all_items = 2131890561;

    public static final int item_library_all_items_and_services = 2131890562;

    public static final int item_library_all_services = 2131890563;

    public static final int item_library_all_surcharges = 2131890564;

    public static final int item_library_create_new = 2131890565;

    public static final int item_library_custom_amount = 2131890566;

    public static final int item_library_empty_categories = 2131890567;

    public static final int item_library_empty_category_note_title = 2131890568;

    public static final int item_library_empty_discounts_note_title = 2131890569;

    public static final int item_library_empty_gift_cards_note_title = 2131890570;

    public static final int item_library_empty_items_title = 2131890571;

    public static final int item_library_empty_note_message_items_applet = 2131890572;

    public static final int item_library_empty_note_services_message_items_applet = 2131890573;

    public static final int item_library_empty_note_services_title = 2131890574;

    public static final int item_library_empty_note_title = 2131890575;

    public static final int item_library_empty_services_title = 2131890576;

    public static final int item_library_empty_surcharges_note_title = 2131890577;

    public static final int item_library_multiple_durations = 2131890578;

    public static final int item_library_multiple_prices = 2131890579;

    public static final int item_library_no_search_results = 2131890580;

    public static final int item_library_not_for_sale = 2131890581;

    public static final int item_library_note_suggested = 2131890582;

    public static final int item_library_per_unit = 2131890583;

    public static final int item_library_redeem_rewards = 2131890584;

    public static final int item_library_sold_out_description_only_variation = 2131890585;

    public static final int item_library_sold_out_description_plural = 2131890586;

    public static final int item_library_sold_out_description_singular = 2131890587;

    public static final int item_library_variable_amount_discount = 2131890588;

    public static final int item_library_variable_percentage_discount = 2131890589;

    public static final int item_library_variable_price = 2131890590;

    public static final int item_library_variable_price_negation = 2131890591;

    public static final int item_name_sort_text = 2131890594;

    public static final int library_all_categories = 2131890919;

    public static final int library_go_to_items_applet = 2131890920;

    private string() {
    }
  }

  public static final class style {
    public static final int ItemLibrarySoldOutVariationsDescription = 2131951957;

    public static final int LibraryItemListNohoRowNotForSaleValue = 2131951972;

    public static final int LibraryItemListNohoRow_IconAction = 2131951973;

    private style() {
    }
  }
}
