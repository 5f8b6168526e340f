package com.squareup.crm.applet;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int crm_filter_bubble_max_width = 0x7f070186;
    public static final int crm_filter_bubble_min_height = 0x7f070187;
    private dimen() {}
  }

  public static final class drawable {
    public static final int crm_merge_proposal_border = 0x7f080175;
    private drawable() {}
  }

  public static final class id {
    public static final int crm_action_create_manual_group = 0x7f0a04f8;
    public static final int crm_add_filter = 0x7f0a04fe;
    public static final int crm_applet_conversation_container = 0x7f0a0505;
    public static final int crm_contact_list = 0x7f0a0527;
    public static final int crm_conversation = 0x7f0a052b;
    public static final int crm_create_group = 0x7f0a0531;
    public static final int crm_create_manual_group_root_view = 0x7f0a0532;
    public static final int crm_delete_group = 0x7f0a0542;
    public static final int crm_drop_down_container = 0x7f0a0544;
    public static final int crm_empty_filter_content = 0x7f0a0548;
    public static final int crm_empty_filter_content_stub = 0x7f0a0549;
    public static final int crm_errors_bar = 0x7f0a054a;
    public static final int crm_filter_bubble_name = 0x7f0a054d;
    public static final int crm_filter_bubble_name_container = 0x7f0a054e;
    public static final int crm_filter_bubble_x = 0x7f0a054f;
    public static final int crm_filter_layout_linearlayout = 0x7f0a0550;
    public static final int crm_filter_list = 0x7f0a0551;
    public static final int crm_filter_search_box = 0x7f0a0552;
    public static final int crm_filter_search_empty = 0x7f0a0553;
    public static final int crm_filters_layout = 0x7f0a0554;
    public static final int crm_group_list = 0x7f0a055b;
    public static final int crm_group_name = 0x7f0a055c;
    public static final int crm_group_name_description = 0x7f0a055d;
    public static final int crm_group_name_field = 0x7f0a055e;
    public static final int crm_group_name_label = 0x7f0a055f;
    public static final int crm_group_row_name = 0x7f0a0560;
    public static final int crm_groups_list = 0x7f0a0561;
    public static final int crm_master_contact_list = 0x7f0a0571;
    public static final int crm_master_create_customer_button = 0x7f0a0572;
    public static final int crm_master_customer_lookup = 0x7f0a0573;
    public static final int crm_master_drop_down = 0x7f0a0574;
    public static final int crm_master_empty_directory_message_phone = 0x7f0a0575;
    public static final int crm_master_menu_add_to_manual_group = 0x7f0a0576;
    public static final int crm_master_menu_create_customer = 0x7f0a0577;
    public static final int crm_master_menu_default = 0x7f0a0578;
    public static final int crm_master_menu_delete_customers = 0x7f0a0579;
    public static final int crm_master_menu_delete_group = 0x7f0a057a;
    public static final int crm_master_menu_edit_group = 0x7f0a057b;
    public static final int crm_master_menu_filter_list = 0x7f0a057c;
    public static final int crm_master_menu_merge_customers = 0x7f0a057d;
    public static final int crm_master_menu_remove_from_manual_group = 0x7f0a057e;
    public static final int crm_master_menu_resolve_duplicates = 0x7f0a057f;
    public static final int crm_master_menu_view_feedback = 0x7f0a0580;
    public static final int crm_master_menu_view_groups = 0x7f0a0581;
    public static final int crm_master_menu_view_messages = 0x7f0a0582;
    public static final int crm_master_multiselect_button_blue = 0x7f0a0583;
    public static final int crm_master_multiselect_button_red = 0x7f0a0584;
    public static final int crm_master_progress = 0x7f0a0585;
    public static final int crm_master_warning_message = 0x7f0a0586;
    public static final int crm_merge_proposal_included_check = 0x7f0a0587;
    public static final int crm_merge_proposal_list = 0x7f0a0588;
    public static final int crm_merge_proposal_new_contact_title = 0x7f0a0589;
    public static final int crm_merge_proposal_title_row = 0x7f0a058a;
    public static final int crm_message = 0x7f0a058b;
    public static final int crm_messages_list_empty_list = 0x7f0a0592;
    public static final int crm_messages_list_view = 0x7f0a0593;
    public static final int crm_minimum_visits = 0x7f0a0594;
    public static final int crm_minimum_visits_header = 0x7f0a0595;
    public static final int crm_multi_option_filter_content = 0x7f0a0596;
    public static final int crm_multi_option_filter_content_stub = 0x7f0a0597;
    public static final int crm_multiselect_actionbar = 0x7f0a0598;
    public static final int crm_multiselect_cancel = 0x7f0a0599;
    public static final int crm_multiselect_dropdown = 0x7f0a059a;
    public static final int crm_multiselect_dropdown_container = 0x7f0a059b;
    public static final int crm_multiselect_dropdown_view = 0x7f0a059c;
    public static final int crm_multiselect_menu_deselect_all = 0x7f0a059d;
    public static final int crm_multiselect_menu_select_all = 0x7f0a059e;
    public static final int crm_multiselect_title = 0x7f0a059f;
    public static final int crm_no_customer_selected_row1 = 0x7f0a05a4;
    public static final int crm_no_customer_selected_row2 = 0x7f0a05a5;
    public static final int crm_no_customer_selected_screen = 0x7f0a05a6;
    public static final int crm_option_list = 0x7f0a05b3;
    public static final int crm_progress_bar = 0x7f0a05d3;
    public static final int crm_remove_all_filters = 0x7f0a05df;
    public static final int crm_remove_filter_button = 0x7f0a05e0;
    public static final int crm_save_filters = 0x7f0a05eb;
    public static final int crm_select_loyalty_hint = 0x7f0a05fd;
    public static final int crm_select_loyalty_root = 0x7f0a05fe;
    public static final int crm_single_option_filter_content = 0x7f0a0604;
    public static final int crm_single_option_filter_content_stub = 0x7f0a0605;
    public static final int crm_single_text_filter_content = 0x7f0a0606;
    public static final int crm_single_text_filter_content_stub = 0x7f0a0607;
    public static final int crm_text_field = 0x7f0a060a;
    public static final int crm_time_period_header = 0x7f0a060b;
    public static final int crm_time_period_list = 0x7f0a060c;
    public static final int crm_v2_all_customers_list = 0x7f0a060f;
    public static final int crm_v2_view_group = 0x7f0a0610;
    public static final int crm_v2_view_groups_list = 0x7f0a0611;
    public static final int crm_visit_frequency_filter_content = 0x7f0a061a;
    public static final int crm_visit_frequency_filter_content_stub = 0x7f0a061b;
    public static final int customers_applet_customer_messages_list_view = 0x7f0a066e;
    public static final int customers_applet_customer_messages_progress_bar = 0x7f0a066f;
    private id() {}
  }

  public static final class layout {
    public static final int crm_add_customers_to_group_view = 0x7f0d014a;
    public static final int crm_choose_filter_card_view = 0x7f0d015a;
    public static final int crm_choose_filters_card_view = 0x7f0d015b;
    public static final int crm_edit_filter_card_view = 0x7f0d0173;
    public static final int crm_empty_filter_content = 0x7f0d0179;
    public static final int crm_merge_customers_confirmation_view = 0x7f0d017e;
    public static final int crm_merge_proposal_item_view = 0x7f0d017f;
    public static final int crm_multi_option_filter_content = 0x7f0d0180;
    public static final int crm_resolve_duplicates_card_view = 0x7f0d018c;
    public static final int crm_save_filters_card_view = 0x7f0d018f;
    public static final int crm_select_loyalty_phone_number_card_view = 0x7f0d0191;
    public static final int crm_single_option_filter_content = 0x7f0d0194;
    public static final int crm_single_text_filter_content = 0x7f0d0196;
    public static final int crm_update_group2_view = 0x7f0d0198;
    public static final int crm_v2_all_customers_list = 0x7f0d019b;
    public static final int crm_v2_conversation_view = 0x7f0d01a0;
    public static final int crm_v2_create_manual_group_view = 0x7f0d01a1;
    public static final int crm_v2_customers_list_content = 0x7f0d01a3;
    public static final int crm_v2_filter_bubble = 0x7f0d01a6;
    public static final int crm_v2_filter_layout = 0x7f0d01a7;
    public static final int crm_v2_groups_list_row = 0x7f0d01a8;
    public static final int crm_v2_message_list_row = 0x7f0d01b0;
    public static final int crm_v2_message_list_view = 0x7f0d01b1;
    public static final int crm_v2_multiselect_actionbar = 0x7f0d01b2;
    public static final int crm_v2_multiselect_dropdown = 0x7f0d01b3;
    public static final int crm_v2_no_customer_selected_tablet = 0x7f0d01b4;
    public static final int crm_v2_view_group = 0x7f0d01c3;
    public static final int crm_v2_view_groups_list = 0x7f0d01c4;
    public static final int crm_visit_frequency_filter_content = 0x7f0d01c8;
    private layout() {}
  }

  public static final class string {
    public static final int crm_add_customer_to_manual_group = 0x7f120809;
    public static final int crm_add_filter_label = 0x7f12080a;
    public static final int crm_add_to_manual_group = 0x7f12080e;
    public static final int crm_add_to_manual_group_another = 0x7f12080f;
    public static final int crm_added_customers_to_group_many_format = 0x7f120811;
    public static final int crm_added_customers_to_group_one_format = 0x7f120812;
    public static final int crm_adding_customers_to_group_error = 0x7f120813;
    public static final int crm_adding_customers_to_group_many_format = 0x7f120814;
    public static final int crm_adding_customers_to_group_one_format = 0x7f120815;
    public static final int crm_apply_filters_label = 0x7f120820;
    public static final int crm_choose_filters_search_hint = 0x7f12085d;
    public static final int crm_choose_filters_title = 0x7f12085e;
    public static final int crm_confirm_customer_deletion_loyalty_title = 0x7f120864;
    public static final int crm_confirm_customer_deletion_many_format = 0x7f120865;
    public static final int crm_confirm_customer_deletion_one_format = 0x7f120868;
    public static final int crm_confirm_customer_deletion_title = 0x7f120869;
    public static final int crm_confirm_customer_loyalty_deletion_many_format = 0x7f12086a;
    public static final int crm_confirm_customer_loyalty_deletion_one_format = 0x7f12086b;
    public static final int crm_contact_list_deselect_all = 0x7f120875;
    public static final int crm_contact_list_select_all = 0x7f120876;
    public static final int crm_conversation_view_profile = 0x7f12087d;
    public static final int crm_create_first_manual_group = 0x7f120890;
    public static final int crm_create_group_label = 0x7f120891;
    public static final int crm_create_manual_group = 0x7f120893;
    public static final int crm_create_manual_group_first = 0x7f120894;
    public static final int crm_custom_attribute_email_hint = 0x7f12089c;
    public static final int crm_custom_attribute_phone_hint = 0x7f12089d;
    public static final int crm_customers_deleted_error = 0x7f1208b1;
    public static final int crm_customers_deleted_many_format = 0x7f1208b2;
    public static final int crm_customers_deleted_one_format = 0x7f1208b3;
    public static final int crm_customers_selected_many_pattern = 0x7f1208b4;
    public static final int crm_customers_selected_one = 0x7f1208b5;
    public static final int crm_customers_selected_zero = 0x7f1208b6;
    public static final int crm_customers_will_be_added_to_group_many_pattern = 0x7f1208b7;
    public static final int crm_customers_will_be_added_to_group_one = 0x7f1208b8;
    public static final int crm_customers_will_be_merged_into_format = 0x7f1208b9;
    public static final int crm_delete_group_confirm_dialog_body = 0x7f1208bd;
    public static final int crm_delete_group_confirm_dialog_title = 0x7f1208be;
    public static final int crm_delete_group_confirm_label = 0x7f1208bf;
    public static final int crm_delete_group_label = 0x7f1208c0;
    public static final int crm_deleted_group = 0x7f1208c3;
    public static final int crm_deleting_customers = 0x7f1208c4;
    public static final int crm_deleting_group = 0x7f1208c5;
    public static final int crm_duplicates_merged_error = 0x7f1208c8;
    public static final int crm_duplicates_merged_format = 0x7f1208c9;
    public static final int crm_edit_group_label = 0x7f1208d4;
    public static final int crm_empty_directory_subtitle = 0x7f1208e5;
    public static final int crm_empty_directory_title = 0x7f1208e6;
    public static final int crm_failed_to_delete_group = 0x7f1208e7;
    public static final int crm_failed_to_delete_group_not_retryable = 0x7f1208e8;
    public static final int crm_failed_to_load_filters = 0x7f1208ea;
    public static final int crm_failed_to_save_group = 0x7f1208eb;
    public static final int crm_feedback_empty_list_warning = 0x7f1208ec;
    public static final int crm_feedback_no_message = 0x7f1208ed;
    public static final int crm_feedback_title = 0x7f1208ee;
    public static final int crm_filter_bubble_label = 0x7f1208f2;
    public static final int crm_filter_customers_menu_label = 0x7f1208f3;
    public static final int crm_filter_customers_title = 0x7f1208f4;
    public static final int crm_filter_disjunction_separator_pattern = 0x7f1208f5;
    public static final int crm_filter_search_empty = 0x7f1208f6;
    public static final int crm_filter_visit_frequency_value_pattern = 0x7f1208f7;
    public static final int crm_groups_manual_groups_uppercase = 0x7f12090a;
    public static final int crm_groups_smart_groups_uppercase = 0x7f12090c;
    public static final int crm_groups_title = 0x7f12090d;
    public static final int crm_manual_group_create_description = 0x7f12093c;
    public static final int crm_merge_customers_confirmation_title = 0x7f12093f;
    public static final int crm_merging_duplicates = 0x7f120945;
    public static final int crm_remove_all_filters_label = 0x7f12097d;
    public static final int crm_remove_filter_label = 0x7f120984;
    public static final int crm_remove_from_group = 0x7f120985;
    public static final int crm_resolve_duplicates_label = 0x7f120986;
    public static final int crm_resolve_duplicates_title = 0x7f120987;
    public static final int crm_rightpane_default_many = 0x7f120988;
    public static final int crm_rightpane_default_one = 0x7f120989;
    public static final int crm_rightpane_default_zero_noresults = 0x7f12098a;
    public static final int crm_rightpane_multiselect_many = 0x7f12098b;
    public static final int crm_rightpane_multiselect_one = 0x7f12098c;
    public static final int crm_rightpane_multiselect_zero = 0x7f12098d;
    public static final int crm_save = 0x7f12098e;
    public static final int crm_save_filters_label = 0x7f12098f;
    public static final int crm_save_filters_title = 0x7f120990;
    public static final int crm_select_customers_add_to_group_label = 0x7f120994;
    public static final int crm_select_customers_delete_label = 0x7f120995;
    public static final int crm_select_customers_menu_label = 0x7f120996;
    public static final int crm_select_customers_merge_label = 0x7f120997;
    public static final int crm_select_group_title = 0x7f120998;
    public static final int crm_select_loyalty_phone = 0x7f120999;
    public static final int crm_select_loyalty_phone_primary_button_label = 0x7f12099a;
    public static final int crm_select_loyalty_phone_primary_message = 0x7f12099b;
    public static final int crm_select_loyalty_phone_secondary_message = 0x7f12099c;
    public static final int crm_titlecase_customers = 0x7f1209a4;
    public static final int crm_update_group_loading_error = 0x7f1209ab;
    public static final int crm_view_feedback = 0x7f1209b5;
    public static final int crm_view_groups_label = 0x7f1209b6;
    public static final int crm_view_messages = 0x7f1209b7;
    public static final int customers_applet_title = 0x7f1209fe;
    private string() {}
  }

  public static final class style {
    public static final int Widget_Marin_Button_EditActionBar = 0x7f1304ed;
    private style() {}
  }
}
