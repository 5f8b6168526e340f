package com.squareup.checkoutflow.core.error.ui.impl;

public final class R {
  private R() {}

  public static final class layout {
    private layout() {}

    public static final int order_error_workflow = 2131559520;
  }
}
