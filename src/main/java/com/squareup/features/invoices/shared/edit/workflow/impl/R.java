package com.squareup.features.invoices.shared.edit.workflow.impl;

public final class R {
  private R() {
  }

  public static final class array {
    public static final int invoice_file_attachment_sources = 2130903082;

    private array() {
    }
  }

  public static final class color {
    public static final int payment_request_amount_invalid = 2131100701;

    public static final int payment_request_reminder_helper_text_color = 2131100702;

    private color() {
    }
  }

  public static final class dimen {
    public static final int custom_field_top_spacing = 2131165579;

    public static final int invoice_payment_request_toggle_size = 2131165830;

    public static final int payment_request_row_description_start_padding = 2131166710;

    public static final int payment_request_row_number_box_width = 2131166711;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int bell = 2131230955;

    public static final int blank_file = 2131230958;

    public static final int crossed_out_bell = 2131231105;

    public static final int invoice_calendar_divider = 2131231584;

    public static final int pdf_icon = 2131232200;

    private drawable() {
    }
  }

  public static final class id {
    public static final int add_another_payment_button = 2131362204;

    public static final int automatic_reminders_container = 2131362395;

    public static final int automatic_reminders_explanation = 2131362396;

    public static final int blank_icon = 2131362512;

    public static final int calendar_view = 2131362637;

    public static final int choose_days_offset = 2131362864;

    public static final int confirmation_glyph_message = 2131362961;

    public static final int date_options = 2131363456;

    public static final int delivery_method_container = 2131363489;

    public static final int delivery_method_options = 2131363490;

    public static final int delivery_methods_recycler = 2131363491;

    public static final int description_row = 2131363526;

    public static final int disabled_text_box = 2131363589;

    public static final int edit_payment_request_due_row = 2131363764;

    public static final int edit_payment_request_header_subtitle = 2131363765;

    public static final int edit_payment_request_header_title = 2131363766;

    public static final int edit_payment_request_reminder_helper_text = 2131363767;

    public static final int edit_payment_request_reminder_row = 2131363768;

    public static final int edit_photo_error_message = 2131363770;

    public static final int edit_photo_image = 2131363772;

    public static final int edit_photo_progress = 2131363773;

    public static final int email_option = 2131363888;

    public static final int emails_container = 2131363900;

    public static final int file_name = 2131364045;

    public static final int fixed_amount_button = 2131364068;

    public static final int fixed_text_box = 2131364072;

    public static final int image_container = 2131364366;

    public static final int image_icon_animator = 2131364367;

    public static final int invoice_add_reminder = 2131364431;

    public static final int invoice_automatic_reminders_list_container = 2131364433;

    public static final int invoice_automatic_reminders_toggle = 2131364434;

    public static final int invoice_date_options = 2131364436;

    public static final int invoice_details_id = 2131364454;

    public static final int invoice_details_message = 2131364455;

    public static final int invoice_details_title = 2131364456;

    public static final int invoice_reminder_custom_message = 2131364491;

    public static final int invoice_remove_reminder = 2131364493;

    public static final int legal_message = 2131364611;

    public static final int loading_instruments = 2131364675;

    public static final int manual_option = 2131364827;

    public static final int message = 2131364893;

    public static final int null_state_message = 2131365075;

    public static final int number_box = 2131365079;

    public static final int option_after_date = 2131365133;

    public static final int option_before_date = 2131365134;

    public static final int option_on_date = 2131365136;

    public static final int payment_plan_section_helper = 2131365543;

    public static final int pdf_icon = 2131365577;

    public static final int percentage_button = 2131365585;

    public static final int percentage_text_box = 2131365588;

    public static final int radio_group = 2131365831;

    public static final int remove_attachment_button = 2131365961;

    public static final int remove_payment_request_button = 2131365962;

    public static final int request_deposit_toggle = 2131365977;

    public static final int row_container = 2131366037;

    public static final int save_message_as_default_toggle = 2131366117;

    public static final int section_container = 2131366206;

    public static final int section_header = 2131366207;

    public static final int split_balance_toggle = 2131366392;

    public static final int tap_to_preview_container = 2131366600;

    public static final int uploaded_time_stamp = 2131366950;

    private id() {
    }
  }

