package com.squareup.shared.catalog.utils;

/**
 * A span of time in a count of one unit, compared with others by its length.
 */
public final class ElapsedTime {

  public enum Interval {
    MILLISECONDS(1L),
    SECONDS(1000L),
    MINUTES(60L * 1000L),
    HOURS(60L * 60L * 1000L),
    DAYS(24L * 60L * 60L * 1000L);

    final long millis;

    Interval(long millis) {
      this.millis = millis;
    }
  }

  private final long count;
  private final Interval interval;

  public ElapsedTime(long count, Interval interval) {
    this.count = count;
    this.interval = interval;
  }

  public long toMillis() {
    return count * interval.millis;
  }

  public boolean isGreaterThan(ElapsedTime other) {
    return toMillis() > other.toMillis();
  }
}
