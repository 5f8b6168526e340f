package com.squareup.adanalytics;

public final class R {
  public static final class string {
    public static final int appsflyer_dev_key = 0x7f120171;

    private string() {
    }
  }

  private R() {
  }
}
