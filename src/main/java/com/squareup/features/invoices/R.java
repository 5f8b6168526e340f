package com.squareup.features.invoices;

public final class R {
  private R() {
  }
  public static final class array {
    private array() {}

    public static final int invoice_file_attachment_sources = 2130903082;
  }

  public static final class color {
    private color() {}

    public static final int invoices_cart_cyan = 2131100151;

    public static final int invoices_cart_dark_gray = 2131100152;
  }

  public static final class drawable {
    private drawable() {}

    public static final int add_customer_row_icon = 2131230883;

    public static final int card_chip = 2131230997;

    public static final int card_chip_disabled = 2131230998;

    public static final int cart_entry_discount_icon = 2131231004;

    public static final int cart_entry_tax_icon = 2131231005;

    public static final int cart_entry_total_icon = 2131231006;

    public static final int custom_field_icon = 2131231106;

    public static final int customer_circle_background = 2131231107;

    public static final int hand_coin = 2131231360;

    public static final int hand_coin_pound = 2131231361;

    public static final int hand_coin_yen = 2131231362;

    public static final int invoice_calendar_divider = 2131231584;

    public static final int overflow_menu = 2131232160;

    public static final int reminders_row_icon = 2131232281;

    public static final int send_row_icon = 2131232314;

    public static final int share_row_icon = 2131232333;
  }

  public static final class id {
    private id() {}

    public static final int big_text_header = 2131362499;

    public static final int choose_days = 2131362863;

    public static final int choose_interval_unit = 2131362867;

    public static final int confirmation_glyph_message = 2131362961;

    public static final int copy_link = 2131363012;

    public static final int edit_invoice_1_container = 2131363698;

    public static final int edit_invoice_2_container = 2131363699;

    public static final int edit_invoice_bottom_button = 2131363700;

    public static final int edit_invoice_scroll_view = 2131363701;

    public static final int edit_invoice_v2_confirmation = 2131363702;

    public static final int ends_date_calendar_view = 2131363953;

    public static final int ends_never = 2131363954;

    public static final int ends_number = 2131363955;

    public static final int ends_options = 2131363956;

    public static final int ends_set_date = 2131363957;

    public static final int frequency_options = 2131364101;

    public static final int interval_day = 2131364416;

    public static final int interval_month = 2131364417;

    public static final int interval_options = 2131364418;

    public static final int interval_week = 2131364419;

    public static final int interval_year = 2131364420;

    public static final int invoice_end_helper = 2131364457;

    public static final int invoice_frequency_helper = 2131364467;

    public static final int invoice_item_search = 2131364474;

    public static final int invoice_repeat_helper = 2131364494;

    public static final int more_options = 2131364944;

    public static final int one_time = 2131365121;

    public static final int payment_type_container = 2131365555;

    public static final int portable_library_list = 2131365651;

    public static final int record_payment_amount = 2131365901;

    public static final int record_payment_method = 2131365902;

    public static final int record_payment_method_container = 2131365903;

    public static final int record_payment_note = 2131365904;

    public static final int record_payment_send_receipt = 2131365905;

    public static final int recurrence_end = 2131365906;

    public static final int recurrence_options = 2131365907;

    public static final int recurring = 2131365908;

    public static final int repeat_every = 2131365967;

    public static final int share_link_email_sent_helper = 2131366279;
  }

  public static final class integer {
    private integer() {}

    public static final int record_payment_note_max_lines = 2131427412;
  }

  public static final class layout {
    private layout() {}

    public static final int add_payment_view = 2131558481;

    public static final int edit_invoice_1_view = 2131558966;

    public static final int edit_invoice_2_view = 2131558967;

    public static final int edit_invoice_v2_confirmation_view = 2131558968;

    public static final int ends_date_view = 2131559061;

    public static final int ends_view = 2131559062;

    public static final int invoices_item_select_card = 2131559262;

    public static final int overflow_view = 2131559605;

    public static final int record_payment_method_view = 2131559717;

    public static final int record_payment_view = 2131559718;

    public static final int recurring_frequency_view = 2131559719;

