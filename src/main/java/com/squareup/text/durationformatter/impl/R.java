package com.squareup.text.durationformatter.impl;

public final class R {

  private R() {
    // Non-instantiable.
  }

  public static final class string {
    public static final int no_duration;
    public static final int number_zero;
    public static final int time_day;
    public static final int time_days;
    public static final int time_hour_long;
    public static final int time_hours_long;

    public static final int time_min;

    public static final int time_mins;

    static {
      no_duration = 2131891566;
      number_zero = 2131891655;
      time_day = 2131894665;
      time_days = 2131894667;
      time_hour_long = 2131894670;
      time_hours_long = 2131894672;
      time_min = 2131894674;
      time_mins = 2131894675;
    }

    private string() {
      // Non-instantiable.
    }
  }
}
