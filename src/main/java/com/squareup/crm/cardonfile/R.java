package com.squareup.crm.cardonfile;

// Aapt generated file
public final class R {

  private R() {}

  public static final class string {
    public static final int ce_save_card_to_customer_no_link_legal_disclaimer = 2131887479;

    private string() {}
  }
}
