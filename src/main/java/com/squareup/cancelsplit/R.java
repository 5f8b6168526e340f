package com.squareup.cancelsplit;

public final class R {
  private R() { }

  public static final class string {
    public static final int discard_payment_prompt_message_split_tender = 0x7f120aee;

    public static final int split_tender_cancel_payment_cancel = 0x7f121fa9;

    public static final int split_tender_cancel_payment_keep = 0x7f121faa;

    public static final int split_tender_cancel_payment_message = 0x7f121fab;

    public static final int split_tender_cancel_payment_title = 0x7f121fac;

    private string() { }
  }
}
