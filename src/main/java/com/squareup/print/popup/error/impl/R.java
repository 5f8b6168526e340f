package com.squareup.print.popup.error.impl;

public final class R {
  private R() { }

  public static final class string {
    public static final int kitchen_printing_confirm_discard_print_jobs_cancel = 2131890742;
    public static final int kitchen_printing_confirm_discard_print_jobs_confirm = 2131890743;
    public static final int kitchen_printing_confirm_discard_print_jobs_message = 2131890744;
    public static final int kitchen_printing_confirm_discard_print_jobs_title = 2131890745;
    public static final int kitchen_printing_discarded_prints_many = 2131890746;
    public static final int kitchen_printing_discarded_prints_one = 2131890747;
    public static final int kitchen_printing_error_affected_prints = 2131890748;
    public static final int kitchen_printing_error_cover_open_body = 2131890749;
    public static final int kitchen_printing_error_cover_open_title = 2131890750;
    public static final int kitchen_printing_error_cutter_body = 2131890751;
    public static final int kitchen_printing_error_cutter_title = 2131890752;
    public static final int kitchen_printing_error_issue_body_network = 2131890753;
    public static final int kitchen_printing_error_issue_body_reboot = 2131890754;
    public static final int kitchen_printing_error_issue_body_support_center = 2131890755;
    public static final int kitchen_printing_error_issue_title = 2131890756;
    public static final int kitchen_printing_error_jam_body = 2131890757;
    public static final int kitchen_printing_error_jam_title = 2131890758;
    public static final int kitchen_printing_error_mechanical_body = 2131890759;
    public static final int kitchen_printing_error_mechanical_title = 2131890760;
    public static final int kitchen_printing_error_out_of_paper_body = 2131890761;
    public static final int kitchen_printing_error_out_of_paper_title = 2131890762;
    public static final int kitchen_printing_error_printer_jobs_phone = 2131890763;
    public static final int kitchen_printing_error_printer_jobs_tablet = 2131890764;
    public static final int kitchen_printing_error_printer_stations_jobs_phone = 2131890765;
    public static final int kitchen_printing_error_printer_stations_jobs_tablet = 2131890766;
    public static final int kitchen_printing_error_reprint_failed = 2131890767;
    public static final int kitchen_printing_error_title = 2131890768;
    public static final int kitchen_printing_error_title_message = 2131890769;
    public static final int kitchen_printing_error_unavailable_title = 2131890770;
    public static final int kitchen_printing_printer_errors = 2131890774;
    public static final int kitchen_printing_reprint = 2131890775;
    public static final int kitchen_printing_try_again = 2131890776;
    public static final int printer_troubleshooting = 2131893116;

    private string() { }
  }

  public static final class layout {
    public static final int error_retry_row_phone = 2131559071;
    public static final int error_retry_row_tablet = 2131559072;
    public static final int print_error_footer_row = 2131559682;
    public static final int print_error_popup_view = 2131559683;

    private layout() { }
  }

  public static final class id {
    public static final int error_retry_row_affected = 2131363972;
    public static final int error_retry_row_button = 2131363973;
    public static final int error_retry_row_message = 2131363974;
    public static final int error_retry_row_spinner = 2131363975;
    public static final int error_retry_row_text_container = 2131363976;
    public static final int error_retry_row_title = 2131363977;
    public static final int print_error_message = 2131365699;
    public static final int print_error_popup_view = 2131365700;
    public static final int print_error_recycler = 2131365701;

    private id() { }
  }
}
