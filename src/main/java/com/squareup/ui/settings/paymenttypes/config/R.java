package com.squareup.ui.settings.paymenttypes.config;

/**
 * Starting point for public resources that are referred to from java classes in this package.
 */
public final class R {

  private R() {
  }

  public static final class string {

    public static final int payment_types_active = 2131892810;

    private string() {
    }
  }
}
