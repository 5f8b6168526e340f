package com.squareup.billhistory;

/** Aapt-generated constants file. */
public final class R {
  public static final class string {
    public static final int card = 2131887107;
    public static final int cash = 2131887327;
    public static final int no_sale = 2131891586;
    public static final int no_sale_on_date_time_format = 2131891587;
    public static final int no_sale_uppercase = 2131891588;
    public static final int payment_caption = 2131892705;
    public static final int payment_caption_on_date_time_format = 2131892706;
    public static final int payment_type_bank_transfer = 2131892792;
    public static final int payment_type_bank_transfer_uppercase = 2131892793;
    public static final int payment_type_cash_app = 2131892799;
    public static final int payment_type_cash_app_uppercase = 2131892800;
    public static final int payment_type_other = 2131892804;
    public static final int payment_type_other_uppercase = 2131892806;
    public static final int payment_type_zero_amount = 2131892808;
    public static final int payment_type_zero_amount_uppercase = 2131892809;
    public static final int receipt_detail_card = 2131893320;
    public static final int receipt_detail_paid_cardcase = 2131893334;
    public static final int receipt_detail_paid_cardcase_uppercase = 2131893335;
    public static final int refund_caption = 2131893475;
    public static final int refund_caption_on_date_time_format = 2131893476;
    public static final int tender_adjustment = 2131894629;
    public static final int tender_adjustment_uppercase = 2131894630;
    public static final int tender_unknown = 2131894631;
    public static final int tender_unknown_uppercase = 2131894632;
    public static final int voided_sale = 2131895226;
    public static final int voided_sale_on_date_time_format = 2131895227;

    private string() {
    }
  }

  private R() {
  }
}
