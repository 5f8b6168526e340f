package com.squareup.util;

import java.util.Calendar;
import java.util.Date;

/** Date helpers. {@link Date} is mutable, so dates kept in values are copied in and out. */
public final class Dates {
  private Dates() {
  }

  /** A copy of {@code date}, or null for null. */
  public static Date copy(Date date) {
    return date == null ? null : new Date(date.getTime());
  }

  /** A calendar in the default time zone set to {@code date}. */
  public static Calendar toCalendar(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendar;
  }
}
