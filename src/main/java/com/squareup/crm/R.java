package com.squareup.crm;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int appointment_row_cancelled = 2131099695;

    public static final int appointment_row_past = 2131099696;

    public static final int appointment_row_upcoming = 2131099697;

    public static final int profile_row_text_link = 2131100721;

    private color() {
    }
  }

  public static final class dimen {
    public static final int crm_appointment_icon_font_size = 2131165559;

    public static final int crm_appointment_icon_size = 2131165560;

    public static final int crm_card_divider_height = 2131165562;

    public static final int crm_contact_list_padding = 2131165563;

    public static final int crm_customer_unit_label_row_height = 2131165571;

    public static final int crm_customer_unit_row_height = 2131165572;

    public static final int crm_customer_unit_row_text_margin = 2131165573;

    public static final int crm_initial_circle_nonscaling_text_size = 2131165576;

    public static final int crm_initial_circle_size = 2131165577;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int conversation_bubble_left = 2131231066;

    public static final int conversation_bubble_right = 2131231067;

    public static final int crm_action_arrow = 2131231083;

    public static final int crm_action_close = 2131231084;

    public static final int crm_action_overflow = 2131231085;

    public static final int crm_appointment_cancelled = 2131231086;

    public static final int crm_appointment_no_show = 2131231087;

    public static final int crm_card_divider = 2131231088;

    public static final int crm_down_action_arrow = 2131231089;

    public static final int crm_file_document = 2131231090;

    public static final int crm_file_image = 2131231091;

    public static final int crm_initial_circle_bg = 2131231092;

    public static final int crm_payment_amex = 2131231094;

    public static final int crm_payment_dinersclub = 2131231095;

    public static final int crm_payment_discover = 2131231096;

    public static final int crm_payment_generic = 2131231097;

    public static final int crm_payment_giftcard = 2131231098;

    public static final int crm_payment_interac = 2131231099;

    public static final int crm_payment_jcb = 2131231100;

    public static final int crm_payment_mastercard = 2131231101;

    public static final int crm_payment_unionpay = 2131231102;

    public static final int crm_payment_visa = 2131231103;

    public static final int crm_right_action_arrow = 2131231104;

    private drawable() {
    }
  }

  public static final class id {
    public static final int checkable = 2131362793;

    public static final int chevron = 2131362849;

    public static final int crm_add_coupon_row_title = 2131363069;

    public static final int crm_cardonfile_card_glyph = 2131363091;

    public static final int crm_cardonfile_card_name = 2131363092;

    public static final int crm_cardonfile_card_status = 2131363093;

    public static final int crm_cardonfile_unlink_card_button = 2131363104;

    public static final int crm_contact_list_bottom_row_message = 2131363112;

    public static final int crm_contact_list_bottom_row_progress = 2131363113;

    public static final int crm_create_new_customer = 2131363123;

    public static final int crm_customer_check_circle = 2131363128;

    public static final int crm_customer_contact_info = 2131363129;

    public static final int crm_customer_contact_line_pii_wrapper = 2131363130;

    public static final int crm_customer_display_name = 2131363131;

    public static final int crm_customer_display_name_pii_wrapper = 2131363132;

    public static final int crm_customer_initial_circle = 2131363133;

    public static final int crm_customer_initial_circle_container = 2131363134;

    public static final int crm_customer_name_pii_wrapper = 2131363136;

    public static final int crm_customer_status_line = 2131363137;

    public static final int crm_group_name_field = 2131363166;

    public static final int crm_initial_circle_frame_layout = 2131363170;

    public static final int crm_initial_circle_text = 2131363171;

    public static final int crm_line_data_row_help_link = 2131363177;

    public static final int crm_line_data_row_info = 2131363178;

    public static final int crm_line_data_row_title = 2131363179;

    public static final int crm_list_header_row = 2131363180;

    public static final int crm_list_header_row_text = 2131363181;

    public static final int crm_loyalty_phone_check = 2131363182;

    public static final int crm_loyalty_phone_number = 2131363183;

    public static final int crm_message_creator_timestamp = 2131363212;

    public static final int crm_message_left = 2131363216;

    public static final int crm_message_right = 2131363217;

    public static final int crm_note_row_contents = 2131363245;

    public static final int crm_note_row_creator_timestamp = 2131363246;

    public static final int crm_note_row_note = 2131363247;

    public static final int crm_note_row_reminder = 2131363248;

    public static final int crm_profile_section_header_action = 2131363277;

    public static final int crm_profile_section_header_divider = 2131363278;

    public static final int crm_profile_section_header_dropdown = 2131363279;

    public static final int crm_profile_section_header_right_container = 2131363280;

    public static final int crm_profile_section_header_title = 2131363281;

    public static final int crm_remove_add_coupon_row = 2131363294;

    public static final int crm_search_box = 2131363309;

    public static final int crm_summary_title = 2131363336;

    public static final int crm_summary_value = 2131363337;

    public static final int crm_view_attribute_title = 2131363347;

    public static final int crm_view_attribute_value = 2131363348;

    public static final int customer_unit_row = 2131363432;

    public static final int icon = 2131364352;

    public static final int icon_image = 2131364356;

    public static final int icon_text = 2131364358;

    public static final int subtitle = 2131366547;

    public static final int title = 2131366747;

    private id() {
    }
  }

  public static final class integer {
    public static final int crm_company_max_length = 2131427349;

    public static final int crm_coupon_max_price = 2131427350;

    public static final int crm_custom_text_max_length = 2131427351;

    public static final int crm_email_max_length = 2131427353;

    public static final int crm_group_max_length = 2131427354;

    public static final int crm_name_max_length = 2131427356;

    public static final int crm_number_max_length = 2131427358;

    public static final int crm_personal_info_note_max_length = 2131427359;

    public static final int crm_personal_info_note_max_lines = 2131427360;

    public static final int crm_phone_max_length = 2131427361;

    public static final int crm_reference_id_max_length = 2131427362;

    public static final int crm_tax_id_max_length = 2131427363;

    public static final int crm_text_attribute_max_length = 2131427364;

    private integer() {
    }
  }

  public static final class layout {
    public static final int crm_add_coupon_row = 2131558728;

    public static final int crm_appointment_row = 2131558734;

    public static final int crm_contact_list_bottom_row = 2131558748;

    public static final int crm_conversation_coupon_right_row = 2131558750;

    public static final int crm_conversation_message_left_row = 2131558751;

    public static final int crm_conversation_message_right_row = 2131558752;

    public static final int crm_customer_lookup_view = 2131558764;

    public static final int crm_group_edit_view = 2131558781;

    public static final int crm_multi_select_row = 2131558785;

    public static final int crm_note_row = 2131558786;

    public static final int crm_recent_customer_row = 2131558794;

    public static final int crm_search_customer_row = 2131558800;

    public static final int crm_selectable_loyalty_phone_row = 2131558802;

    public static final int crm_single_select_row = 2131558805;

    public static final int crm_summary_row = 2131558807;

    public static final int crm_v2_cardonfile_card_row = 2131558812;

    public static final int crm_v2_contact_list_top_row_create_customer = 2131558815;

    public static final int crm_v2_customer_unit_row = 2131558818;

    public static final int crm_v2_initial_circle_view = 2131558825;

    public static final int crm_v2_list_header_row = 2131558826;

    public static final int crm_v2_profile_line_data_row = 2131558837;

    public static final int crm_v2_profile_section_header = 2131558840;

    public static final int crm_view_customer_attribute_row = 2131558853;

    private layout() {
    }
  }

  public static final class string {
    public static final int card_on_file_expired = 2131887203;

    public static final int crm_cardonfile_savecard_save_failure = 2131888197;

    public static final int crm_cardonfile_savecard_save_failure_subtitle = 2131888198;

    public static final int crm_cardonfile_savecard_saved = 2131888199;

    public static final int crm_cardonfile_savecard_saving = 2131888200;

    public static final int crm_cardonfile_unlink_card_content_description = 2131888202;

    public static final int crm_contact_search_empty = 2131888249;

    public static final int crm_contact_search_error = 2131888250;

    public static final int crm_coupon_creation = 2131888254;

    public static final int crm_coupon_details = 2131888255;

    public static final int crm_coupon_expiration = 2131888256;

    public static final int crm_coupon_redeemed_date = 2131888257;

    public static final int crm_create_new_customer_label = 2131888277;

    public static final int crm_create_new_customer_label_format = 2131888278;

    public static final int crm_customer_name_row_content_description = 2131888304;

    public static final int crm_failed_to_load_customers = 2131888361;

    public static final int crm_field_masked_help_link = 2131888368;

    public static final int crm_group_name_hint = 2131888386;

    public static final int crm_masked_field_learn_more_url = 2131888445;

    public static final int crm_profile_attachments_filename_template = 2131888482;

    public static final int crm_recent_header_uppercase = 2131888498;

    public static final int crm_reminder_row = 2131888507;

    public static final int crm_search_customers_hint = 2131888529;

    public static final int crm_search_customers_hint_filtering = 2131888530;

    public static final int customer_unit_contact_info_format = 2131888628;

    private string() {
    }
  }

  public static final class style {
    public static final int Widget_Crm_DropDownItem = 2131952787;

    public static final int Widget_Crm_DropDownRootContainer = 2131952788;

    public static final int Widget_Crm_ViewProfileSection = 2131952789;

    public static final int Widget_Marin_ListItem_Checked_NoPadding = 2131952994;

    public static final int Widget_Marin_TextView_ConversationBubbleLeft = 2131953042;

    public static final int Widget_Marin_TextView_ConversationBubbleRight = 2131953043;

    private style() {
    }
  }
}
