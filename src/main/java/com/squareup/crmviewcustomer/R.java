package com.squareup.crmviewcustomer;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int crm_bottom_card_dialog_width = 2131165561;

    private dimen() {
    }
  }

  public static final class id {
    public static final int crm_activity_list_section = 2131363066;

    public static final int crm_additional_info_section = 2131363072;

    public static final int crm_appointments_list = 2131363078;

    public static final int crm_bill_history_view = 2131363080;

    public static final int crm_bottom_button = 2131363085;

    public static final int crm_bottom_button_row = 2131363086;

    public static final int crm_buyer_summary_section = 2131363087;

    public static final int crm_contact_list = 2131363111;

    public static final int crm_content_container = 2131363114;

    public static final int crm_customer_lookup = 2131363135;

    public static final int crm_drop_down_container = 2131363140;

    public static final int crm_frequent_items_section_header = 2131363159;

    public static final int crm_frequent_items_section_rows = 2131363160;

    public static final int crm_frequent_items_section_view_all_button = 2131363161;

    public static final int crm_invoice_list = 2131363173;

    public static final int crm_invoice_progress_bar = 2131363174;

    public static final int crm_invoices_summary_section = 2131363175;

    public static final int crm_notes_all_notes = 2131363249;

    public static final int crm_notes_rows = 2131363250;

    public static final int crm_past_appointments_section = 2131363252;

    public static final int crm_personal_information_section = 2131363253;

    public static final int crm_profile_action_add_card_on_file = 2131363257;

    public static final int crm_profile_action_add_note = 2131363258;

    public static final int crm_profile_action_delete_customer = 2131363259;

    public static final int crm_profile_action_edit = 2131363260;

    public static final int crm_profile_action_exposed_action = 2131363261;

    public static final int crm_profile_action_merge_customer = 2131363262;

    public static final int crm_profile_action_new_sale = 2131363263;

    public static final int crm_profile_action_send_message = 2131363264;

    public static final int crm_profile_action_upload_file = 2131363265;

    public static final int crm_profile_container = 2131363273;

    public static final int crm_profile_footer_add_or_remove_button = 2131363274;

    public static final int crm_profile_footer_button_container = 2131363275;

    public static final int crm_profile_footer_message_button = 2131363276;

    public static final int crm_progress_bar = 2131363283;

    public static final int crm_recent_contacts = 2131363284;

    public static final int crm_recent_progress_bar = 2131363285;

    public static final int crm_recent_title = 2131363286;

    public static final int crm_review_for_merging_container = 2131363299;

    public static final int crm_savecard_new_customer = 2131363308;

    public static final int crm_search_box = 2131363309;

    public static final int crm_search_contacts = 2131363310;

    public static final int crm_search_create_new_button = 2131363311;

    public static final int crm_search_message = 2131363312;

    public static final int crm_search_progress_bar = 2131363313;

    public static final int crm_section_card_on_file = 2131363315;

    public static final int crm_section_files = 2131363316;

    public static final int crm_section_frequent_items = 2131363317;

    public static final int crm_section_header = 2131363318;

    public static final int crm_section_loyalty = 2131363319;

    public static final int crm_section_notes = 2131363320;

    public static final int crm_section_rewards = 2131363321;

    public static final int crm_section_rows = 2131363322;

    public static final int crm_simple_section_cta_button = 2131363329;

    public static final int crm_simple_section_header = 2131363330;

    public static final int crm_simple_section_rows = 2131363331;

    public static final int crm_upcoming_appointments_section = 2131363342;

    public static final int crm_view_customer = 2131363349;

    public static final int crm_view_customer_drop_down = 2131363350;

    public static final int customer_all_appointments_view = 2131363401;

    public static final int customer_invoice_view = 2131363406;

    public static final int dismiss_button = 2131363620;

    public static final int loyalty_dropdown_adjust_status = 2131364717;

    public static final int loyalty_dropdown_copy_phone = 2131364718;

    public static final int loyalty_dropdown_delete_account = 2131364719;

    public static final int loyalty_dropdown_edit_phone = 2131364720;

    public static final int loyalty_dropdown_send_status = 2131364721;

    public static final int loyalty_dropdown_transfer_account = 2131364722;

    public static final int loyalty_dropdown_view_expiring_points = 2131364723;

    public static final int loyalty_phone_number = 2131364759;

    public static final int loyalty_phone_update_hint = 2131364760;

    public static final int loyalty_section_header = 2131364784;

    public static final int loyalty_section_points = 2131364785;

    public static final int loyalty_section_rows = 2131364786;

    public static final int loyalty_section_see_all_rewards = 2131364787;

    public static final int non_stable_action_bar = 2131365038;

    public static final int profile_section_header = 2131365727;

    public static final int profile_section_rows = 2131365728;

    public static final int redeem_reward_tiers_list = 2131365912;

    public static final int rewards_section_bottom_button = 2131366009;

    public static final int rewards_section_coupon_rows = 2131366010;

    public static final int rewards_section_header = 2131366011;

    public static final int update_loyalty_phone_view_root = 2131366932;

    public static final int view_all_button = 2131367022;

    public static final int view_contents = 2131367035;

    private id() {
    }
  }

  public static final class layout {
    public static final int crm_bill_history_card_view = 2131558735;

    public static final int crm_customer_all_appointments_view = 2131558757;

    public static final int crm_customer_invoice_view = 2131558760;

    public static final int crm_frequent_item_section_row = 2131558779;

    public static final int crm_frequent_items_section_view = 2131558780;

    public static final int crm_notes_section_view_v2 = 2131558787;

    public static final int crm_review_customer_for_merging_view = 2131558797;

    public static final int crm_update_loyalty_phone = 2131558809;

    public static final int crm_v2_activity_list_section = 2131558810;

    public static final int crm_v2_choose_customer2_view = 2131558813;

    public static final int crm_v2_choose_customer_to_save_card_view = 2131558814;

    public static final int crm_v2_loyalty_section_dropdown_dialog = 2131558827;

    public static final int crm_v2_loyalty_section_view = 2131558828;

    public static final int crm_v2_profile_rows_and_button_section = 2131558838;

    public static final int crm_v2_profile_section_card_on_file = 2131558839;

    public static final int crm_v2_profile_smartlinerow = 2131558841;

    public static final int crm_v2_rewards_section_view = 2131558842;

    public static final int crm_v2_simple_section = 2131558844;

    public static final int crm_v2_smartlinerow_list_row = 2131558845;

    public static final int crm_v2_view_customer = 2131558848;

    public static final int crm_v2_view_customer_drop_down_container = 2131558849;

    public static final int crm_v2_view_customer_drop_down_content = 2131558850;

    private layout() {
    }
  }

  public static final class string {
    public static final int book_new_appointment_with_customer = 2131886711;

    public static final int book_new_appointment_with_customer_shortened = 2131886712;

    public static final int crm_activity_list_header_uppercase_v2 = 2131888118;

    public static final int crm_activity_list_view_all_v2 = 2131888120;

    public static final int crm_activity_summary_customer_since = 2131888121;

    public static final int crm_activity_summary_last_visited = 2131888122;

    public static final int crm_activity_summary_title_avg_spend = 2131888123;

    public static final int crm_activity_summary_visit_frequency = 2131888124;

    public static final int crm_activity_transaction_permission_error_message = 2131888125;

    public static final int crm_activity_transaction_permission_error_title = 2131888126;

    public static final int crm_add_note_label = 2131888141;

    public static final int crm_additional_info_title = 2131888150;

    public static final int crm_all_past_appointments_title = 2131888158;

    public static final int crm_all_upcoming_appointments_title = 2131888159;

    public static final int crm_book_appointment = 2131888163;

    public static final int crm_born_on_format = 2131888164;

    public static final int crm_buyer_summary_title = 2131888165;

    public static final int crm_cardonfile_addcard_button = 2131888167;

    public static final int crm_cardonfile_addcard_dropdown = 2131888168;

    public static final int crm_cardonfile_expiry = 2131888188;

    public static final int crm_cardonfile_expiry_phone = 2131888189;

    public static final int crm_cardonfile_expiry_tablet = 2131888190;

    public static final int crm_cardonfile_savecard_new_customer = 2131888196;

    public static final int crm_cardonfile_unlink_confirm = 2131888203;

    public static final int crm_cardonfile_unlink_confirm_body = 2131888204;

    public static final int crm_contact_deleting_error = 2131888244;

    public static final int crm_contact_loading_error = 2131888247;

    public static final int crm_coupons_and_rewards_void_confirm_plural = 2131888262;

    public static final int crm_coupons_and_rewards_void_confirm_single = 2131888263;

    public static final int crm_coupons_and_rewards_void_confirm_title = 2131888264;

    public static final int crm_coupons_uppercase = 2131888269;

    public static final int crm_coupons_view_all = 2131888270;

    public static final int crm_created = 2131888281;

    public static final int crm_creation_source_title = 2131888282;

    public static final int crm_creation_source_unknown = 2131888283;

    public static final int crm_delete_customer = 2131888316;

    public static final int crm_display_name_label = 2131888326;

    public static final int crm_edit_personal_information_label = 2131888341;

    public static final int crm_frequent_items_heading_uppercase = 2131888377;

    public static final int crm_frequent_items_section_all_items = 2131888379;

    public static final int crm_grouped_in_format = 2131888388;

    public static final int crm_invoice_details_all = 2131888398;

    public static final int crm_invoice_list_header = 2131888399;

    public static final int crm_invoice_row = 2131888400;

    public static final int crm_invoices_uppercase = 2131888401;

    public static final int crm_loyalty_delete_account_overflow = 2131888414;

    public static final int crm_loyalty_lifetime_points = 2131888419;

    public static final int crm_loyalty_member_since = 2131888420;

    public static final int crm_loyalty_program_null_state = 2131888421;

    public static final int crm_loyalty_program_phone = 2131888422;

    public static final int crm_loyalty_program_section_adjust_status = 2131888423;

    public static final int crm_loyalty_program_section_copy_phone = 2131888425;

    public static final int crm_loyalty_program_section_edit_phone = 2131888426;

    public static final int crm_loyalty_program_section_header_uppercase = 2131888427;

    public static final int crm_loyalty_program_section_see_all_reward_tiers = 2131888428;

    public static final int crm_loyalty_program_section_send_status = 2131888429;

    public static final int crm_loyalty_program_section_send_status_body = 2131888430;

    public static final int crm_loyalty_program_section_send_status_confirm = 2131888431;

    public static final int crm_loyalty_program_section_view_expiring_points = 2131888432;

    public static final int crm_loyalty_program_section_view_expiring_points_empty = 2131888433;

    public static final int crm_loyalty_program_section_view_expiring_points_error = 2131888434;

    public static final int crm_loyalty_transfer_account = 2131888438;

    public static final int crm_loyalty_transfer_account_overflow = 2131888439;

    public static final int crm_loyalty_transfer_account_short = 2131888440;

    public static final int crm_loyalty_transferring_account = 2131888441;

    public static final int crm_loyalty_transferring_failure = 2131888442;

    public static final int crm_loyalty_transferring_success = 2131888443;

    public static final int crm_merge_customer_profile_label = 2131888446;

    public static final int crm_merge_customers_label = 2131888448;

    public static final int crm_merge_label = 2131888449;

    public static final int crm_merged_customers_format = 2131888450;

    public static final int crm_merging_customers_error = 2131888451;

    public static final int crm_merging_customers_format = 2131888452;

    public static final int crm_notes_section_all_notes = 2131888461;

    public static final int crm_notes_section_header_uppercase = 2131888462;

    public static final int crm_open_menu = 2131888463;

    public static final int crm_profile_attachments_add_files = 2131888474;

    public static final int crm_profile_attachments_header_uppercase = 2131888485;

    public static final int crm_profile_attachments_upload_files = 2131888494;

    public static final int crm_remove_customer_from_estimate = 2131888510;

    public static final int crm_remove_customer_from_estimate_shortened = 2131888511;

    public static final int crm_remove_customer_from_invoice = 2131888512;

    public static final int crm_remove_customer_from_invoice_shortened = 2131888513;

    public static final int crm_remove_customer_from_sale = 2131888514;

    public static final int crm_remove_customer_from_sale_shortened = 2131888515;

    public static final int crm_section_view_all = 2131888531;

    public static final int crm_send_message_label = 2131888545;

    public static final int crm_update_loyalty_conflict_message = 2131888556;

    public static final int crm_update_loyalty_conflict_negative = 2131888557;

    public static final int crm_update_loyalty_conflict_neutral = 2131888558;

    public static final int crm_update_loyalty_conflict_positive = 2131888559;

    public static final int crm_update_loyalty_conflict_title = 2131888560;

    public static final int crm_update_loyalty_phone_error = 2131888561;

    public static final int crm_update_loyalty_phone_hint = 2131888562;

    public static final int crm_update_loyalty_phone_title = 2131888563;

    public static final int new_sale_with_customer = 2131891546;

    public static final int new_sale_with_customer_shortened = 2131891547;

    public static final int no = 2131891559;

    public static final int outstanding = 2131892500;

    public static final int uppercase_card_on_file = 2131895045;

    public static final int yes = 2131895288;

    private string() {
    }
  }
}
