package com.squareup.android.util;

import com.squareup.util.Clock;
import dagger.Module;
import dagger.Provides;
import java.util.TimeZone;

/** Binds {@link Clock} to the device's clock. */
@Module
public final class ClockModule {
  @Provides static Clock provideClock() {
    return AndroidClock.INSTANCE;
  }

  /** The clock's time zone, read on each request so a change of zone is seen. */
  @Provides static TimeZone provideTimeZone(Clock clock) {
    return clock.getTimeZone();
  }
}
