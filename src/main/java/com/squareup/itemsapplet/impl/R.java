package com.squareup.itemsapplet.impl;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int items_applet = 0x7f080377;

    private drawable() {
    }
  }

  public static final class id {
    public static final int advanced_modifier_instruction = 0x7f0a020c;
    public static final int applets_drawer_items_applet = 0x7f0a0238;
    public static final int banner = 0x7f0a0299;
    public static final int category_name = 0x7f0a03c3;
    public static final int category_row_delete = 0x7f0a03c4;
    public static final int category_row_name = 0x7f0a03c5;
    public static final int checkbox = 0x7f0a03ec;
    public static final int delete_button = 0x7f0a069b;
    public static final int delete_message = 0x7f0a069e;
    public static final int detail_list_view = 0x7f0a06d7;
    public static final int detail_list_wrapper = 0x7f0a06d8;
    public static final int detail_progress = 0x7f0a06d9;
    public static final int detail_search = 0x7f0a06da;
    public static final int detail_searchable_list = 0x7f0a06db;
    public static final int detail_searchable_list_create_button = 0x7f0a06dc;
    public static final int detail_searchable_list_create_button_container = 0x7f0a06dd;
    public static final int detail_searchable_list_create_from_search_button = 0x7f0a06de;
    public static final int detail_searchable_list_empty_view = 0x7f0a06df;
    public static final int detail_searchable_list_empty_view_subtitle = 0x7f0a06e0;
    public static final int detail_searchable_list_empty_view_title = 0x7f0a06e1;
    public static final int detail_searchable_list_loading_progress = 0x7f0a06e2;
    public static final int detail_searchable_list_no_results_group = 0x7f0a06e3;
    public static final int detail_searchable_list_recycler_view = 0x7f0a06e4;
    public static final int detail_searchable_list_search_bar = 0x7f0a06e5;
    public static final int detail_searchable_list_unit_number_limit_help_text_under_create_from_search_button = 0x7f0a06e6;
    public static final int detail_searchable_list_view_add_button = 0x7f0a06e7;
    public static final int draggable_detail_list_view = 0x7f0a0742;
    public static final int edit_category_label_color_grid = 0x7f0a0761;
    public static final int edit_category_label_edit_label_color_header = 0x7f0a0762;
    public static final int edit_category_name = 0x7f0a0763;
    public static final int edit_category_static_top_content_tile = 0x7f0a0764;
    public static final int edit_category_title = 0x7f0a0765;
    public static final int edit_category_top_image_tile = 0x7f0a0766;
    public static final int edit_category_top_text_tile = 0x7f0a0767;
    public static final int edit_category_view = 0x7f0a0768;
    public static final int image_tile_help_text = 0x7f0a0a12;
    public static final int modifier_card_progress = 0x7f0a0c3e;
    public static final int modifier_option_delete = 0x7f0a0c41;
    public static final int modifier_option_drag_handle = 0x7f0a0c42;
    public static final int modifier_option_name = 0x7f0a0c43;
    public static final int modifier_option_price = 0x7f0a0c44;
    public static final int modifier_set_apply_to_items = 0x7f0a0c45;
    public static final int modifiers_label = 0x7f0a0c46;
    public static final int name = 0x7f0a0c6b;
    public static final int null_state_container = 0x7f0a0cd1;
    public static final int null_state_subtitle = 0x7f0a0cd4;
    public static final int null_state_title = 0x7f0a0cd5;
    public static final int overlay = 0x7f0a0e23;
    public static final int recycler = 0x7f0a1015;
    public static final int recycler_view = 0x7f0a1017;
    public static final int stable_action_bar = 0x7f0a125a;
    public static final int thumbnail = 0x7f0a1310;

    private id() {
    }
  }

  public static final class layout {
    public static final int category_assignment_item_row = 0x7f0d00f6;
    public static final int category_detail_view = 0x7f0d00f7;
    public static final int category_edit_list_row = 0x7f0d00f9;
    public static final int detail_searchable_list = 0x7f0d01f7;
    public static final int detail_searchable_list_create_button_row = 0x7f0d01f8;
    public static final int detail_searchable_list_empty_view = 0x7f0d01f9;
    public static final int detail_searchable_list_no_search_results_row = 0x7f0d01fa;
    public static final int detail_searchable_list_view_content = 0x7f0d01fb;
    public static final int detail_searchable_list_view_draggable_list = 0x7f0d01fc;
    public static final int edit_category_label_view = 0x7f0d0227;
    public static final int edit_category_static_top_content = 0x7f0d0228;
    public static final int edit_category_static_top_content_tile = 0x7f0d0229;
    public static final int edit_category_view = 0x7f0d022a;
    public static final int edit_modifier_set_main_view = 0x7f0d0250;
    public static final int edit_modifier_set_static_content_top = 0x7f0d0251;
    public static final int items_applet_category_list_row = 0x7f0d0363;
    public static final int items_applet_delete_button_row = 0x7f0d0364;
    public static final int modifier_assignment = 0x7f0d03da;
    public static final int modifier_option_row = 0x7f0d03db;
    public static final int modifiers_detail_view = 0x7f0d03dc;
    public static final int unit_detail_view = 0x7f0d0639;

    private layout() {
    }
  }

  public static final class string {
    public static final int apply_modifier_set = 0x7f12016e;
    public static final int categories_hint_url = 0x7f12055b;
    public static final int category_delete_button = 0x7f120560;
    public static final int category_delete_message = 0x7f120561;
    public static final int category_name_required_warning_message = 0x7f120563;
    public static final int category_name_required_warning_title = 0x7f120564;
    public static final int category_row_delete_content_description = 0x7f120567;
    public static final int create_modifier_set = 0x7f1207e5;
    public static final int create_resource = 0x7f1207ec;
    public static final int create_unit_button_text = 0x7f1207f0;
    public static final int dashboard_modifier_url = 0x7f120a1d;
    public static final int detail_searchable_list_no_search_results = 0x7f120a89;
    public static final int discounts_hint_url = 0x7f120b14;
    public static final int edit_category_tile = 0x7f120b8f;
    public static final int edit_item_name_hint = 0x7f120bc7;
    public static final int items_applet_all_items_title = 0x7f1211e4;
    public static final int items_applet_all_services_title = 0x7f1211e5;
    public static final int items_applet_categories_null_message = 0x7f1211e6;
    public static final int items_applet_categories_null_title = 0x7f1211e7;
    public static final int items_applet_categories_title = 0x7f1211e8;
    public static final int items_applet_category_message = 0x7f1211e9;
    public static final int items_applet_create_category = 0x7f1211ea;
    public static final int items_applet_create_option_button_text = 0x7f1211eb;
    public static final int items_applet_detail_searchable_list_empty_view_message = 0x7f1211ec;
    public static final int items_applet_detail_searchable_list_empty_view_title_for_units = 0x7f1211ed;
    public static final int items_applet_discount_too_complicated_dialog_button = 0x7f1211ee;
    public static final int items_applet_discount_too_complicated_dialog_message = 0x7f1211ef;
    public static final int items_applet_discount_too_complicated_dialog_title = 0x7f1211f0;
    public static final int items_applet_discounts_null_message = 0x7f1211f1;
    public static final int items_applet_discounts_null_title = 0x7f1211f2;
    public static final int items_applet_discounts_title = 0x7f1211f3;
    public static final int items_applet_edit_category = 0x7f1211f4;
    public static final int items_applet_edit_modifier_set = 0x7f1211f5;
    public static final int items_applet_items_null_message = 0x7f1211f6;
    public static final int items_applet_items_null_title = 0x7f1211f7;
    public static final int items_applet_modifiers_null_message = 0x7f1211f8;
    public static final int items_applet_modifiers_null_title = 0x7f1211f9;
    public static final int items_applet_modifiers_title = 0x7f1211fa;
    public static final int items_applet_name = 0x7f1211fb;
    public static final int items_applet_no_categories = 0x7f1211fc;
    public static final int items_applet_no_discounts = 0x7f1211fd;
    public static final int items_applet_no_gift_cards = 0x7f1211fe;
    public static final int items_applet_no_items = 0x7f1211ff;
    public static final int items_applet_no_items_in_category = 0x7f121200;
    public static final int items_applet_no_modifier_sets = 0x7f121201;
    public static final int items_applet_options_null_title = 0x7f121202;
    public static final int items_applet_options_title = 0x7f121203;
    public static final int items_applet_resources_null_title = 0x7f121204;
    public static final int items_applet_resources_title = 0x7f121205;
    public static final int items_applet_search_categories = 0x7f121206;
    public static final int items_applet_search_category = 0x7f121207;
    public static final int items_applet_search_discounts = 0x7f121208;
    public static final int items_applet_search_modifier_sets = 0x7f121209;
    public static final int items_applet_search_options = 0x7f12120a;
    public static final int items_applet_search_units = 0x7f12120b;
    public static final int items_applet_services_null_message = 0x7f12120c;
    public static final int items_applet_services_null_title = 0x7f12120d;
    public static final int items_applet_setup_item_grid = 0x7f12120e;
    public static final int items_applet_units_title = 0x7f12120f;
    public static final int items_applet_uppercase_modifiers = 0x7f121210;
    public static final int items_hint_url = 0x7f121214;
    public static final int modifier_assignment_title = 0x7f1214df;
    public static final int modifier_assignment_title_no_name = 0x7f1214e0;
    public static final int modifier_count_plural = 0x7f1214e5;
    public static final int modifier_count_single = 0x7f1214e6;
    public static final int modifier_count_zero = 0x7f1214e7;
    public static final int modifier_hint_url = 0x7f1214e8;
    public static final int modifier_items_count_plural = 0x7f1214ea;
    public static final int modifier_items_count_single = 0x7f1214eb;
    public static final int modifier_items_count_zero = 0x7f1214ec;
    public static final int modifier_new_hint = 0x7f1214ed;
    public static final int modifier_option_delete_content_description = 0x7f1214f0;
    public static final int modifier_option_name_required_warning_message = 0x7f1214f1;
    public static final int modifier_required_warning_message = 0x7f1214f2;
    public static final int modifier_required_warning_title = 0x7f1214f3;
    public static final int modifier_set_advanced_modifier_instruction = 0x7f1214f4;
    public static final int modifier_set_delete_button = 0x7f1214f5;
    public static final int modifier_set_name_required_warning_message = 0x7f1214f6;
    public static final int modifier_set_null_subtitle = 0x7f1214f7;
    public static final int modifier_set_null_title = 0x7f1214f8;
    public static final int modifiers_fixed_null_title = 0x7f1214fb;
    public static final int new_category = 0x7f121551;
    public static final int plural_item_option_list_row_value = 0x7f121ab8;
    public static final int resources_hint_url = 0x7f121d65;
    public static final int search_library_hint_resources = 0x7f121e83;
    public static final int singular_item_option_list_row_value = 0x7f121f6a;
    public static final int titlecase_items = 0x7f1221dc;
    public static final int titlecase_items_appointments = 0x7f1221dd;
    public static final int unit_detail_searchable_list_custom_label = 0x7f1222e5;
    public static final int uppercase_items_assigned_to_category = 0x7f12233e;

    private string() {
    }
  }
}
