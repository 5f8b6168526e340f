package com.squareup.android.util;

import com.squareup.util.Clock;
import dagger.Module;
import dagger.Provides;

/** Binds {@link Clock} to the device's clock. */
@Module
public final class ClockModule {
  @Provides static Clock provideClock() {
    return AndroidClock.INSTANCE;
  }
}
