package com.squareup.invoices.recurrence;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int after_one_invoice = 2131886417;

    public static final int after_plural_invoices = 2131886418;

    public static final int day = 2131888689;

    public static final int month = 2131891454;

    public static final int never = 2131891533;

    public static final int on_date = 2131891698;

    public static final int one_day = 2131891790;

    public static final int one_month = 2131891792;

    public static final int one_week = 2131891794;

    public static final int one_year = 2131891795;

    public static final int plural_days = 2131892919;

    public static final int plural_months = 2131892921;

    public static final int plural_weeks = 2131892922;

    public static final int plural_years = 2131892923;

    public static final int week = 2131895256;

    public static final int year = 2131895285;

    private string() {
    }
  }
}
