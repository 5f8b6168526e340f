package com.squareup.reports.applet;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int instant_deposit_upsell_banner_background_selector = 2131231579;
  }

  public static final class id {
    private id() {
    }

    public static final int action_amount = 2131362137;
    public static final int action_description = 2131362157;
    public static final int actual_in_drawer = 2131362195;
    public static final int actual_in_drawer_container = 2131362196;
    public static final int actual_in_drawer_edit_text = 2131362197;
    public static final int actual_in_drawer_hint = 2131362198;
    public static final int amount = 2131362341;
    public static final int applet_sections_list = 2131362358;
    public static final int cash_drawer_details = 2131362738;
    public static final int cash_management_settings_disabled_state_message = 2131362744;
    public static final int cash_refunds = 2131362747;
    public static final int cash_sales = 2131362748;
    public static final int chevron = 2131362849;
    public static final int content_frame = 2131362989;
    public static final int current_drawer_progress_bar = 2131363370;
    public static final int current_drawer_starting_cash = 2131363372;
    public static final int date_time = 2131363471;
    public static final int description = 2131363525;
    public static final int difference = 2131363571;
    public static final int drawer_date = 2131363662;
    public static final int drawer_description = 2131363663;
    public static final int drawer_details_container = 2131363664;
    public static final int drawer_history_list = 2131363665;
    public static final int drawer_history_list_container = 2131363666;
    public static final int drawer_history_null_container = 2131363667;
    public static final int drawer_history_null_state_subtitle = 2131363668;
    public static final int drawer_history_progress = 2131363669;
    public static final int drawer_not_syncing = 2131363670;
    public static final int email_message = 2131363887;
    public static final int email_recipient = 2131363890;
    public static final int employee = 2131363903;
    public static final int end_drawer_card_end_button = 2131363946;
    public static final int end_drawer_details = 2131363947;
    public static final int end_drawer_message = 2131363948;
    public static final int end_drawer_message_container = 2131363949;
    public static final int end_of_drawer = 2131363950;
    public static final int expected_in_drawer = 2131364005;
    public static final int glyph = 2131364182;
    public static final int in_progress_drawer_container = 2131364373;
    public static final int loading_state_container = 2131364682;
    public static final int open_drawers_list_header = 2131365124;
    public static final int open_remote_drawer_detail_card_view = 2131365125;
    public static final int other_drawers_card_view = 2131365393;
    public static final int other_drawers_detail_spinner = 2131365394;
    public static final int other_drawers_list_container = 2131365395;
    public static final int other_drawers_list_spinner = 2131365396;
    public static final int other_drawers_no_drawers = 2131365397;
    public static final int other_drawers_offline = 2131365398;
    public static final int other_drawers_recycler = 2131365399;
    public static final int paid_in_button = 2131365435;
    public static final int paid_in_out = 2131365436;
    public static final int paid_in_out_row = 2131365437;
    public static final int paid_in_out_total_row = 2131365438;
    public static final int paid_out_button = 2131365439;
    public static final int recycler = 2131365909;
    public static final int referrals_v2_banner_root = 2131365924;
    public static final int report_content_frame = 2131365974;
    public static final int save_button = 2131366116;
    public static final int send_email_button = 2131366259;
    public static final int send_email_container = 2131366260;
    public static final int shift_description = 2131366285;
    public static final int start_drawer_container = 2131366507;
    public static final int start_of_drawer = 2131366509;
    public static final int starting_cash = 2131366511;
    public static final int team_management_upsell = 2131366623;
  }

  public static final class layout {
    private layout() {
    }

    public static final int add_paid_in_out_view = 2131558480;
    public static final int cash_drawer_details = 2131558640;
    public static final int cash_management_disabled_state = 2131558642;
    public static final int cash_management_settings_card_view = 2131558644;
    public static final int current_drawer_in_progress_state = 2131558857;
    public static final int current_drawer_loading_state = 2131558858;
    public static final int current_drawer_start_state = 2131558859;
    public static final int current_drawer_view = 2131558860;
    public static final int drawer_email_card_view = 2131558938;
    public static final int drawer_history_cash_drawer_details = 2131558939;
    public static final int drawer_history_null_state = 2131558940;
    public static final int drawer_history_paid_in_out_title = 2131558941;
    public static final int drawer_history_row = 2131558942;
    public static final int drawer_history_view = 2131558943;
    public static final int drawer_report_main_view = 2131558944;
    public static final int email_sheet_view = 2131559044;
    public static final int end_current_drawer_card_view = 2131559060;
    public static final int open_remote_drawer_detail_card_view = 2131559501;
    public static final int other_drawers_card_view = 2131559603;
    public static final int paid_in_out_event_row = 2131559611;
    public static final int paid_in_out_main_view = 2131559612;
    public static final int paid_in_out_total_row = 2131559613;
    public static final int reporting_applet_master_view = 2131559729;
    public static final int reports_applet_list_row = 2131559730;
    public static final int section_title_row = 2131559774;
  }

  public static final class string {
    private string() {
    }

    public static final int active_disputes_badge = 2131886227;
    public static final int cash_management_email_address_hint = 2131887364;
    public static final int confirm_save = 2131887733;
    public static final int current_drawer_actual_in_drawer_hint = 2131888573;
    public static final int current_drawer_confirm_end_drawer = 2131888576;
    public static final int current_drawer_confirm_start_drawer = 2131888577;
    public static final int current_drawer_drawer_description_hint = 2131888578;
    public static final int current_drawer_drawer_description_label_uppercase = 2131888579;
    public static final int current_drawer_end_drawer = 2131888580;
    public static final int current_drawer_open = 2131888581;
    public static final int current_drawer_report_saved = 2131888582;
    public static final int current_drawer_start_drawer = 2131888583;
    public static final int current_drawer_starting_cash_label_uppercase = 2131888584;
    public static final int current_drawer_turn_on_cash_management = 2131888585;
    public static final int date_time_format_no_comma = 2131888684;
    public static final int drawer_history_drawer_report = 2131888998;
    public static final int drawer_history_email_drawer_report = 2131888999;
    public static final int drawer_history_email_message = 2131889000;
    public static final int drawer_history_email_message_offline = 2131889001;
    public static final int drawer_history_null_state_subtitle = 2131889002;
    public static final int drawer_history_null_state_title = 2131889003;
    public static final int drawer_history_previous_drawers_uppercase = 2131889004;
    public static final int drawer_history_send_drawer_report = 2131889005;
    public static final int drawer_history_unclosed_drawers_uppercase = 2131889006;
    public static final int new_badge = 2131891535;
    public static final int other_drawers_no_drawers = 2131892494;
    public static final int other_drawers_offline_message = 2131892495;
    public static final int other_drawers_offline_title = 2131892496;
    public static final int other_drawers_open_drawers = 2131892497;
    public static final int paid_in_out = 2131892519;
    public static final int paid_in_out_amount_hint = 2131892520;
    public static final int paid_in_out_amount_uppercase = 2131892521;
    public static final int paid_in_out_description_hint = 2131892522;
    public static final int paid_in_out_description_uppercase = 2131892523;
    public static final int paid_in_out_employee_full_name = 2131892524;
    public static final int paid_in_out_employee_name = 2131892525;
    public static final int paid_in_out_paid_in_button = 2131892526;
    public static final int paid_in_out_paid_in_button_confirm = 2131892527;
    public static final int paid_in_out_paid_out_button = 2131892528;
    public static final int paid_in_out_paid_out_button_confirm = 2131892529;
    public static final int report_calendar_date_range = 2131893551;
    public static final int report_calendar_date_range_with_times = 2131893552;
    public static final int report_calendar_single_day_time_range = 2131893553;
    public static final int report_config_all_day = 2131893554;
    public static final int report_config_apply = 2131893555;
    public static final int report_config_customize = 2131893556;
    public static final int report_config_device_filter = 2131893557;
    public static final int report_config_employee_selection = 2131893558;
    public static final int report_config_employee_selection_all_employees = 2131893559;
    public static final int report_config_employee_selection_filter = 2131893560;
    public static final int report_config_employee_selection_header_upercase = 2131893561;
    public static final int report_config_employee_selection_loading = 2131893562;
    public static final int report_config_employee_selection_multiple_employees = 2131893563;
    public static final int report_config_employee_selection_name = 2131893564;
    public static final int report_config_employee_selection_one_employee = 2131893565;
    public static final int report_config_end_time = 2131893566;
    public static final int report_config_items_details = 2131893567;
    public static final int report_config_start_time = 2131893568;
    public static final int reports_current_drawer = 2131893570;
    public static final int reports_disputes = 2131893571;
    public static final int reports_drawer_history = 2131893572;
    public static final int reports_loyalty = 2131893576;
    public static final int reports_other_drawers = 2131893578;
    public static final int reports_sales = 2131893579;
    public static final int review_prompt_dialog_message = 2131893630;
    public static final int review_prompt_dialog_negative_button = 2131893631;
    public static final int review_prompt_dialog_positive_button = 2131893632;
    public static final int review_prompt_dialog_title = 2131893633;
    public static final int titlecase_reports = 2131894752;
  }
}
