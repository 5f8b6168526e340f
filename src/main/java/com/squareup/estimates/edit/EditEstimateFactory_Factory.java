/*
 * Dagger factory that builds an EditEstimateFactory from a Clock provider: get resolves the clock
 * anew on every call and hands it to newInstance, so each call returns a separate instance.
 */
package com.squareup.estimates.edit;

import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditEstimateFactory_Factory implements Factory<EditEstimateFactory> {
  private final Provider<Clock> clockProvider;

  public EditEstimateFactory_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public EditEstimateFactory get() {
    return newInstance(clockProvider.get());
  }

  public static EditEstimateFactory_Factory create(Provider<Clock> clockProvider) {
    return new EditEstimateFactory_Factory(clockProvider);
  }

  public static EditEstimateFactory newInstance(Clock clock) {
    return new EditEstimateFactory(clock);
  }
}
