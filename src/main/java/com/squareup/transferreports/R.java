package com.squareup.transferreports;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int deposits_report = 2131888737;

    private string() {
    }
  }
}
