package com.squareup.invoices.subscription.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int permission_denied_modal_message = 2131892876;

    public static final int permission_denied_modal_title = 2131892877;

    private string() {
    }
  }
}
