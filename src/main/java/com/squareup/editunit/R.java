package com.squareup.editunit;

public final class R {
  private R() { }

  public static final class id {
    private id() { }

    public static final int edit_unit_abbreviation = 2131363823;

    public static final int edit_unit_abbreviation_label = 2131363824;

    public static final int edit_unit_custom_unit_fields = 2131363825;

    public static final int edit_unit_delete = 2131363826;

    public static final int edit_unit_details = 2131363827;

    public static final int edit_unit_name = 2131363828;

    public static final int edit_unit_precision_0 = 2131363829;

    public static final int edit_unit_precision_1 = 2131363830;

    public static final int edit_unit_precision_2 = 2131363831;

    public static final int edit_unit_precision_3 = 2131363832;

    public static final int edit_unit_precision_4 = 2131363833;

    public static final int edit_unit_precision_5 = 2131363834;

    public static final int edit_unit_precision_help_text = 2131363835;

    public static final int edit_unit_save_spinner = 2131363837;

    public static final int edit_unit_scroll_view = 2131363838;

    public static final int edit_unit_unit_label = 2131363839;

    public static final int precision_group = 2131365656;

    public static final int precision_label = 2131365657;

    public static final int standard_units_list = 2131366497;

    public static final int standard_units_list_create_custom_unit_button = 2131366498;

    public static final int standard_units_list_no_search_result_help_text = 2131366499;

    public static final int standard_units_list_search_bar = 2131366500;

    public static final int standard_units_list_view = 2131366501;
  }

  public static final class layout {
    private layout() { }

    public static final int edit_unit = 2131559022;

    public static final int edit_unit_save_in_progress = 2131559023;

    public static final int standard_units_list = 2131559874;

    public static final int standard_units_list_create_custom_unit_row = 2131559875;
  }

  public static final class string {
    private string() { }

    public static final int abbreviation_label = 2131886080;

    public static final int count_of_affected_variations_alert_confirm_button_text_for_deletion = 2131887863;

    public static final int count_of_affected_variations_alert_confirm_button_text_for_editing = 2131887864;

    public static final int count_of_affected_variations_alert_message_for_deletion_plural = 2131887865;

    public static final int count_of_affected_variations_alert_message_for_deletion_singular = 2131887866;

    public static final int count_of_affected_variations_alert_message_for_editing_plural = 2131887867;

    public static final int count_of_affected_variations_alert_message_for_editing_singular = 2131887868;

    public static final int count_of_affected_variations_alert_title_for_deletion = 2131887869;

    public static final int count_of_affected_variations_alert_title_for_editing = 2131887870;

    public static final int create_unit_failed_alert_message_due_to_network = 2131888113;

    public static final int create_unit_failed_alert_message_not_due_to_network = 2131888114;

    public static final int create_unit_failed_alert_title = 2131888115;

    public static final int delete_unit_failed_alert_message_due_to_network = 2131888709;

    public static final int delete_unit_failed_alert_message_not_due_to_network = 2131888710;

    public static final int delete_unit_failed_alert_title = 2131888711;

    public static final int edit_item_assign_unit_internet_not_available_alert_message = 2131889062;

    public static final int edit_item_assign_unit_internet_not_available_alert_title = 2131889063;

    public static final int edit_unit_abbreviation_hint = 2131889254;

    public static final int edit_unit_duplicate_custom_unit_name_message = 2131889255;

    public static final int edit_unit_duplicate_custom_unit_name_title = 2131889256;

    public static final int edit_unit_failed_alert_message_due_to_network = 2131889257;

    public static final int edit_unit_failed_alert_message_not_due_to_network = 2131889258;

    public static final int edit_unit_failed_alert_title = 2131889259;

    public static final int edit_unit_name_hint = 2131889260;

    public static final int edit_unit_precision_hint = 2131889261;

    public static final int edit_unit_screen_delete_button_initial_stage_text = 2131889262;

    public static final int edit_unit_screen_title_create_custom = 2131889263;

    public static final int edit_unit_screen_title_create_standard = 2131889264;

    public static final int edit_unit_screen_title_edit_custom = 2131889265;

    public static final int edit_unit_screen_title_edit_standard = 2131889266;

    public static final int edit_unit_screen_title_edit_unknown_or_generic = 2131889267;

    public static final int precision_label = 2131892954;

    public static final int standard_units_list_create_custom_unit = 2131894417;

    public static final int standard_units_list_create_custom_unit_with_name = 2131894418;

    public static final int standard_units_list_create_unit = 2131894419;

    public static final int standard_units_list_family_label_area = 2131894420;

    public static final int standard_units_list_family_label_length = 2131894421;

    public static final int standard_units_list_family_label_time = 2131894422;

    public static final int standard_units_list_family_label_volume = 2131894423;

    public static final int standard_units_list_family_label_weight = 2131894424;

    public static final int standard_units_list_no_search_results = 2131894425;

    public static final int standard_units_list_search_bar_hint_text = 2131894426;

    public static final int standard_units_list_unit_label = 2131894427;

    public static final int unit_label = 2131895014;

    public static final int unit_number_limit_alert_message = 2131895015;

    public static final int unit_number_limit_alert_title = 2131895016;

    public static final int unit_number_limit_help_text = 2131895017;
  }
}
