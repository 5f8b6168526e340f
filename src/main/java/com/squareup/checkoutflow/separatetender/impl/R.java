package com.squareup.checkoutflow.separatetender.impl;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int payment_options_split_tender_cancel_padding = 0x7f0705e6;

    private dimen() {}
  }

  public static final class id {
    public static final int split_tender_amount = 0x7f0a11f9;

    public static final int split_tender_amount_recycler_view = 0x7f0a11fa;

    public static final int split_tender_amount_subtitle = 0x7f0a11fb;

    public static final int split_tender_completed_payments_cancel_button = 0x7f0a11fd;

    public static final int split_tender_completed_payments_line_row = 0x7f0a11fe;

    public static final int split_tender_completed_payments_title = 0x7f0a11ff;

    public static final int split_tender_confirm_button = 0x7f0a1200;

    public static final int split_tender_custom_split = 0x7f0a1201;

    public static final int split_tender_even_split_custom = 0x7f0a1202;

    public static final int split_tender_even_split_four = 0x7f0a1203;

    public static final int split_tender_even_split_three = 0x7f0a1204;

    public static final int split_tender_even_split_two = 0x7f0a1205;

    public static final int tender_completed_row = 0x7f0a12e0;

    private id() {}
  }

  public static final class layout {
    public static final int split_tender_amount_layout = 0x7f0d059a;

    public static final int split_tender_completed_payment_row = 0x7f0d059b;

    public static final int split_tender_completed_payments_header = 0x7f0d059c;

    public static final int split_tender_custom_amount_row = 0x7f0d059d;

    public static final int split_tender_custom_even_split_layout = 0x7f0d059e;

    public static final int split_tender_even_split_row = 0x7f0d059f;

    public static final int split_tender_help_banner_row = 0x7f0d05a0;

    private layout() {}
  }

  public static final class string {
    public static final int custom = 0x7f1209cb;

    public static final int number_0 = 0x7f1215c3;

    public static final int number_2 = 0x7f1215c4;

    public static final int number_3 = 0x7f1215c5;

    public static final int number_4 = 0x7f1215c6;

    public static final int split_tender_amount_done = 0x7f121fa5;

    public static final int split_tender_amount_label = 0x7f121fa6;

    public static final int split_tender_amount_remaining_help_text = 0x7f121fa8;

    public static final int split_tender_completed_payments = 0x7f121fb4;

    public static final int split_tender_completed_payments_cancel = 0x7f121fb5;

    public static final int split_tender_equal_label = 0x7f121fb7;

    public static final int split_tender_equal_split_label = 0x7f121fb8;

    public static final int split_tender_equal_split_title = 0x7f121fb9;

    public static final int split_tender_payment_amount_label = 0x7f121fbc;

    private string() {}
  }
}
