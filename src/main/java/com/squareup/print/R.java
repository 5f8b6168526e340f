package com.squareup.print;

public final class R {
  private R() {
  }

  public static final class string {
    /**
     Title of the test print.
     */
    public static final int buyer_printed_receipt_test_title = 2131886918;

    /**
     Title of the test print, including the printer name.
     */
    public static final int buyer_printed_receipt_test_title_with_printer_name = 2131886919;

    /**
     Appears on receipt to explain the amount the tender is covering.
     */
    public static final int buyer_printed_receipt_tender_card = 2131886910;

    /**
     Unit cost of an item (price of one)
     */
    public static final int buyer_printed_receipt_unit_cost_each = 2131886924;

    /**
     The number of covers, when there is more than one cover.
     */
    public static final int cover_count_plural = 2131888078;

    /**
     The number of covers, when there is exactly one cover.
     */
    public static final int cover_count_singular = 2131888079;

    /**
     Hint for the paper signature quick tip setting.
     */
    public static final int paper_signature_quick_tip_setting_hint = 2131892559;

    /**
     Label for the paper signature quick tip setting.
     */
    public static final int paper_signature_quick_tip_setting_label = 2131892560;

    /**
     Label of a button used to choose the traditional receipt layout.
     */
    public static final int paper_signature_traditional_receipt = 2131892575;

    /**
     Title of a print job.
     */
    public static final int print_job_title = 2131893025;

    /**
     Label for the FeliCa Suica terminal ID on receipts.
     */
    public static final int receipt_felica_suica_terminal_id = 2131893361;

    /**
     Label for the FeliCa ID of a tender on receipts.
     */
    public static final int receipt_tender_felica_id = 2131893382;

    /**
     The FeliCa id for the purchase location on the tender.
     */
    public static final int receipt_tender_felica_id_purchase_location = 2131893383;

    /**
     The FeliCa id for the refund location on the tender.
     */
    public static final int receipt_tender_felica_id_refund_location = 2131893384;

    /**
     The localized term used on receipts to describe paying with FeliCa QP.
     */
    public static final int receipt_tender_felica_qp = 2131893385;

    /**
     The localized term used on receipts to describe paying with FeliCa Suica.
     */
    public static final int receipt_tender_felica_suica = 2131893386;

    /**
     Header for the breaks on a timecard receipt.
     */
    public static final int timecards_breaks_header = 2131894687;

    /**
     Entry for clocking in on a timecard receipt.
     */
    public static final int timecards_clock_in = 2131894688;

    /**
     Entry for clocking out on a timecard receipt.
     */
    public static final int timecards_clock_out = 2131894689;

    /**
     Timestamp of when the timecard receipt was printed.
     */
    public static final int timecards_print_timestamp = 2131894690;

    /**
     Title of the timecard receipt.
     */
    public static final int timecards_receipt_title = 2131894691;

    /**
     Title of the timecard receipt, Australian variant.
     */
    public static final int timecards_receipt_title_AU = 2131894692;

    /**
     The default title for a shift on the timecard receipt.
     */
    public static final int timecards_shift_default_title = 2131894693;

    /**
     Header of a shift report.
     */
    public static final int timecards_shift_report_header = 2131894694;

    /**
     Header of a shift report, Australian variant.
     */
    public static final int timecards_shift_report_header_AU = 2131894695;

    /**
     Header for the list of shifts.
     */
    public static final int timecards_shifts_header = 2131894696;

    /**
     Header for the list of shifts, Australian variant.
     */
    public static final int timecards_shifts_header_AU = 2131894697;

    /**
     Entry for the total number of hours on the timecard receipt.
     */
    public static final int timecards_total_hours = 2131894698;

    private string() {
    }
  }
}
