package com.squareup.items.assignitemoptions.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int no_search_results_text_color = 2131100480;
    private color() { }
  }

  public static final class id {
    public static final int available_options_search_bar = 2131362401;
    public static final int option_value_search_bar = 2131365138;
    public static final int review_variations_to_delete_recycler = 2131365997;
    public static final int review_variations_to_delete_view = 2131365998;
    public static final int select_option_value_recycler = 2131366224;
    public static final int select_option_values_add_value = 2131366225;
    public static final int select_option_values_confirm_delete_button = 2131366226;
    public static final int select_option_values_for_variation_recycler = 2131366227;
    public static final int select_option_values_for_variation_view = 2131366228;
    public static final int select_option_values_view = 2131366229;
    public static final int select_options_recycler = 2131366230;
    public static final int select_options_view = 2131366231;
    public static final int select_single_value_for_variation_recycler = 2131366237;
    public static final int select_single_value_for_variation_view = 2131366238;
    public static final int select_variations_to_create_recycler = 2131366239;
    public static final int select_variations_to_create_view = 2131366240;
    public static final int update_existing_variations_recycler = 2131366929;
    public static final int update_existing_variations_view = 2131366930;
    private id() { }
  }

  public static final class layout {
    public static final int assign_option_to_item = 2131558505;
    public static final int fetch_in_progress = 2131559089;
    public static final int review_variations_to_delete = 2131559735;
    public static final int select_option_values = 2131559784;
    public static final int select_option_values_add_option_row = 2131559785;
    public static final int select_option_values_confirm_delete_button_row = 2131559786;
    public static final int select_option_values_for_variation = 2131559787;
    public static final int select_options = 2131559788;
    public static final int select_single_option_value_for_variation = 2131559789;
    public static final int select_variations_to_create = 2131559791;
    public static final int update_existing_variations_with_additional_option = 2131559995;
    private layout() { }
  }

  public static final class string {
    public static final int assign_option_to_item_fetch_all_variations_failed_dialog_message = 2131886455;
    public static final int assign_option_to_item_fetch_all_variations_failed_dialog_title = 2131886456;
    public static final int assign_option_to_item_fetch_all_variations_spinner_label = 2131886457;
    public static final int assign_option_to_item_select_options_action_bar_primary_button_text = 2131886458;
    public static final int assign_option_to_item_select_options_action_bar_title = 2131886459;
    public static final int assign_option_to_item_select_options_available_options_section_header = 2131886460;
    public static final int assign_option_to_item_select_options_create_option_button_text = 2131886461;
    public static final int assign_option_to_item_select_options_search_bar_hint = 2131886462;
    public static final int no_search_results_when_searching_options_or_values = 2131891590;
    public static final int review_variations_to_delete_header = 2131893634;
    public static final int review_variations_to_delete_title = 2131893635;
    public static final int select_option_values_action_bar_primary_button_text = 2131893925;
    public static final int select_option_values_add_new_option_value_row_hint = 2131893926;
    public static final int select_option_values_all_options = 2131893927;
    public static final int select_option_values_confirm_remove = 2131893928;
    public static final int select_option_values_create_from_search = 2131893929;
    public static final int select_option_values_duplicate_option_value_name_message = 2131893930;
    public static final int select_option_values_duplicate_option_value_name_title = 2131893931;
    public static final int select_option_values_for_variation_add_custom_item_variation_upper_case = 2131893932;
    public static final int select_option_values_for_variation_add_variation = 2131893933;
    public static final int select_option_values_for_variation_choose_from_option_values_upper_case = 2131893934;
    public static final int select_option_values_for_variation_create_variation_button_text = 2131893935;
    public static final int select_option_values_for_variation_item_option_value_placeholder_text = 2131893936;
    public static final int select_option_values_remove_option_set = 2131893937;
    public static final int select_option_values_search_bar_hint_format = 2131893938;
    public static final int select_option_values_section_header = 2131893939;
    public static final int select_options_create_from_search = 2131893940;
    public static final int select_options_null_state_content = 2131893941;
    public static final int select_options_null_state_create_button_hint = 2131893942;
    public static final int select_options_too_many_option_sets_message = 2131893943;
    public static final int select_options_too_many_option_sets_title = 2131893944;
    public static final int select_variations_to_create_screen_all_variations_label = 2131893949;
    public static final int select_variations_to_create_screen_help_text = 2131893950;
    public static final int select_variations_to_create_screen_help_text_new_item = 2131893951;
    public static final int select_variations_to_create_screen_title = 2131893952;
    public static final int select_variations_to_create_screen_variations_label = 2131893953;
    public static final int select_variations_to_create_workflow_update_existing_variations_text = 2131893954;
    public static final int warn_duplicate_variation_with_same_option_values_message = 2131895228;
    public static final int warn_duplicate_variation_with_same_option_values_title = 2131895229;
    public static final int warn_reaching_variation_number_limit_message = 2131895232;
    public static final int warn_variation_number_limit_message_plural = 2131895233;
    public static final int warn_variation_number_limit_message_singular = 2131895234;
    public static final int warn_variation_number_limit_message_zero = 2131895235;
    public static final int warn_variation_number_limit_title = 2131895236;
    public static final int warn_variations_to_delete_confirm_delete_and_create = 2131895237;
    public static final int warn_variations_to_delete_confirm_delete_plural = 2131895238;
    public static final int warn_variations_to_delete_confirm_delete_singular = 2131895239;
    public static final int warn_variations_to_delete_message_plural_delete_plural_add = 2131895240;
    public static final int warn_variations_to_delete_message_plural_delete_singular_add = 2131895241;
    public static final int warn_variations_to_delete_message_remove_multiple_values_plural_variations = 2131895242;
    public static final int warn_variations_to_delete_message_remove_option_set_no_display_plural = 2131895243;
    public static final int warn_variations_to_delete_message_remove_option_set_no_display_singular = 2131895244;
    public static final int warn_variations_to_delete_message_remove_option_set_plural = 2131895245;
    public static final int warn_variations_to_delete_message_remove_option_set_singular = 2131895246;
    public static final int warn_variations_to_delete_message_remove_single_value_plural_variations = 2131895247;
    public static final int warn_variations_to_delete_message_remove_single_value_single_variation = 2131895248;
    public static final int warn_variations_to_delete_message_singular_delete_plural_add = 2131895249;
    public static final int warn_variations_to_delete_message_singular_delete_singular_add = 2131895250;
    public static final int warn_variations_to_delete_title_delete = 2131895251;
    public static final int warn_variations_to_delete_title_delete_and_create = 2131895252;
    private string() { }
  }

  public static final class style {
    public static final int TextAppearance_Widget_Noho_Row_Label_CombinationCheckableRow = 2131952468;
    public static final int TextAppearance_Widget_Noho_Row_Value_AvailableVariationRow = 2131952473;
    public static final int TextAppearance_Widget_Noho_Row_Value_OptionValueRow = 2131952476;
    private style() { }
  }
}
