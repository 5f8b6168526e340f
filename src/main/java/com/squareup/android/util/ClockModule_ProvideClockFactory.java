/*
 * Supplies the Clock that ClockModule provides: create always returns one shared factory, held
 * lazily in InstanceHolder, and every get calls through to ClockModule.provideClock.
 */
package com.squareup.android.util;

import com.squareup.util.Clock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides the clock of {@link ClockModule#provideClock()}; one shared factory. */
public final class ClockModule_ProvideClockFactory implements Factory<Clock> {
  @Override public Clock get() {
    return provideClock();
  }

  public static ClockModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    // Throws if the module method returns null, rather than handing on a null Clock.
    return Preconditions.checkNotNullFromProvides(ClockModule.provideClock());
  }

  private static final class InstanceHolder {
    private static final ClockModule_ProvideClockFactory INSTANCE =
        new ClockModule_ProvideClockFactory();
  }
}
