/*
 * Wraps a date in a Formatted builder whose format() reads the locale and the clock at each call.
 * It picks the today or yesterday string, or otherwise fills the day_and_date phrase with the
 * weekday name and a locale-ordered month and day. toUpperCase() may be called any time before
 * format().
 */
package com.squareup.text;

import com.squareup.util.Clock;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Names a day for a list header: "Today", "Yesterday", or the weekday with the date, e.g.
 * "Monday, Dec 14".
 */
public class DayAndDateFormatter {
  private final Res res;
  private final Clock clock;
  private final Provider<Locale> localeProvider;

  @Inject public DayAndDateFormatter(Res res, Clock clock, Provider<Locale> localeProvider) {
    this.res = res;
    this.clock = clock;
    this.localeProvider = localeProvider;
  }

  public Formatted date(Date date) {
    return new Formatted(date);
  }

  /** One date's name, to format once its options are set. */
  public final class Formatted {
    private final Date date;
    private boolean upperCase;

    Formatted(Date date) {
      this.date = date;
    }

    public Formatted toUpperCase() {
      upperCase = true;
      return this;
    }

    public CharSequence format() {
      Locale locale = localeProvider.get();
      String text;
      // The day is judged against the clock at format time, so a Formatted kept past midnight can
      // change its answer.
      switch (Times.getRelativeDate(date, clock.getCurrentTimeMillis())) {
        case TODAY:
          text = res.getString(com.squareup.utilities.R.string.today);
          break;
        case YESTERDAY:
          text = res.getString(com.squareup.utilities.R.string.yesterday);
          break;
        default:
          // The best pattern puts the abbreviated month and the day in the locale's own order and
          // punctuation.
          String datePattern =
              android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd");
          text = res.phrase(com.squareup.utilities.R.string.day_and_date)
              .put("day", new SimpleDateFormat("EEEE", locale).format(date))
              .put("date", new SimpleDateFormat(datePattern, locale).format(date))
              .format()
              .toString();
      }
      // Upper-casing with the locale keeps locale-specific case rules.
      return upperCase ? text.toUpperCase(locale) : text;
    }
  }
}
