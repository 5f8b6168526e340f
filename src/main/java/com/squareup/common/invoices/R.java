package com.squareup.common.invoices;

public final class R {
  private R() {}

  public static final class color {
    public static final int invoice_calendar_text_selector = 0x7f0601f0;

    private color() {}
  }

  public static final class dimen {
    public static final int bulk_settle_button_badge_center_offset = 0x7f0700bc;
    public static final int color_picker_height = 0x7f070136;
    public static final int invoice_date_picker_cell_gap = 0x7f070284;
    public static final int invoice_date_picker_side_padding = 0x7f070285;
    public static final int subsection_header_bottom_padding = 0x7f07072e;
    public static final int subsection_header_top_padding = 0x7f07072f;

    private dimen() {}
  }

  public static final class drawable {
    public static final int invoice_calendar_background_selector = 0x7f08035f;

    private drawable() {}
  }

  public static final class integer {
    public static final int invoice_field_standard_max_length = 0x7f0b0039;
    public static final int invoice_message_field_standard_max_length = 0x7f0b003a;
    public static final int invoice_number_standard_max_length = 0x7f0b003b;

    private integer() {}
  }

  public static final class string {
    public static final int additional_emails = 0x7f1200fb;
    public static final int attachments = 0x7f12018f;
    public static final int cc = 0x7f120568;
    public static final int bill_to = 0x7f120267;
    public static final int deliver_by_email_to = 0x7f120a48;
    public static final int deliver_by_text_message_to = 0x7f120a49;
    public static final int due_date = 0x7f120b71;
    public static final int editing_b2b_invoice_warning_message = 0x7f120c75;
    public static final int editing_b2b_invoice_warning_message_eu = 0x7f120c76;
    public static final int estimate = 0x7f120d6a;
    public static final int invoice = 0x7f120fde;
    public static final int invoice_amount = 0x7f120fe3;
    public static final int invoice_automatic_payment_url = 0x7f120fec;
    public static final int invoice_charged = 0x7f120ffa;
    public static final int invoice_charged_receipt_sent = 0x7f120ffb;
    public static final int invoice_connection_error = 0x7f121002;
    public static final int invoice_created = 0x7f121004;
    public static final int invoice_created_subtitle = 0x7f121007;
    public static final int invoice_custom = 0x7f121008;
    public static final int invoice_date = 0x7f121009;
    public static final int invoice_default_message = 0x7f12100a;
    public static final int invoice_delivery_method_email = 0x7f121011;
    public static final int invoice_delivery_method_manual = 0x7f121012;
    public static final int invoice_delivery_method_sms = 0x7f121015;
    public static final int invoice_delivery_method_sms_opted_out = 0x7f121016;
    public static final int invoice_delivery_more_options = 0x7f121018;
    public static final int invoice_delivery_share_body = 0x7f121019;
    public static final int invoice_delivery_share_subject = 0x7f12101a;
    public static final int invoice_delivery_share_using = 0x7f12101b;
    public static final int invoice_detail_add_payment = 0x7f12101c;
    public static final int invoice_detail_amount_paid = 0x7f12101d;
    public static final int invoice_detail_amount_paid_after_refund = 0x7f12101e;
    public static final int invoice_detail_amount_refunded = 0x7f12101f;
    public static final int invoice_detail_amount_remaining = 0x7f121020;
    public static final int invoice_detail_charge = 0x7f121021;
    public static final int invoice_detail_charge_date = 0x7f121022;
    public static final int invoice_detail_charged_date = 0x7f121023;
    public static final int invoice_detail_connection_error_message = 0x7f121024;
    public static final int invoice_detail_customer = 0x7f121025;
    public static final int invoice_detail_due = 0x7f12102a;
    public static final int invoice_detail_duplicate = 0x7f12102b;
    public static final int invoice_detail_email = 0x7f12102d;
    public static final int invoice_detail_frequency = 0x7f121030;
    public static final int invoice_detail_id = 0x7f121031;
    public static final int invoice_detail_invoice_title = 0x7f121032;
    public static final int invoice_detail_invoice_total = 0x7f121033;
    public static final int invoice_detail_send_reminder = 0x7f121034;
    public static final int invoice_detail_sent = 0x7f121035;
    public static final int invoice_detail_share_link = 0x7f121037;
    public static final int invoice_detail_show_full_invoice = 0x7f121038;
    public static final int invoice_detail_take_payment = 0x7f121039;
    public static final int invoice_detail_title = 0x7f12103a;
    public static final int invoice_detail_view_invoices_in_series = 0x7f12103b;
    public static final int invoice_detail_view_transaction = 0x7f12103c;
    public static final int invoice_end_of_month = 0x7f12105e;
    public static final int invoice_id = 0x7f121073;
    public static final int invoice_in_fourteen_days = 0x7f121075;
    public static final int invoice_in_seven_days = 0x7f121076;
    public static final int invoice_in_thirty_days = 0x7f121077;
    public static final int invoice_link_copied = 0x7f121078;
    public static final int invoice_lowercase = 0x7f121079;
    public static final int invoice_no_due_date = 0x7f12107c;
    public static final int invoice_prod_url = 0x7f12108b;
    public static final int invoice_prod_url_pay_page = 0x7f12108c;
    public static final int invoice_recurring_period_daily = 0x7f12108d;
    public static final int invoice_recurring_period_daily_ending = 0x7f12108e;
    public static final int invoice_recurring_period_daily_plural = 0x7f12108f;
    public static final int invoice_recurring_period_daily_plural_ending = 0x7f121090;
    public static final int invoice_recurring_period_daily_plural_short = 0x7f121091;
    public static final int invoice_recurring_period_daily_short = 0x7f121092;
    public static final int invoice_recurring_period_monthly = 0x7f121093;
    public static final int invoice_recurring_period_monthly_end_of_month = 0x7f121094;
    public static final int invoice_recurring_period_monthly_end_of_month_ending = 0x7f121095;
    public static final int invoice_recurring_period_monthly_ending = 0x7f121096;
    public static final int invoice_recurring_period_monthly_plural = 0x7f121097;
    public static final int invoice_recurring_period_monthly_plural_end_of_month = 0x7f121098;
    public static final int invoice_recurring_period_monthly_plural_end_of_month_ending = 0x7f121099;
    public static final int invoice_recurring_period_monthly_plural_ending = 0x7f12109a;
    public static final int invoice_recurring_period_monthly_plural_short = 0x7f12109b;
    public static final int invoice_recurring_period_monthly_short = 0x7f12109c;
    public static final int invoice_recurring_period_weekly = 0x7f12109d;
    public static final int invoice_recurring_period_weekly_ending = 0x7f12109e;
    public static final int invoice_recurring_period_weekly_plural = 0x7f12109f;
    public static final int invoice_recurring_period_weekly_plural_ending = 0x7f1210a0;
    public static final int invoice_recurring_period_weekly_plural_short = 0x7f1210a1;
    public static final int invoice_recurring_period_weekly_short = 0x7f1210a2;
    public static final int invoice_recurring_period_yearly = 0x7f1210a3;
    public static final int invoice_recurring_period_yearly_ending = 0x7f1210a4;
    public static final int invoice_recurring_period_yearly_plural = 0x7f1210a5;
    public static final int invoice_recurring_period_yearly_plural_ending = 0x7f1210a6;
    public static final int invoice_recurring_period_yearly_plural_short = 0x7f1210a7;
    public static final int invoice_recurring_period_yearly_short = 0x7f1210a8;
    public static final int invoice_saved = 0x7f1210be;
    public static final int invoice_scheduled = 0x7f1210c1;
    public static final int invoice_send_immediately = 0x7f1210d1;
    public static final int invoice_sent = 0x7f1210d8;
    public static final int invoice_share_link_confirmation = 0x7f1210db;
    public static final int invoice_share_link_support_url = 0x7f1210dc;
    public static final int invoice_staging_url = 0x7f1210df;
    public static final int invoice_staging_url_pay_page = 0x7f1210e0;
    public static final int invoice_status_canceled = 0x7f1210e5;
    public static final int invoice_status_overdue = 0x7f1210e6;
    public static final int invoice_status_paid = 0x7f1210e7;
    public static final int invoice_status_recurring = 0x7f1210e8;
    public static final int invoice_status_refunded = 0x7f1210e9;
    public static final int invoice_status_scheduled = 0x7f1210ea;
    public static final int invoice_status_unpaid = 0x7f1210eb;
    public static final int invoice_status_unpaid_no_due_date = 0x7f1210ec;
    public static final int invoice_upon_receipt = 0x7f1210fb;
    public static final int line_items = 0x7f1212eb;
    public static final int message = 0x7f121471;
    public static final int more = 0x7f121502;
    public static final int partial_payments_amount_overdue = 0x7f12196a;
    public static final int partial_payments_balance = 0x7f12196b;
    public static final int partial_payments_bank_transfer_payment_status = 0x7f12196c;
    public static final int partial_payments_card_payment_status = 0x7f12196d;
    public static final int partial_payments_card_payment_status_no_last_four = 0x7f12196e;
    public static final int partial_payments_cash_check_payment_status = 0x7f12196f;
    public static final int partial_payments_charge_date = 0x7f121970;
    public static final int partial_payments_charge_in_future_date_plural = 0x7f121971;
    public static final int partial_payments_charge_in_future_date_singular = 0x7f121972;
    public static final int partial_payments_charge_in_past_date_plural = 0x7f121973;
    public static final int partial_payments_charge_in_past_date_singular = 0x7f121974;
    public static final int partial_payments_charge_today = 0x7f121975;
    public static final int partial_payments_charge_upon_receipt = 0x7f121976;
    public static final int partial_payments_charged_date = 0x7f121977;
    public static final int partial_payments_deposit = 0x7f121978;
    public static final int partial_payments_due_date = 0x7f121979;
    public static final int partial_payments_due_today = 0x7f12197a;
    public static final int partial_payments_due_upon_receipt = 0x7f12197b;
    public static final int partial_payments_due_within_future_date_plural = 0x7f12197c;
    public static final int partial_payments_due_within_future_date_singular = 0x7f12197d;
    public static final int partial_payments_due_within_past_date_plural = 0x7f12197e;
    public static final int partial_payments_due_within_past_date_singular = 0x7f12197f;
    public static final int partial_payments_installment = 0x7f121980;
    public static final int partial_payments_other_payment_status = 0x7f121981;
    public static final int partial_payments_overdue = 0x7f121982;
    public static final int partial_payments_paid = 0x7f121983;
    public static final int partial_payments_partially_paid = 0x7f121984;
    public static final int partial_payments_unknown = 0x7f121985;
    public static final int partial_payments_unpaid = 0x7f121986;
    public static final int payment_conditions_title = 0x7f1219e3;
    public static final int payment_request_number = 0x7f121a19;
    public static final int record_payment_tender_type_cash = 0x7f121ca7;
    public static final int record_payment_tender_type_check = 0x7f121ca8;
    public static final int record_payment_tender_type_other = 0x7f121ca9;
    public static final int recurring = 0x7f121caa;
    public static final int recurring_ending_on_date = 0x7f121cab;
    public static final int recurring_series = 0x7f121cae;
    public static final int sale_or_service_date_current_date_value = 0x7f121d8f;
    public static final int sale_or_service_date_recurring_past_plural_value = 0x7f121d90;
    public static final int sale_or_service_date_recurring_past_singular_value = 0x7f121d91;
    public static final int sale_or_service_date_recurring_plural_value = 0x7f121d92;
    public static final int sale_or_service_date_recurring_singular_value = 0x7f121d93;
    public static final int sale_or_service_date_title = 0x7f121d94;
    public static final int sale_or_service_date_today_value = 0x7f121d95;
    public static final int send_updates_dialog_title = 0x7f121ed5;
    public static final int series_list_title = 0x7f121ed9;
    public static final int series_list_null = 0x7f121ed8;
    public static final int service_date_none = 0x7f121ee5;
    public static final int ship_to = 0x7f121f19;
    public static final int time_day_ago = 0x7f12218a;
    public static final int time_days_ago = 0x7f12218c;
    public static final int title = 0x7f1221c7;
    public static final int uppercase_attached_contracts = 0x7f122301;
    public static final int uppercase_customer_info = 0x7f12231e;
    public static final int uppercase_file_attachments = 0x7f122323;
    public static final int uppercase_invoice_details = 0x7f12233a;
    public static final int uppercase_invoice_options = 0x7f12233c;
    public static final int uppercase_payments = 0x7f122353;
    public static final int uppercase_payment_schedule = 0x7f12234f;
    public static final int uppercase_message = 0x7f122344;
    public static final int uppercase_line_items = 0x7f122343;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Marin_InvoiceDetailHeader_PrimaryValue = 0x7f1302d1;
    public static final int Widget_Marin_TextView_SectionHeader_InvoiceDetailHeader_Primary = 0x7f13059d;
    public static final int Widget_Marin_TextView_SectionHeader_InvoiceDetailHeader_Secondary = 0x7f13059e;
    public static final int Widget_Marin_TextView_SectionSubHeader = 0x7f1305a2;

    private style() {}
  }
}
