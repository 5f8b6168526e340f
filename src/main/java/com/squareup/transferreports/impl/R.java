package com.squareup.transferreports.impl;

public final class R {

  private R() {
  }

  public static final class color {

    private color() {
    }

    public static final int deposits_report_info_color = 0x7f0600d8;

  }

  public static final class dimen {

    private dimen() {
    }

    public static final int deposits_report_column_width = 0x7f0701b8;

    public static final int deposits_report_sections_gap = 0x7f0701b9;

  }

  public static final class drawable {

    private drawable() {
    }

    public static final int horizontal_radio_button_dark_selector = 0x7f080288;

    public static final int horizontal_radio_button_dark_text_selector = 0x7f080289;

  }

  public static final class id {

    private id() {
    }

    public static final int active_sales_row = 0x7f0a0181;

    public static final int badge = 0x7f0a026c;

    public static final int badged_glyph_block = 0x7f0a026e;

    public static final int card_payments_title = 0x7f0a037d;

    public static final int collected = 0x7f0a044d;

    public static final int current_balance_title = 0x7f0a0629;

    public static final int data_recycler_view = 0x7f0a067e;

    public static final int deposit_title = 0x7f0a06b7;

    public static final int deposits_report_detail_bank_or_card = 0x7f0a06b8;

    public static final int deposits_report_detail_card_payments_title = 0x7f0a06b9;

    public static final int deposits_report_detail_collected = 0x7f0a06ba;

    public static final int deposits_report_detail_date_time = 0x7f0a06bb;

    public static final int deposits_report_detail_deposit_number = 0x7f0a06bc;

    public static final int deposits_report_detail_error_section = 0x7f0a06bd;

    public static final int deposits_report_detail_net_total = 0x7f0a06be;

    public static final int deposits_report_detail_root_view = 0x7f0a06bf;

    public static final int deposits_report_detail_spinner = 0x7f0a06c0;

    public static final int deposits_report_detail_toggles = 0x7f0a06c1;

    public static final int deposits_report_detail_view = 0x7f0a06c2;

    public static final int deposits_report_title = 0x7f0a06c3;

    public static final int deposits_report_view = 0x7f0a06c4;

    public static final int error_section = 0x7f0a088a;

    public static final int glyph = 0x7f0a0956;

    public static final int history_row_title = 0x7f0a099a;

    public static final int load_more_spinner = 0x7f0a0b40;

    public static final int net_total = 0x7f0a0c7d;

    public static final int spinner = 0x7f0a11d8;

    public static final int subtitle = 0x7f0a1293;

    public static final int summary_title = 0x7f0a1297;

    public static final int swipe_refresh = 0x7f0a129c;

    public static final int title = 0x7f0a135b;

    public static final int value = 0x7f0a1442;

  }

  public static final class layout {

    private layout() {
    }

    public static final int transfer_reports_card_payments_row = 0x7f0d0620;

    public static final int transfer_reports_clickable_fee_row = 0x7f0d0621;

    public static final int transfer_reports_detail_bank_or_card = 0x7f0d0622;

    public static final int transfer_reports_detail_card_payments_title = 0x7f0d0623;

    public static final int transfer_reports_detail_date_time = 0x7f0d0624;

    public static final int transfer_reports_detail_deposit_number = 0x7f0d0625;

    public static final int transfer_reports_detail_toggles = 0x7f0d0626;

    public static final int transfer_reports_detail_view = 0x7f0d0627;

    public static final int transfer_reports_load_more_layout = 0x7f0d0628;

    public static final int transfer_reports_title_section = 0x7f0d0629;

    public static final int transfer_reports_view = 0x7f0d062a;

  }

  public static final class string {

    private string() {
    }

    public static final int deposits_report_active_sales = 0x7f120a62;

    public static final int deposits_report_bank_name_and_bank_account_suffix = 0x7f120a63;

    public static final int deposits_report_card_payments_in_deposit_uppercase = 0x7f120a64;

    public static final int deposits_report_collected_uppercase = 0x7f120a65;

    public static final int deposits_report_current_balance_uppercase = 0x7f120a66;

    public static final int deposits_report_deposit = 0x7f120a67;

    public static final int deposits_report_deposit_number = 0x7f122b7f;

    public static final int deposits_report_deposit_uppercase = 0x7f120a68;

    public static final int deposits_report_estimated_fees = 0x7f120a69;

    public static final int deposits_report_fee_details_learn_more = 0x7f120a6a;

    public static final int deposits_report_fee_details_message = 0x7f120a6b;

    public static final int deposits_report_fee_details_title = 0x7f120a6c;

    public static final int deposits_report_fees = 0x7f120a6d;

    public static final int deposits_report_help_button = 0x7f120a6e;

    public static final int deposits_report_history_uppercase = 0x7f120a6f;

    public static final int deposits_report_instant_deposit = 0x7f120a70;

    public static final int deposits_report_instant_deposit_fee = 0x7f120a71;

    public static final int deposits_report_net_total_uppercase = 0x7f120a72;

    public static final int deposits_report_no_deposit = 0x7f120a73;

    public static final int deposits_report_pay_in_date = 0x7f120a74;

    public static final int deposits_report_pay_in_source = 0x7f120a75;

    public static final int deposits_report_pending_deposit = 0x7f120a76;

    public static final int deposits_report_pending_withdrawal = 0x7f120a77;

    public static final int deposits_report_same_day_deposit = 0x7f120a78;

    public static final int deposits_report_same_day_deposit_fee = 0x7f120a79;

    public static final int deposits_report_sending_date = 0x7f120a7a;

    public static final int deposits_report_sent_date_time = 0x7f120a7b;

    public static final int deposits_report_square_capital = 0x7f120a7c;

    public static final int deposits_report_square_capital_refund = 0x7f120a7d;

    public static final int deposits_report_square_payroll = 0x7f120a7e;

    public static final int deposits_report_square_payroll_refund = 0x7f120a7f;

    public static final int deposits_report_summary_uppercase = 0x7f120a80;

    public static final int deposits_report_total_collected = 0x7f120a81;

    public static final int deposits_report_transfer_in = 0x7f120a82;

    public static final int deposits_report_transfer_out = 0x7f120a83;

    public static final int deposits_report_type = 0x7f120a84;

    public static final int deposits_report_withdrawal = 0x7f120a85;

    public static final int deposits_report_withdrawing_date = 0x7f120a86;

    public static final int reports_error = 0x7f121d45;

    public static final int reports_error_message = 0x7f121d46;

    public static final int reports_error_reload = 0x7f121d47;

    public static final int reports_net_total = 0x7f121d49;

    public static final int transfer_reports_help_url = 0x7f12220d;

  }

  public static final class style {

    private style() {
    }

    public static final int DepositsRecyclerEdges = 0x7f130115;

    public static final int Widget_HorizontalRadioDarkButton = 0x7f1304aa;

  }
}
