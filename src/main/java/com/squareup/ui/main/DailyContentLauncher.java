package com.squareup.ui.main;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import java.util.Calendar;
import java.util.TimeZone;

import javax.inject.Provider;

/**
 * ContentLauncher implementation that only allows content to be shown once per day.
 *
 * The {@code isAppropriateContext} provider determines if it is safe to show the content.
 * The {@code dayNumPreference} is used to store the number of the day on which content
 * was last checked.
 */
public abstract class DailyContentLauncher implements ContentLauncher<Void> {
  private final Provider<Boolean> isAppropriateContext;
  private final Preference<Long> dayNumPreference;
  private final BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck;

  public DailyContentLauncher(Provider<Boolean> isAppropriateContext,
      Preference<Long> dayNumPreference,
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck) {
    this.isAppropriateContext = isAppropriateContext;
    this.dayNumPreference = dayNumPreference;
    this.badMaybeSquareDeviceCheck = badMaybeSquareDeviceCheck;
  }

  @Override public boolean attemptToShowContent(Void nothing) {
    // Short-circuit order matters. check() runs only after the device check and the context check
    // pass, so a day is recorded only when content is actually shown; a rejected attempt does not
    // use up the day.
    if (!badMaybeSquareDeviceCheck.badIsHodorCheck()
        && isAppropriateContext.get()
        && check()) {
      showContent();
      return true;
    }
    return false;
  }

  /** Checks whether the day has changed since the last check, and records the current day. */
  public boolean check() {
    Long lastDayNumber = dayNumPreference.get();
    long thisDayNumber = getUniqueDayNumber();
    // The new day is stored before the comparison result is returned, so a second call on the same
    // day returns false.
    dayNumPreference.set(thisDayNumber);
    return thisDayNumber != lastDayNumber;
  }

  /** Generates a unique number for every day. */
  private static long getUniqueDayNumber() {
    Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
    // The year is shifted 9 bits (times 512), leaving room for day-of-year values up to 366. For
    // example, year 10 and day 3 give 10 * 512 + 3 = 5123. The day boundary follows the device's
    // default time zone.
    return (((long) calendar.get(Calendar.YEAR)) << 9) + calendar.get(Calendar.DAY_OF_YEAR);
  }

  protected abstract void showContent();
}
