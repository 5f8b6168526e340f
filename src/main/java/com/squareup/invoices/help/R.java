package com.squareup.invoices.help;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int create_and_send_invoice_url = 2131888084;

    public static final int create_and_send_invoice = 2131888083;

    public static final int customize_your_invoice_url = 2131888660;

    public static final int customize_your_invoice = 2131888659;

    public static final int ipos_support_center_url = 2131890465;

    public static final int manage_your_customer_url = 2131891210;

    public static final int manage_your_customer = 2131891209;

    public static final int manage_your_square_invoices_url = 2131891212;

    public static final int manage_your_square_invoices = 2131891211;

    public static final int process_recurring_payments_url = 2131893126;

    public static final int process_recurring_payments = 2131893125;

    public static final int processing_refunds_url = 2131893136;

    public static final int processing_refunds = 2131893135;

    public static final int square_invoices_troubleshooting_url = 2131894390;

    public static final int square_invoices_troubleshooting = 2131894389;

    public static final int take_payment_for_invoice_url = 2131894549;

    public static final int take_payment_for_invoice = 2131894548;

    public static final int use_card_on_file_with_invoices_url = 2131895147;

    public static final int use_card_on_file_with_invoices = 2131895146;

    public static final int view_square_fees_ipos_url = 2131895212;

    private string() {
    }
  }
}
