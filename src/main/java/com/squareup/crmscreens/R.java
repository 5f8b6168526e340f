package com.squareup.crmscreens;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int crm_messaging_input_gap = 2131165578;
  }

  public static final class id {
    private id() {
    }

    public static final int add_coupon_row = 2131362205;

    public static final int adjust_points_amount = 2131362288;

    public static final int adjust_points_content = 2131362289;

    public static final int adjust_points_reason_1 = 2131362290;

    public static final int adjust_points_reason_2 = 2131362291;

    public static final int adjust_points_reason_3 = 2131362292;

    public static final int adjust_points_reason_title = 2131362293;

    public static final int crm_activity_list = 2131363065;

    public static final int crm_activity_progress_bar = 2131363067;

    public static final int crm_add_coupon_button = 2131363068;

    public static final int crm_add_points_button = 2131363071;

    public static final int crm_all_frequent_items_header = 2131363073;

    public static final int crm_all_frequent_items_rows = 2131363074;

    public static final int crm_all_frequent_items_view = 2131363075;

    public static final int crm_all_notes_rows = 2131363076;

    public static final int crm_bill_history_button = 2131363079;

    public static final int crm_birthday_picker = 2131363081;

    public static final int crm_birthday_picker_date_picker = 2131363082;

    public static final int crm_birthday_picker_provide_year = 2131363083;

    public static final int crm_birthday_picker_provide_year_check = 2131363084;

    public static final int crm_conversation = 2131363115;

    public static final int crm_conversation_card_screen = 2131363116;

    public static final int crm_conversation_rows = 2131363117;

    public static final int crm_coupon_check_row = 2131363118;

    public static final int crm_coupon_container = 2131363119;

    public static final int crm_coupon_row = 2131363120;

    public static final int crm_create_note = 2131363124;

    public static final int crm_create_note_reminder = 2131363125;

    public static final int crm_current_balance_calculation = 2131363126;

    public static final int crm_delete_note_button = 2131363139;

    public static final int crm_expiring_points = 2131363147;

    public static final int crm_expiring_points_row = 2131363148;

    public static final int crm_group_edit = 2131363162;

    public static final int crm_manage_coupons = 2131363184;

    public static final int crm_message_divider = 2131363213;

    public static final int crm_message_edit = 2131363214;

    public static final int crm_message_input = 2131363215;

    public static final int crm_note_message_left = 2131363243;

    public static final int crm_note_message_right = 2131363244;

    public static final int crm_points_balance_title = 2131363256;

    public static final int crm_progress_bar = 2131363283;

    public static final int crm_reminder_one_month = 2131363291;

    public static final int crm_reminder_one_week = 2131363292;

    public static final int crm_reminder_tomorrow = 2131363293;

    public static final int crm_remove_points_button = 2131363297;

    public static final int crm_remove_reminder = 2131363298;

    public static final int crm_see_all_loyalty_tiers = 2131363323;

    public static final int crm_see_all_loyalty_tiers_list = 2131363324;

    public static final int crm_send_message_button = 2131363327;

    public static final int crm_send_message_disclaimer = 2131363328;

    public static final int crm_view_all_coupons_and_rewards = 2131363346;

    public static final int crm_view_note_body = 2131363351;

    public static final int crm_view_note_creator_timestamp = 2131363352;

    public static final int crm_view_note_reminder = 2131363353;

    public static final int expiring_points_list = 2131364010;

    public static final int expiring_points_policy = 2131364011;

    public static final int hud_glyph = 2131364347;

    public static final int hud_progress = 2131364349;

    public static final int hud_text = 2131364350;

    public static final int manage_coupons_and_rewards_list = 2131364819;

    public static final int message_container = 2131364898;

    public static final int message_container_bottom = 2131364899;

    public static final int price_input_field = 2131365681;

    public static final int reason_checkable_group = 2131365864;

    public static final int reminder_date = 2131365959;

    public static final int reminder_time = 2131365960;

    public static final int reward_row = 2131365999;

    public static final int reward_row_action_layout = 2131366001;

    public static final int reward_row_action_text = 2131366002;

    public static final int reward_row_counter_view = 2131366003;

    public static final int reward_row_subtitle = 2131366006;

    public static final int reward_row_title = 2131366007;

    public static final int sms_disclaimer = 2131366344;

    public static final int view_all_coupons_and_rewards_list = 2131367023;

    public static final int view_all_coupons_and_rewards_row = 2131367024;
  }

  public static final class integer {
    private integer() {
    }

    public static final int crm_note_max_length = 2131427357;
  }

  public static final class layout {
    private layout() {
    }

    public static final int compact_loyalty_reward_row = 2131558680;

    public static final int crm_activity_list_row = 2131558727;

    public static final int crm_add_coupon_view = 2131558729;

    public static final int crm_adjust_points = 2131558731;

    public static final int crm_all_frequent_items_view = 2131558732;

    public static final int crm_all_notes_view = 2131558733;

    public static final int crm_birthday_picker_view = 2131558736;

    public static final int crm_birthday_popup = 2131558737;

    public static final int crm_conversation_card_view = 2131558749;

    public static final int crm_conversation_view = 2131558753;

    public static final int crm_create_group_view = 2131558754;

    public static final int crm_create_note_view = 2131558755;

    public static final int crm_customer_activity_view = 2131558756;

    public static final int crm_frequent_item_row = 2131558778;

    public static final int crm_reminder_view = 2131558795;

    public static final int crm_send_message_view = 2131558803;

    public static final int crm_v2_expiring_points_row = 2131558820;

    public static final int crm_v2_expiring_points_view = 2131558821;

    public static final int crm_v2_manage_coupons_and_rewards_row_checkable = 2131558829;

    public static final int crm_v2_manage_coupons_and_rewards_row_uncheckable = 2131558830;

    public static final int crm_v2_manage_coupons_and_rewards_screen = 2131558831;

    public static final int crm_v2_see_all_reward_tiers = 2131558843;

    public static final int crm_v2_view_all_coupons_and_rewards_row = 2131558846;

    public static final int crm_v2_view_all_coupons_and_rewards_screen = 2131558847;

    public static final int crm_view_loyalty_balance = 2131558854;

    public static final int crm_view_note_view = 2131558855;

    public static final int hud_progress_view = 2131559208;
  }

  public static final class string {
    private string() {
    }

    public static final int crm_activity_list_header_v2 = 2131888119;

    public static final int crm_add_coupon = 2131888127;

    public static final int crm_add_coupon_amount = 2131888128;

    public static final int crm_add_coupon_disclaimer = 2131888129;

    public static final int crm_add_note_hint = 2131888140;

    public static final int crm_address_header = 2131888152;

    public static final int crm_adjust_points_add = 2131888153;

    public static final int crm_adjust_points_remove = 2131888154;

    public static final int crm_adjust_points_title = 2131888155;

    public static final int crm_adjust_punches_error = 2131888156;

    public static final int crm_all_notes_title = 2131888157;

    public static final int crm_birthday_header = 2131888161;

    public static final int crm_birthday_picker_provide_year = 2131888162;

    public static final int crm_cancel = 2131888166;

    public static final int crm_cardonfile_unlink_failed = 2131888205;

    public static final int crm_cardonfile_unlink_loading = 2131888206;

    public static final int crm_cardonfile_unlink_success = 2131888207;

    public static final int crm_comment_negative_feedback = 2131888225;

    public static final int crm_comment_positive_feedback = 2131888226;

    public static final int crm_company_hint = 2131888227;

    public static final int crm_confirm_customer_deletion_one_details = 2131888230;

    public static final int crm_confirm_customer_deletion_one_details_loyalty_sms = 2131888231;

    public static final int crm_conversation_loading_error = 2131888251;

    public static final int crm_conversation_no_response_error = 2131888252;

    public static final int crm_coupons_and_rewards_manage_action = 2131888258;

    public static final int crm_coupons_and_rewards_manage_title = 2131888259;

    public static final int crm_coupons_and_rewards_view_all_title = 2131888260;

    public static final int crm_coupons_and_rewards_void_action = 2131888261;

    public static final int crm_coupons_and_rewards_void_error = 2131888265;

    public static final int crm_coupons_and_rewards_void_result_plural = 2131888266;

    public static final int crm_coupons_and_rewards_void_result_single = 2131888267;

    public static final int crm_coupons_and_rewards_void_voiding = 2131888268;

    public static final int crm_create_group_title = 2131888274;

    public static final int crm_create_note_title = 2131888280;

    public static final int crm_delete = 2131888314;

    public static final int crm_delete_confirmation_title = 2131888315;

    public static final int crm_delete_note_label = 2131888321;

    public static final int crm_delete_note_label_confirm = 2131888322;

    public static final int crm_email_hint = 2131888355;

    public static final int crm_frequent_items_heading = 2131888376;

    public static final int crm_frequent_items_last_year = 2131888378;

    public static final int crm_frequent_items_subtitle_format = 2131888380;

    public static final int crm_frequent_items_subtitle_purchase_plural = 2131888381;

    public static final int crm_frequent_items_subtitle_purchase_singular = 2131888382;

    public static final int crm_frequent_items_uncategorized = 2131888383;

    public static final int crm_group_saving_error = 2131888387;

    public static final int crm_groups_hint = 2131888393;

    public static final int crm_loyalty_adjust_status_add = 2131888402;

    public static final int crm_loyalty_adjust_status_add_reason_one = 2131888403;

    public static final int crm_loyalty_adjust_status_add_reason_title = 2131888404;

    public static final int crm_loyalty_adjust_status_add_reason_two = 2131888405;

    public static final int crm_loyalty_adjust_status_remove = 2131888406;

    public static final int crm_loyalty_adjust_status_remove_reason_one = 2131888407;

    public static final int crm_loyalty_adjust_status_remove_reason_three = 2131888408;

    public static final int crm_loyalty_adjust_status_remove_reason_title = 2131888409;

    public static final int crm_loyalty_adjust_status_remove_reason_two = 2131888410;

    public static final int crm_loyalty_adjust_status_sms_disclaimer = 2131888411;

    public static final int crm_loyalty_delete_account_body = 2131888412;

    public static final int crm_loyalty_delete_account_body_sms_warning = 2131888413;

    public static final int crm_loyalty_delete_account_title = 2131888415;

    public static final int crm_loyalty_deleting_account = 2131888416;

    public static final int crm_loyalty_deleting_failure = 2131888417;

    public static final int crm_loyalty_deleting_success = 2131888418;

    public static final int crm_loyalty_program_section_all_loyalty_rewards = 2131888424;

    public static final int crm_loyalty_program_section_view_expiring_points_title = 2131888435;

    public static final int crm_loyalty_program_section_view_expiring_points_value = 2131888436;

    public static final int crm_loyalty_redeem_row_action = 2131888437;

    public static final int crm_no_comment_negative_feedback = 2131888454;

    public static final int crm_no_comment_positive_feedback = 2131888455;

    public static final int crm_note_char_max = 2131888456;

    public static final int crm_note_creator_timestamp = 2131888457;

    public static final int crm_note_deleting_error = 2131888458;

    public static final int crm_note_header = 2131888459;

    public static final int crm_note_saving_error = 2131888460;

    public static final int crm_other_information_edit_uppercase = 2131888464;

    public static final int crm_personal_information_header_uppercase = 2131888465;

    public static final int crm_phone_hint = 2131888466;

    public static final int crm_points_add = 2131888467;

    public static final int crm_points_balance = 2131888468;

    public static final int crm_points_current_unadjusted_balance = 2131888469;

    public static final int crm_points_earned_format = 2131888470;

    public static final int crm_points_negative_adjusted_balance = 2131888471;

    public static final int crm_points_positive_adjusted_balance = 2131888472;

    public static final int crm_points_remove = 2131888473;

    public static final int crm_reference_id_hint = 2131888499;

    public static final int crm_reminder = 2131888500;

    public static final int crm_reminder_none = 2131888501;

    public static final int crm_reminder_one_day = 2131888502;

    public static final int crm_reminder_one_month = 2131888503;

    public static final int crm_reminder_one_week = 2131888504;

    public static final int crm_reminder_remove = 2131888505;

    public static final int crm_reminder_remove_confirm = 2131888506;

    public static final int crm_reminder_tomorrow = 2131888508;

    public static final int crm_send_message_disclaimer = 2131888541;

    public static final int crm_send_message_disclaimer_ca = 2131888542;

    public static final int crm_send_message_error = 2131888543;

    public static final int crm_send_message_hint = 2131888544;

    public static final int crm_send_message_send = 2131888546;

    public static final int crm_send_message_title = 2131888547;

    public static final int crm_view_note_title = 2131888568;

    public static final int feedback_url = 2131889692;

    public static final int loyalty_url = 2131891177;

    public static final int relative_url = 2131893531;

    public static final int remove = 2131893539;

    public static final int transactions_url = 2131894783;
  }
}
