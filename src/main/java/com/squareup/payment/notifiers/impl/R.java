package com.squareup.payment.notifiers.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int notification_auto_capture = 2131365044;
    public static final int notification_auto_void = 2131365045;
    public static final int notification_incomplete_transaction = 2131365051;
    public static final int notification_payment_logged_out = 2131365058;

    private id() {
    }
  }

  public static final class string {
    public static final int auto_capture_body = 2131886515;
    public static final int auto_capture_title = 2131886516;
    public static final int auto_void_body_crash = 2131886526;
    public static final int auto_void_body_timeout = 2131886527;
    public static final int auto_void_title = 2131886528;
    public static final int dangling_miryo_payment = 2131888663;
    public static final int notification_incomplete_transaction_text = 2131891630;
    public static final int notification_incomplete_transaction_title = 2131891631;
    public static final int processing_payments_expiring = 2131893127;
    public static final int processing_payments_expiring_by_name = 2131893128;

    private string() {
    }
  }
}
