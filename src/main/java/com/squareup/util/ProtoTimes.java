package com.squareup.util;

import com.squareup.protos.common.time.DateTime;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Converts between {@link DateTime} protos (microseconds since the epoch) and {@link Date}. */
public final class ProtoTimes {
  private ProtoTimes() {
  }

  /**
   * The moment of {@code dateTime}, read in its first time zone (the device's when it names none)
   * with {@code locale}'s calendar.
   */
  public static Date asDate(DateTime dateTime, Locale locale) {
    TimeZone zone = dateTime.tz_name == null || dateTime.tz_name.isEmpty()
        ? TimeZone.getDefault()
        : TimeZone.getTimeZone(dateTime.tz_name.get(0));
    Calendar calendar = Calendar.getInstance(zone, locale);
    calendar.setTimeInMillis(dateTime.instant_usec / 1000L);
    return calendar.getTime();
  }

  /** The moment of {@code date}, in the device's time zone. */
  public static DateTime asDateTime(Date date) {
    return new DateTime.Builder()
        .instant_usec(date.getTime() * 1000L)
        .tz_name(Collections.singletonList(TimeZone.getDefault().getID()))
        .build();
  }
}
