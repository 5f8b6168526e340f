package com.squareup.loyalty.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int loyalty_terms_of_service_footer_gb = 2131891175;

    public static final int loyalty_terms_of_service_footer_ie = 2131891176;

    private string() {
    }
  }
}
