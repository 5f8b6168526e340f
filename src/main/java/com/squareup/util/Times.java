package com.squareup.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static com.squareup.util.Preconditions.nonNull;
import static com.squareup.util.Times.RelativeDate.FUTURE;
import static com.squareup.util.Times.RelativeDate.OLDER;
import static com.squareup.util.Times.RelativeDate.PAST_WEEK;
import static com.squareup.util.Times.RelativeDate.TODAY;
import static com.squareup.util.Times.RelativeDate.YESTERDAY;
import static java.util.Calendar.AM_PM;
import static java.util.Calendar.DAY_OF_MONTH;
import static java.util.Calendar.HOUR;
import static java.util.Calendar.HOUR_OF_DAY;
import static java.util.Calendar.MILLISECOND;
import static java.util.Calendar.MINUTE;
import static java.util.Calendar.MONTH;
import static java.util.Calendar.SECOND;
import static java.util.Calendar.YEAR;

public class Times {

  /**
   * SimpleDateFormat keeps parse and format state, so each thread gets its own instance. Z writes
   * the offset with no colon (for example -0800), and fixTimeZone adds it.
   */
  private static final ThreadLocal<DateFormat> ISO_8601 = new ThreadLocal<DateFormat>() {
    @Override protected DateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
    }
  };

  private static final ThreadLocal<DateFormat> ISO_8601_MILLIS = new ThreadLocal<DateFormat>() {
    @Override protected DateFormat initialValue() {
      return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
    }
  };

  /**
   * Uses the default locale and time zone in force when a thread first calls get().
   */
  private static final ThreadLocal<DateFormat> DEFAULT_DATE_TIME = new ThreadLocal<DateFormat>() {
    @Override protected DateFormat initialValue() {
      return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM);
    }
  };

  public static synchronized String nowAsIso8601() {
    return asIso8601(new Date());
  }

  public static String asIso8601(Date date) {
    return fixTimeZone(ISO_8601.get().format(date));
  }

  public static String asIso8601(Date date, TimeZone zone) {
    // The zone is applied only to this thread's formatter, and only for this one call.
    return fixTimeZone(getDateForTimeZone(ISO_8601.get(), zone, date));
  }

  public static String asIso8601(Clock clock, TimeZone zone) {
    return asIso8601(new Date(clock.getCurrentTimeMillis()), zone);
  }

  private static String getDateForTimeZone(DateFormat dateFormat, TimeZone zone, Date date) {
    // Restore the original calendar afterwards so the shared format keeps its time zone.
    Calendar oldCalendar = dateFormat.getCalendar();
    dateFormat.setCalendar(Calendar.getInstance(zone));
    String dateString = dateFormat.format(date);
    dateFormat.setCalendar(oldCalendar);
    return dateString;
  }

  /**
   * Assumes the text ends in a four-digit offset: "...-0800" becomes "...-08:00". Input shorter
   * than two characters throws.
   */
  private static String fixTimeZone(String result) {
    return
        result.substring(0, result.length() - 2) + ":" + result.substring(result.length() - 2);
  }

  public static String asTimeZoneString(Date date) {
    return asTimeZoneString(date, TimeZone.getDefault());
  }

  public static String asTimeZoneString(Date date, TimeZone zone) {
    // The timestamp uses the formatter's own zone. Only the ID after ";;" comes from zone. The
    // Clock overload formats in the clock's zone.
    return asIso8601(date) + ";;" + zone.getID();
  }

  public static String asTimeZoneString(Clock clock) {
    TimeZone timeZone = clock.getTimeZone();
    return asIso8601(new Date(clock.getCurrentTimeMillis()), timeZone)
        + ";;"
        + timeZone.getID();
  }

  /**
   * A parse failure becomes an AssertionError, so pass only text known to be valid.
   */
  public static Date requireIso8601Date(String iso8601Date) {
    try {
      return parseIso8601Date(iso8601Date);
    } catch (ParseException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Blank or unparseable input returns null instead of throwing.
   */
  public static Date tryParseIso8601Date(String s) {
    if (Strings.isBlank(s)) return null;
    try {
      return parseIso8601Date(s);
    } catch (ParseException ignored) {
      // Unparseable input yields null.
    }
    return null;
  }

  /**
   * Every Z in the string is replaced, not just a trailing one.
   */
  public static Date parseIso8601Date(String s) throws ParseException {
    // Treat zulu time as a zero offset.
    s = s.replace("Z", "-0000");

    // The ISO8601 timezone spec includes a colon between the hours and minutes of the offset,
    // but Java's isn't smart enough to parse that.
    int offsetStart = s.length() - 3;
    // The length guard keeps offsetStart from going negative. An offset such as "+05:30" becomes
    // "+0530".
    if (s.length() > 2 && s.charAt(offsetStart) == ':') {
      s = s.substring(0, offsetStart) + s.substring(offsetStart + 1);
    }

    // Any dot selects the millisecond pattern.
    if (s.contains(".")) {
      return ISO_8601_MILLIS.get().parse(s);
    }
    return ISO_8601.get().parse(s);
  }

  /** Parses date and time using {@link DateFormat#DEFAULT}. */
  public static Date parseDefaultDate(String dateTime) throws ParseException {
    return DEFAULT_DATE_TIME.get().parse(dateTime);
  }

  /**
   * Determine relative date, suitable for display.
   */
  public static RelativeDate getRelativeDate(Date check, long currentTimeMillis) {
    return getRelativeDate(check, currentTimeMillis, TimeZone.getDefault());
  }

  /**
   * Determine relative date, suitable for display.
   */
  public static RelativeDate getRelativeDate(Date check, long currentTimeMillis, TimeZone tz) {
    long time = check.getTime();
    // Boundaries are calendar days in tz, so a 23- or 25-hour day still counts as one step.
    Calendar today = normalizeToMidnight(currentTimeMillis, tz);
    today.add(DAY_OF_MONTH, 1);
    // The next midnight and anything after it is FUTURE.
    if (time >= today.getTimeInMillis()) {
      return FUTURE;
    }
    today.add(DAY_OF_MONTH, -1);
    if (time >= today.getTimeInMillis()) {
      return TODAY;
    }
    today.add(DAY_OF_MONTH, -1);
    if (time >= today.getTimeInMillis()) {
      return YESTERDAY;
    }
    // Five more days back gives six days before today's midnight. If today is Wednesday, PAST_WEEK
    // covers the previous Thursday through Monday.
    today.add(DAY_OF_MONTH, -5);
    if (time >= today.getTimeInMillis()) {
      return PAST_WEEK;
    }
    return OLDER;
  }

  public static long countDaysBetween(Date from, Date to) {
    nonNull(from, "from");
    nonNull(to, "to");
    long diff = to.getTime() - from.getTime();
    // toDays truncates toward zero. 47 hours gives 1, and -36 hours gives -1. The count is elapsed
    // time, not calendar days.
    return TimeUnit.MILLISECONDS.toDays(diff);
  }

  public static long countHoursBetween(Date from, Date to) {
    nonNull(from, "from");
    nonNull(to, "to");
    long diff = to.getTime() - from.getTime();
    // Truncates toward zero. 90 minutes gives 1.
    return TimeUnit.MILLISECONDS.toHours(diff);
  }

  /** Returns true if the two Calendars are set to the same day. */
  public static boolean sameDate(Calendar a, Calendar b) {
    // Each field is read in its own calendar's zone, so calendars in different zones may disagree
    // for the same instant.
    return a.get(YEAR) == b.get(YEAR)
        && a.get(MONTH) == b.get(MONTH)
        && a.get(DAY_OF_MONTH) == b.get(DAY_OF_MONTH);
  }

  /** Returns true if the two Calendars are set to the same month. */
  public static boolean sameMonth(Calendar a, Calendar b) {
    return a.get(YEAR) == b.get(YEAR)
        && a.get(MONTH) == b.get(MONTH);
  }

  /**
   * Convert an ISO 8601 date string to a normalized Java date.  The time is normalized to midnight
   * using the default time zone.
   */
  public static Date Iso8601ToNormalizedDate(String iso8601) {
    return Iso8601ToNormalizedDate(iso8601, TimeZone.getDefault());
  }

  public static Date Iso8601ToNormalizedDate(String iso8601, TimeZone timeZone) {
    Date rawDate = requireIso8601Date(iso8601);
    Calendar cal = normalizeToMidnight(rawDate.getTime(), timeZone);
    return cal.getTime();
  }

  private static Calendar normalizeToMidnight(long time, TimeZone timeZone) {
    Calendar cal = Calendar.getInstance(timeZone);
    cal.setTimeInMillis(time);
    stripTime(cal);
    return cal;
  }

  /** Normalizes a Calendar to midnight. */
  public static Calendar stripTime(Calendar cal) {
    // The hour can be resolved from HOUR_OF_DAY or from HOUR with AM_PM. All three are cleared so
    // neither path can restore the old time. Cleared fields then resolve to zero.
    cal.clear(HOUR_OF_DAY);
    cal.clear(AM_PM);
    cal.clear(HOUR);
    cal.clear(MINUTE);
    cal.clear(SECOND);
    cal.clear(MILLISECOND);
    return cal;
  }

  /** Sets the time to the end of day for a Calendar. */
  public static Calendar setToEndOfDay(Calendar cal) {
    stripTime(cal);
    // The maxima give 23:59:59.999.
    cal.set(HOUR_OF_DAY, cal.getActualMaximum(HOUR_OF_DAY));
    cal.set(MINUTE, cal.getActualMaximum(MINUTE));
    cal.set(SECOND, cal.getActualMaximum(SECOND));
    cal.set(MILLISECOND, cal.getActualMaximum(MILLISECOND));
    return cal;
  }

  /**
   * Whether or not two given {@link Date}s fall on different days in the current {@link TimeZone}.
   */
  public static boolean onDifferentDay(Date firstDate, Date secondDate) {
    // Both dates are read in the default zone at the time of the call.
    Calendar c1 = Calendar.getInstance();
    c1.setTime(firstDate);
    Calendar c2 = Calendar.getInstance();
    c2.setTime(secondDate);

    return c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)
        || c1.get(Calendar.DAY_OF_YEAR) != c2.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * Returns the {@link Date} that is {@code numHours} after the current time, based on
   * {@code clock}.
   */
  public static Date hoursFromNow(Clock clock, int numHours) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(new Date(clock.getCurrentTimeMillis()));
    cal.add(Calendar.HOUR, numHours);
    return cal.getTime();
  }

  /**
   * Returns a {@link Date} for the given date, keeping the current time of day, in the current
   * {@link TimeZone}.
   */
  @SuppressWarnings("MagicConstant")
  public static Date asDate(int year, int month, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance();
    // Non-lenient checking means an out-of-range value, such as day 31 in a 30-day month, throws
    // IllegalArgumentException from getTime(). The month is zero-based.
    calendar.setLenient(false);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    return calendar.getTime();
  }

  /**
   * Returns a {@link Date} for the given date, with no time, at midnight in the current
   * {@link TimeZone}.
   */
  @SuppressWarnings("MagicConstant")
  public static Date asNormalizedDate(int year, int month, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance();
    calendar.setLenient(false);
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, month);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    // Same clears as stripTime, for the same reason.
    calendar.clear(Calendar.HOUR_OF_DAY);
    calendar.clear(Calendar.AM_PM);
    calendar.clear(Calendar.HOUR);
    calendar.clear(Calendar.MINUTE);
    calendar.clear(Calendar.SECOND);
    calendar.clear(Calendar.MILLISECOND);
    return calendar.getTime();
  }

  public enum RelativeDate {
    FUTURE, TODAY, YESTERDAY, PAST_WEEK, OLDER
  }
}
