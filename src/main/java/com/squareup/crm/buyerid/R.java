package com.squareup.crm.buyerid;

// Aapt generated file
public final class R {

  private R() {}

  public static final class string {
    public static final int crm_customer_added_from_scan_hud_message = 2131888287;

    private string() {}
  }
}