  public static final class layout {
    public static final int additional_recipients_view = 2131558483;

    public static final int choose_date_view = 2131558670;

    public static final int confirmation_view = 2131558710;

    public static final int custom_date_view = 2131558861;

    public static final int edit_invoice_v2_invoice_detail_view = 2131558969;

    public static final int edit_payment_request_v2_screen = 2131558998;

    public static final int edit_payment_schedule_screen = 2131558999;

    public static final int invoice_attachment_view = 2131559223;

    public static final int invoice_automatic_reminder_edit_view = 2131559224;

    public static final int invoice_automatic_reminders_list_view = 2131559225;

    public static final int invoice_delivery_method_view = 2131559234;

    public static final int pay_invoice_email_row_view = 2131559636;

    public static final int pay_invoice_email_row_view_no_plus = 2131559637;

    public static final int payment_plan_section = 2131559649;

    public static final int payment_plan_section_contents = 2131559650;

    public static final int payment_request_row = 2131559653;

    public static final int payment_request_row_contents = 2131559654;

    public static final int preview_attachment_content = 2131559680;

    private layout() {
    }
  }

  public static final class string {
    public static final int add_another_payment = 2131886268;

    public static final int add_recipients_title = 2131886315;

    public static final int additional_email_to_cc = 2131886330;

    public static final int additional_recipients_email_validation_button_text = 2131886334;

    public static final int additional_recipients_email_validation_error_message = 2131886335;

    public static final int additional_recipients_email_validation_error_title = 2131886336;

    public static final int additional_recipients_helper = 2131886337;

    public static final int balance_split_all_caps = 2131886600;

    public static final int custom_field_hint_optional = 2131888589;

    public static final int custom_field_hint_title = 2131888590;

    public static final int custom_field_place_above_items = 2131888591;

    public static final int custom_field_place_below_items = 2131888592;

    public static final int custom_field_remove = 2131888593;

    public static final int custom_field_save = 2131888594;

    public static final int custom_field_title = 2131888595;

    public static final int deposit_request_all_caps = 2131888719;

    public static final int edit_balance_title = 2131889037;

    public static final int edit_deposit_title = 2131889040;

    public static final int edit_payment_title = 2131889165;

    public static final int estimate_details_title = 2131889558;

    public static final int external_file_viewing_failed = 2131889639;

    public static final int image_attachment = 2131890034;

    public static final int image_upload = 2131890035;

    public static final int invalid_reminder_in_past = 2131890131;

    public static final int invalid_reminder_on_invoice_send_date = 2131890132;

    public static final int invalid_reminder_prior_to_send_date = 2131890133;

    public static final int invoice_add_attachment = 2131890143;

    public static final int invoice_add_message = 2131890144;

    public static final int invoice_add_reminder = 2131890145;

    public static final int invoice_attachment_legal_disclaimer = 2131890151;

    public static final int invoice_automatic_reminders_explanation = 2131890159;

    public static final int invoice_automatic_reminders_schedule_for = 2131890161;

    public static final int invoice_automatic_reminders_sent_on = 2131890162;

    public static final int invoice_automatic_reminders_wont_be_sent_after_paid = 2131890163;

    public static final int invoice_charge_cof = 2131890168;

    public static final int invoice_choose_charge_date = 2131890173;

    public static final int invoice_choose_contact = 2131890174;

    public static final int invoice_choose_due_date = 2131890175;

    public static final int invoice_choose_send_date = 2131890176;

    public static final int invoice_choose_start_date = 2131890177;

    public static final int invoice_details_title = 2131890237;

    public static final int invoice_file_attachment_size_limit_description = 2131890274;

    public static final int invoice_file_attachment_size_limit_title = 2131890275;

    public static final int invoice_file_attachment_source_attach_pdf = 2131890276;

    public static final int invoice_hint_id = 2131890287;

    public static final int invoice_hint_recipient_email = 2131890288;

    public static final int invoice_hint_title = 2131890289;

    public static final int invoice_image_download_failed = 2131890292;

    public static final int invoice_message = 2131890298;

    public static final int invoice_reminder = 2131890347;

    public static final int invoice_reminder_send_after_due_date = 2131890350;

    public static final int invoice_reminder_send_after_due_date_option = 2131890351;

