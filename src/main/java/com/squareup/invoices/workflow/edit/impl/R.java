package com.squareup.invoices.workflow.edit.impl;

public final class R {
  private R() {}

  public static final class string {
    public static final int invoice_unsupported_title = 2131890423;

    public static final int invoice_unsupported_message_modifiers = 2131890421;
    public static final int invoice_unsupported_message_discounts = 2131890420;
    public static final int invoice_gift_card_unspported_message = 2131890286;

    private string() {}
  }
}
