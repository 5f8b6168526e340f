/*
 * Builds LocalDateConverter objects for Dagger: get() pulls a Clock from the held provider on each
 * call and passes it to newInstance, so every call yields a new converter.
 */
package com.squareup.util.threeten;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDateConverter_Factory implements Factory<LocalDateConverter> {
  private final Provider<Clock> clockProvider;

  public LocalDateConverter_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public LocalDateConverter get() {
    // The clock is fetched at call time, not at construction.
    return newInstance(clockProvider.get());
  }

  public static LocalDateConverter_Factory create(Provider<Clock> clockProvider) {
    return new LocalDateConverter_Factory(clockProvider);
  }

  public static LocalDateConverter newInstance(Clock clock) {
    return new LocalDateConverter(clock);
  }
}