    public static final int invoice_reminder_send_after_due_date_plural_option = 2131890352;

    public static final int invoice_reminder_send_before_due_date = 2131890353;

    public static final int invoice_reminder_send_before_due_date_option = 2131890354;

    public static final int invoice_reminder_send_before_due_date_plural_option = 2131890355;

    public static final int invoice_reminder_send_on_date = 2131890356;

    public static final int invoice_remove_reminder = 2131890359;

    public static final int invoice_send_automatic_reminders = 2131890384;

    public static final int invoice_set_default_message_error = 2131890394;

    public static final int invoice_unable_to_load_image = 2131890415;

    public static final int multiple_charge_dates = 2131891497;

    public static final int multiple_due_dates = 2131891498;

    public static final int multiple_reminder_schedules = 2131891504;

    public static final int no_email_reminders_message = 2131891568;

    public static final int payment_request_balance_charge_date = 2131892750;

    public static final int payment_request_balance_due_date = 2131892751;

    public static final int payment_request_deposit_charge_date = 2131892754;

    public static final int payment_request_deposit_due_date = 2131892755;

    public static final int payment_request_payment_charge_date = 2131892762;

    public static final int payment_request_payment_due_date = 2131892763;

    public static final int payment_schedule = 2131892764;

    public static final int payment_schedule_balance_section_money = 2131892765;

    public static final int payment_schedule_balance_section_percentage = 2131892766;

    public static final int payment_schedule_deposit_section = 2131892767;

    public static final int payment_schedule_null_state = 2131892769;

    public static final int payment_schedule_validation_balance_high = 2131892770;

    public static final int payment_schedule_validation_balance_high_money = 2131892771;

    public static final int payment_schedule_validation_balance_low = 2131892772;

    public static final int payment_schedule_validation_balance_low_body = 2131892773;

    public static final int payment_schedule_validation_balance_one_hundred_percent = 2131892774;

    public static final int payment_schedule_validation_conflicting_due_date = 2131892775;

    public static final int payment_schedule_validation_conflicting_due_dates_body = 2131892776;

    public static final int payment_schedule_validation_deposit_after_balance = 2131892777;

    public static final int payment_schedule_validation_invalid_amount = 2131892778;

    public static final int payment_schedule_validation_invalid_amount_body = 2131892779;

    public static final int percentage_of_invoice_balance = 2131892854;

    public static final int percentage_of_invoice_total = 2131892855;

    public static final int reminder_save_error_duplicate_days_body = 2131893534;

    public static final int reminder_save_error_duplicate_days_title = 2131893535;

    public static final int reminder_scheduled_description = 2131893536;

    public static final int reminders_off_description = 2131893537;

    public static final int reminders_scheduled_description = 2131893538;

    public static final int remove_invoice_attachment = 2131893542;

    public static final int remove_invoice_attachment_confirm = 2131893543;

    public static final int remove_payment_request = 2131893544;

    public static final int request_initial_deposit = 2131893581;

    public static final int save_message_as_default = 2131893818;

    public static final int service_date_recurring_in_14_days = 2131893990;

    public static final int service_date_recurring_in_30_days = 2131893991;

    public static final int service_date_recurring_in_7_days = 2131893992;

    public static final int split_balance_into_milestones = 2131894178;

    public static final int standalone_percent_character = 2131894416;

    public static final int tap_to_preview_file = 2131894562;

    public static final int turn_off_reminders_body = 2131894901;

    public static final int turn_off_reminders_title = 2131894902;

    public static final int update_image = 2131895023;

    public static final int upload_failed_default = 2131895031;

    public static final int upload_success = 2131895032;

    public static final int uploaded_at_time_stamp = 2131895037;

    public static final int uppercase_edit_invoice_details_title_id = 2131895072;

    public static final int uppercase_invoice_file_name = 2131895099;

    public static final int within_hundred_fifty_days = 2131895273;

    public static final int within_hundred_twenty_days = 2131895274;

    public static final int within_ninety_days = 2131895275;

    public static final int within_sixty_days = 2131895276;

    public static final int within_thirty_days = 2131895277;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_PaymentSchedule_LimitedTrial = 2131952420;

    public static final int Widget_InvoiceReminder_Row_Icon = 2131952814;

    private style() {
    }
  }
}
