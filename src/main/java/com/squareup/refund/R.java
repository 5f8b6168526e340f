package com.squareup.refund;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int card_present_refund_message_panel = 2131362686;

    public static final int card_present_refund_view = 2131362687;

    public static final int refund_total = 2131365946;
  }

  public static final class layout {
    private layout() {
    }

    public static final int contactless_cp_refund_view = 2131558713;
  }

  public static final class string {
    private string() {
    }

    public static final int refund_customer_choosing_account = 2131893482;

    public static final int refund_customer_entering_pin = 2131893483;

    public static final int refund_customer_presenting_card = 2131893484;

    public static final int refund_interac = 2131893500;

    public static final int refund_issuing = 2131893502;

    public static final int refund_tap_dip_message = 2131893519;

    public static final int refund_tap_dip_title = 2131893520;
  }
}
