package com.squareup.util;

import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.common.time.YearMonthDay;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.threeten.bp.LocalDate;

import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.YEAR;

/**
 * Calendar dates as {@link YearMonthDay} protos, whose month is 1-based, and their conversions.
 * Dates turned into {@link Date} or {@link Calendar} fall at midnight in the device's time zone.
 */
public final class ProtoDates {
  private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

  private ProtoDates() {
  }

  public static YearMonthDay calendarToYmd(Calendar calendar) {
    return new YearMonthDay.Builder()
        .year(calendar.get(YEAR))
        .month_of_year(calendar.get(MONTH) + 1)
        .day_of_month(calendar.get(DAY_OF_MONTH))
        .build();
  }

  public static YearMonthDay dateToYmd(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    return calendarToYmd(calendar);
  }

  public static Calendar calendarFromYmd(YearMonthDay ymd) {
    return calendarFromYmd(ymd, TimeZone.getDefault());
  }

  public static Date getDateForYearMonthDay(YearMonthDay ymd) {
    return calendarFromYmd(ymd).getTime();
  }

  public static LocalDate getLocalDateForYearMonthDay(YearMonthDay ymd) {
    return LocalDate.of(ymd.year, ymd.month_of_year, ymd.day_of_month);
  }

  public static YearMonthDay localDateToYmd(LocalDate date) {
    return new YearMonthDay.Builder()
        .year(date.getYear())
        .month_of_year(date.getMonthValue())
        .day_of_month(date.getDayOfMonth())
        .build();
  }

  /** The date {@code days} calendar days after {@code ymd} (before it when negative). */
  public static YearMonthDay addDays(YearMonthDay ymd, int days) {
    Calendar calendar = calendarFromYmd(ymd, UTC);
    calendar.add(DAY_OF_MONTH, days);
    return calendarToYmd(calendar);
  }

  /**
   * Whole calendar days from {@code from} to {@code to} (negative when {@code to} is earlier),
   * counted in UTC so that a daylight-saving change between them doesn't shorten a day.
   */
  public static long countDaysBetweenAsUTC(YearMonthDay from, YearMonthDay to) {
    long millis = calendarFromYmd(to, UTC).getTimeInMillis()
        - calendarFromYmd(from, UTC).getTimeInMillis();
    return TimeUnit.MILLISECONDS.toDays(millis);
  }

  /** 1 when {@code a} is later than {@code b}, -1 when it is earlier, 0 on the same date. */
  public static int compareYmd(YearMonthDay a, YearMonthDay b) {
    int byYear = Integer.compare(a.year, b.year);
    if (byYear != 0) return byYear;
    int byMonth = Integer.compare(a.month_of_year, b.month_of_year);
    if (byMonth != 0) return byMonth;
    return Integer.compare(a.day_of_month, b.day_of_month);
  }

  private static Calendar calendarFromYmd(YearMonthDay ymd, TimeZone zone) {
    Calendar calendar = Calendar.getInstance(zone);
    calendar.clear();
    calendar.set(ymd.year, ymd.month_of_year - 1, ymd.day_of_month);
    return calendar;
  }

  /** The date an ISO 8601 date message holds, or null when it is null or unreadable. */
  public static Date tryParseIso8601Date(ISO8601Date date) {
    return date == null ? null : Times.tryParseIso8601Date(date.date_string);
  }
}
