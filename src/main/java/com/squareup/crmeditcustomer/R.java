package com.squareup.crmeditcustomer;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static final int crm_create_customer_label = 2131888271;

    public static final int crm_edit_customer_label = 2131888336;
  }
}
