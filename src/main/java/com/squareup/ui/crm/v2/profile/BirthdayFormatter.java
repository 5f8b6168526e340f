/*
 * Turns a YearMonthDay birthday into text. It uses the long form with year when a year is recorded
 * and the long month-day form when it is not. It returns null when the birthday, month or day is
 * missing, or when Times.asDate rejects the values with IllegalArgumentException.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.protos.common.time.YearMonthDay;
import com.squareup.text.LongFormNoYear;
import com.squareup.text.LongFormWithYear;
import com.squareup.util.Times;

import java.text.DateFormat;
import java.util.Date;

import javax.inject.Inject;

public class BirthdayFormatter {
  private final DateFormat formatMonthDay;
  private final DateFormat formatYearMonthDay;

  @Inject
  public BirthdayFormatter(
      @LongFormNoYear DateFormat formatMonthDay,
      @LongFormWithYear DateFormat formatYearMonthDay) {
    this.formatMonthDay = formatMonthDay;
    this.formatYearMonthDay = formatYearMonthDay;
  }

  public String format(YearMonthDay birthday) {
    try {
      if (birthday == null || birthday.month_of_year == null || birthday.day_of_month == null) {
        return null;
      } else if (birthday.year != null) { // The ymd was recorded with a year
        // month_of_year is lowered by one before being passed to asDate, so a stored 3 is passed
        // as 2.
        Date date = Times.asDate(birthday.year, birthday.month_of_year - 1, birthday.day_of_month);
        return formatYearMonthDay.format(date);
      } else { // no year, use 2000 for date formatting
        // 2000 is a leap year, so a day of February 29 still builds a valid date. The month-day
        // format leaves the year out of the result.
        Date date = Times.asDate(2000, birthday.month_of_year - 1, birthday.day_of_month);
        return formatMonthDay.format(date);
      }
    } catch (IllegalArgumentException e) {
      return null;
    }
  }
}