    public static final int repeat_every_view = 2131559728;
  }

  public static final class string {
    private string() {}

    public static final int accepted_payment_methods_bank_transfer = 2131886121;

    public static final int accepted_payment_methods_card = 2131886122;

    public static final int accepted_payment_methods_gift_card = 2131886123;

    public static final int accepted_payment_methods_title = 2131886124;

    public static final int add_additional_recipient_v2 = 2131886257;

    public static final int add_additional_recipient_v2_plural = 2131886258;

    public static final int add_additional_recipient_v2_single = 2131886259;

    public static final int add_another_custom_field = 2131886267;

    public static final int add_attachment = 2131886269;

    public static final int add_custom_field = 2131886272;

    public static final int add_payment_schedule = 2131886312;

    public static final int after_number = 2131886416;

    public static final int allow_automatic_payments_label = 2131886423;

    public static final int allow_automatic_payments_message = 2131886424;

    public static final int allow_automatic_payments_message_cof_rates = 2131886425;

    public static final int allow_automatic_payments_message_no_rates = 2131886426;

    public static final int allow_automatic_payments_message_with_min = 2131886427;

    public static final int attach_contract = 2131886476;

    public static final int attached_contracts_count_plural = 2131886477;

    public static final int attached_contracts_count_singular = 2131886478;

    public static final int bill_to_header = 2131886696;

    public static final int charge_amount_now = 2131887500;

    public static final int charge_amount_now_description = 2131887501;

    public static final int charge_now = 2131887502;

    public static final int charge_now_disabled_description = 2131887503;

    public static final int communication = 2131887626;

    public static final int days = 2131888692;

    public static final int details = 2131888778;

    public static final int details_header = 2131888781;

    public static final int do_not_charge_a_payment_method_on_file = 2131888988;

    public static final int edit_invoice_add_customer = 2131889057;

    public static final int edit_invoice_continue = 2131889058;

    public static final int edit_invoice_copy_link = 2131889059;

    public static final int end = 2131889479;

    public static final int invoice_allow_buyer_save_cof = 2131890146;

    public static final int invoice_automatic_payment_auto_enable_buyer_cof = 2131890152;

    public static final int invoice_automatic_payments = 2131890157;

    public static final int invoice_charge_cof_action = 2131890169;

    public static final int invoice_charged_title = 2131890172;

    public static final int invoice_created_before_invoices_plus_launch = 2131890181;

    public static final int invoice_created_during_invoices_plus = 2131890182;

    public static final int invoice_delivery_method = 2131890191;

    public static final int invoice_delivery_method_cof_default = 2131890192;

    public static final int invoice_delivery_method_select = 2131890196;

    public static final int invoice_each_invoice_charged = 2131890252;

    public static final int invoice_each_invoice_due = 2131890253;

    public static final int invoice_edit_charge_invoice = 2131890255;

    public static final int invoice_edit_create_invoice = 2131890256;

    public static final int invoice_edit_delete_draft = 2131890257;

    public static final int invoice_edit_delete_draft_confirm = 2131890258;

    public static final int invoice_edit_delete_draft_recurring_confirm = 2131890259;

    public static final int invoice_edit_invoice = 2131890260;

    public static final int invoice_edit_new_invoice = 2131890261;

    public static final int invoice_edit_new_recurring_series = 2131890262;

    public static final int invoice_edit_recurring_series = 2131890263;

    public static final int invoice_edit_save_and_close = 2131890264;

    public static final int invoice_edit_save_as_draft = 2131890265;

    public static final int invoice_edit_schedule_invoice = 2131890266;

    public static final int invoice_edit_send_invoice = 2131890267;

    public static final int invoice_edit_update_and_charge = 2131890268;

    public static final int invoice_edit_update_invoice = 2131890269;

    public static final int invoice_file_attachment_count_limit_description = 2131890272;

    public static final int invoice_file_attachment_count_limit_title = 2131890273;

    public static final int invoice_next_invoice = 2131890299;

    public static final int invoice_payment_conditions_row_title = 2131890310;

