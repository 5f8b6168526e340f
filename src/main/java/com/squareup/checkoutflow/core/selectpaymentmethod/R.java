package com.squareup.checkoutflow.core.selectpaymentmethod;

public final class R {

  private R() {
  }

  public static final class string {

    public static final int card_on_file_charge_confirmation_title = 2131887202;

    public static final int payment_methods_prompt_offline_mode = 2131892725;

    private string() {
    }
  }
}
