package com.squareup.register.widgets.date;

import java.util.Calendar;
import java.util.Date;

/** A span of days from a start to an end calendar, both included. */
final class DateRange {
  private final Calendar startCalendar;
  private final Calendar endCalendar;

  DateRange(Calendar startCalendar, Calendar endCalendar) {
    this.startCalendar = startCalendar;
    this.endCalendar = endCalendar;
  }

  Calendar getStartCalendar() {
    return startCalendar;
  }

  Calendar getEndCalendar() {
    return endCalendar;
  }

  Date getStartDate() {
    return startCalendar.getTime();
  }

  Date getEndDate() {
    return endCalendar.getTime();
  }

  /** The number of months the range touches: January to March of one year gives 3. */
  int toMonths() {
    return (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12
        + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH) + 1;
  }
}
