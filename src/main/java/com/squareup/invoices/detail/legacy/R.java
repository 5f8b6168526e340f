package com.squareup.invoices.detail.legacy;

public final class R {

  public static final class id {
    public static final int above_items_container = 2131362064;
    public static final int add_payment_button = 2131362221;
    public static final int below_items_container = 2131362493;
    public static final int bill_to_row = 2131362509;
    public static final int body = 2131362517;
    public static final int bottom_buttons_container = 2131362524;
    public static final int contracts_container = 2131362994;
    public static final int contracts_list = 2131362995;
    public static final int detail_invoice_file_attachments_container = 2131363542;
    public static final int divider = 2131363636;
    public static final int due_date_row = 2131363673;
    public static final int file_attachment_header = 2131364043;
    public static final int header = 2131364226;
    public static final int invoice_additional_emails_container = 2131364432;
    public static final int invoice_date_row = 2131364437;
    public static final int invoice_detail_animator = 2131364439;
    public static final int invoice_detail_content = 2131364442;
    public static final int invoice_detail_display_state = 2131364444;
    public static final int invoice_detail_error_message = 2131364445;
    public static final int invoice_detail_header = 2131364446;
    public static final int invoice_detail_legacy_status = 2131364447;
    public static final int invoice_detail_line_items_container = 2131364448;
    public static final int invoice_detail_line_items_divider = 2131364449;
    public static final int invoice_detail_share_link = 2131364452;
    public static final int invoice_detail_timeline_content = 2131364453;
    public static final int invoice_frequency_row = 2131364468;
    public static final int invoice_id_row = 2131364473;
    public static final int invoice_message = 2131364476;
    public static final int invoice_payment_conditions = 2131364477;
    public static final int invoice_payment_schedule_container = 2131364478;
    public static final int invoice_payment_schedule_divider = 2131364479;
    public static final int invoice_payments_container = 2131364480;
    public static final int invoice_payments_divider = 2131364481;
    public static final int invoice_recurring = 2131364489;
    public static final int invoice_service_date = 2131364497;
    public static final int invoice_timeline_button = 2131364498;
    public static final int invoice_top_divider = 2131364499;
    public static final int loading_instruments = 2131364675;
    public static final int payment_list = 2131365535;
    public static final int payment_schedule_list = 2131365550;
    public static final int pending_payment_message = 2131365581;
    public static final int primary_container = 2131365689;
    public static final int primary_header = 2131365691;
    public static final int primary_value = 2131365695;
    public static final int progress_loading_invoice = 2131365738;
    public static final int second_row_container = 2131366192;
    public static final int secondary_container = 2131366197;
    public static final int secondary_header = 2131366198;
    public static final int secondary_value = 2131366202;
    public static final int shipping_address = 2131366286;
    public static final int tertiary_container = 2131366638;
    public static final int tertiary_header = 2131366639;
    public static final int tertiary_value = 2131366640;
    public static final int title_row = 2131366755;
    public static final int bottom_divider = 2131362526;

    private id() {}
  }

  public static final class layout {
    public static final int invoice_applet_invoice_detail_view = 2131559222;
    public static final int invoice_detail_header_body_layout = 2131559235;
    public static final int invoice_header_legacy_contents = 2131559239;

    private layout() {}
  }

  public static final class styleable {
    public static final int[] InvoiceDetailHeaderBodyView = {2130969250, 2130969251, 2130969252, 2130969253};
    public static final int InvoiceDetailHeaderBodyView_legacyBodyText = 0;
    public static final int InvoiceDetailHeaderBodyView_legacyBodyTextColor = 1;
    public static final int InvoiceDetailHeaderBodyView_legacyBodyTextStyle = 2;
    public static final int InvoiceDetailHeaderBodyView_legacyHeaderText = 3;

    private styleable() {}
  }

  public static final class attr {
    public static final int legacyBodyText = 2130969250;
    public static final int legacyBodyTextColor = 2130969251;
    public static final int legacyBodyTextStyle = 2130969252;
    public static final int legacyHeaderText = 2130969253;

    private attr() {}
  }

  private R() {}
}
