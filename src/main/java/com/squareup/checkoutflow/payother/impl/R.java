package com.squareup.checkoutflow.payother.impl;

public final class R {
  private R() {
  }

  public static final class id {
    private id() {
    }

    public static final int other_payment_type_helper_text = 2131365400;

    public static final int other_tender_disclaimer = 2131365402;

    public static final int pay_other_record_payment_button = 2131365529;

    public static final int payment_note = 2131365536;
  }

  public static final class layout {
    private layout() {
    }

    public static final int pay_other_tender_layout = 2131559639;
  }

  public static final class string {
    private string() {
    }

    public static final int optional_note = 2131891914;

    public static final int record_miscellaneous_forms_of_payment = 2131893403;

    public static final int record_other_gift_card = 2131893404;

    public static final int record_other_tender_disclaimer = 2131893405;

    public static final int record_payment = 2131893406;
  }
}
