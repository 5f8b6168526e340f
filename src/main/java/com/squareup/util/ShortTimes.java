package com.squareup.util;

import com.squareup.utilities.R;
import java.util.concurrent.TimeUnit;

/**
 * Short texts for how long ago something happened: "5m", "3h", "2d" (with "ago" when asked),
 * counted in the largest whole unit up to a chosen maximum.
 */
public final class ShortTimes {
  /** The largest unit a time is given in: past it, the count of that unit just grows. */
  public enum MaxUnit {
    SECOND(TimeUnit.SECONDS.toMillis(1)),
    MINUTE(TimeUnit.MINUTES.toMillis(1)),
    HOUR(TimeUnit.HOURS.toMillis(1)),
    DAY(TimeUnit.DAYS.toMillis(1)),
    WEEK(TimeUnit.DAYS.toMillis(7));

    final long millis;

    MaxUnit(long millis) {
      this.millis = millis;
    }
  }

  private ShortTimes() {
    throw new AssertionError();
  }

  /** The text for {@code elapsedMillis} gone by, as {@link #shortTimeSince(Res, long, long, boolean, MaxUnit)} gives it. */
  public static String shortTimeSince(Res res, long elapsedMillis, boolean withAgo,
      MaxUnit maxUnit) {
    return shortTimeSince(res, elapsedMillis, 0L, withAgo, maxUnit);
  }

  /** {@link #shortTimeSince(Res, long, long, boolean, MaxUnit, boolean)} without "just now". */
  public static String shortTimeSince(Res res, long nowMillis, long thenMillis, boolean withAgo,
      MaxUnit maxUnit) {
    return shortTimeSince(res, nowMillis, thenMillis, withAgo, maxUnit, false);
  }

  /**
   * How long before {@code nowMillis} {@code thenMillis} was, e.g. "5m" or, {@code withAgo},
   * "5m ago". A time in the future counts as no time at all. With {@code justNowUnderAMinute},
   * less than a minute reads "just now" instead of a count of seconds.
   */
  public static String shortTimeSince(Res res, long nowMillis, long thenMillis, boolean withAgo,
      MaxUnit maxUnit, boolean justNowUnderAMinute) {
    long elapsed = Math.max(0, nowMillis - thenMillis);
    if (justNowUnderAMinute && elapsed < MaxUnit.MINUTE.millis) {
      return res.getString(R.string.time_just_now);
    }

    MaxUnit unit = MaxUnit.SECOND;
    for (MaxUnit candidate : MaxUnit.values()) {
      if (candidate.ordinal() > maxUnit.ordinal()) break;
      if (elapsed >= candidate.millis) unit = candidate;
    }
    long count = elapsed / unit.millis;

    String time = res.phrase(patternFor(unit))
        .put("count", Long.toString(count))
        .format()
        .toString();
    if (!withAgo) {
      return time;
    }
    return res.phrase(R.string.time_ago).put("time", time).format().toString();
  }

  private static int patternFor(MaxUnit unit) {
    switch (unit) {
      case SECOND:
        return R.string.time_sec;
      case MINUTE:
        return R.string.time_min;
      case HOUR:
        return R.string.time_hour;
      case DAY:
        return R.string.time_day;
      case WEEK:
        return R.string.time_week;
      default:
        throw new IllegalArgumentException(unit.toString());
    }
  }
}
