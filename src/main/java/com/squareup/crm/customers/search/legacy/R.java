package com.squareup.crm.customers.search.legacy;

// Aapt generated file
public final class R {

  private R() {}

  public static final class string {
    public static final int crm_add_customer_default_title = 2131888130;

    private string() {}
  }
}
