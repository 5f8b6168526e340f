package com.squareup.salesreport.print.impl;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int sales_report_print_job_title = 2131893767;

    private string() {
    }
  }
}
