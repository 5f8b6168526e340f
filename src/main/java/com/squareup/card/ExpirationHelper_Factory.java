/*
 * Builds ExpirationHelper objects for dependency injection, giving each one the Clock from the
 * stored provider.
 */
package com.squareup.card;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpirationHelper_Factory implements Factory<ExpirationHelper> {
  private final Provider<Clock> clockProvider;

  public ExpirationHelper_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public ExpirationHelper get() {
    // The Clock comes from the provider on each call, so the helper receives whichever Clock
    // binding the graph supplies.
    return newInstance(clockProvider.get());
  }

  public static ExpirationHelper_Factory create(Provider<Clock> clockProvider) {
    return new ExpirationHelper_Factory(clockProvider);
  }

  public static ExpirationHelper newInstance(Clock clock) {
    return new ExpirationHelper(clock);
  }
}
