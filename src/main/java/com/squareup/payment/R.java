package com.squareup.payment;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int change_hud_amount_change = 2131887488;

    public static final int change_hud_no_change = 2131887489;

    public static final int change_hud_out_of_total = 2131887490;

    public static final int change_hud_payment_complete = 2131887491;

    public static final int pending_payments_notification_content_plural = 2131892846;

    public static final int pending_payments_notification_content_singular = 2131892847;

    public static final int pending_payments_notification_title_plural = 2131892848;

    public static final int pending_payments_notification_title_singular = 2131892849;

    private string() {
    }
  }
}
