package com.squareup.salesreport.print;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int sales_report_print_date_format = 2131893764;

    private string() {
    }
  }
}
