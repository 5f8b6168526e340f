package com.squareup.shared.catalog.utils;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

/**
 * ISO 8601 text for the dates the catalog stores.
 */
public final class TimeUtils {
  private TimeUtils() {
  }

  /** The date as ISO 8601 text in UTC e.g. 2024-05-01T12:30:00.250Z. */
  public static String asIso8601(Date date) {
    return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(
        OffsetDateTime.ofInstant(date.toInstant(), ZoneOffset.UTC));
  }

  /** The date of ISO 8601 text with an offset, or null for null or unreadable text. */
  public static Date tryParseIso8601Date(String text) {
    if (text == null) {
      return null;
    }
    try {
      return Date.from(OffsetDateTime.parse(text, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant());
    } catch (DateTimeParseException e) {
      return null;
    }
  }

  /** The time from one date to a later one, in milliseconds. */
  public static ElapsedTime getElapsedTime(Date from, Date to) {
    return new ElapsedTime(to.getTime() - from.getTime(), ElapsedTime.Interval.MILLISECONDS);
  }
}