    public static final int invoice_reminder_confirmation_body = 2131890348;

    public static final int invoice_reminder_confirmation_title = 2131890349;

    public static final int invoice_request_shipping_address = 2131890360;

    public static final int invoice_request_tip = 2131890361;

    public static final int invoice_save_cof_helper = 2131890362;

    public static final int invoice_save_cof_recurring_helper = 2131890363;

    public static final int invoice_save_recurring_title = 2131890364;

    public static final int invoice_save_title = 2131890365;

    public static final int invoice_saved_recurring = 2131890367;

    public static final int invoice_schedule_recurring_title = 2131890368;

    public static final int invoice_scheduled_recurring_title = 2131890370;

    public static final int invoice_scheduled_title = 2131890371;

    public static final int invoice_send_title = 2131890391;

    public static final int invoice_start = 2131890401;

    public static final int invoice_updated = 2131890426;

    public static final int invoice_update_templates_failure_title = 2131890425;

    public static final int invoice_validation_error_no_customer = 2131890428;

    public static final int invoice_validation_error_no_customer_name = 2131890429;

    public static final int invoice_validation_error_no_email = 2131890430;

    public static final int invoice_validation_error_no_email_no_phone = 2131890431;

    public static final int invoice_variable_service_charge_warning_message = 2131890432;

    public static final int make_this_invoice_recurring = 2131891180;

    public static final int months = 2131891457;

    public static final int network_error_failed = 2131891530;

    public static final int never = 2131891533;

    public static final int no_custom_invoice_id = 2131891562;

    public static final int no_email_features_unavailable = 2131891567;

    public static final int no_email_reminders_message = 2131891568;

    public static final int no_invoice_title = 2131891576;

    public static final int on_a_set_date = 2131891697;

    public static final int one_time = 2131891793;

    public static final int open_menu = 2131891800;

    public static final int payment_methods_header = 2131892721;

    public static final int payment_methods_on_file_title = 2131892722;

    public static final int payment_recorded = 2131892747;

    public static final int payment_recorded_failed = 2131892748;

    public static final int payment_recorded_tender_type_on_date = 2131892749;

    public static final int payment_request_charge_in = 2131892752;

    public static final int payment_request_charge_upon_receipt = 2131892753;

    public static final int payment_request_due_in = 2131892756;

    public static final int payment_request_due_in_no_due_text = 2131892757;

    public static final int payment_request_due_upon_receipt = 2131892759;

    public static final int payment_request_due_upon_receipt_no_due_text = 2131892760;

    public static final int payment_schedule_header = 2131892768;

    public static final int payment_type = 2131892786;

    public static final int payment_type_above_maximum_invoice = 2131892790;

    public static final int payment_type_below_minimum_invoice = 2131892797;

    public static final int payment_type_need_to_charge_card = 2131892802;

    public static final int payment_type_need_to_charge_card_subtitle = 2131892803;

    public static final int payment_type_share_payment_link = 2131892807;

    public static final int preview_and_send = 2131893007;

    public static final int preview_and_update = 2131893008;

    public static final int preview_header = 2131893011;

    public static final int record_payment = 2131893406;

    public static final int record_payment_description = 2131893409;

    public static final int record_payment_method_label = 2131893410;

    public static final int record_payment_method_title = 2131893411;

    public static final int record_payment_note_hint = 2131893412;

    public static final int record_payment_save = 2131893413;

    public static final int record_payment_send_receipt = 2131893414;

    public static final int recurring = 2131893418;

    public static final int recurring_frequency = 2131893420;

    public static final int recurring_series_updated = 2131893423;

    public static final int remove_deposit_request = 2131893540;

    public static final int repeat_every = 2131893549;

    public static final int update_invoice = 2131895024;

    public static final int uppercase_recurring_options = 2131895132;

    public static final int weeks = 2131895259;

    public static final int years = 2131895287;
  }

  public static final class style {
    private style() {}

    public static final int CustomerTextIcon = 2131951889;

    public static final int CustomerTextIconTextAppearance = 2131951890;
  }
}
