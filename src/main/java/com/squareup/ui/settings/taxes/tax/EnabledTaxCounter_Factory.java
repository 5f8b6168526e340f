/*
 * A Dagger Factory that builds a new EnabledTaxCounter on every get call, taking the BadBus from
 * its provider at that moment. create wraps a provider, and newInstance builds directly from a bus
 * already in hand.
 */
package com.squareup.ui.settings.taxes.tax;

import com.squareup.badbus.BadBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnabledTaxCounter_Factory implements Factory<EnabledTaxCounter> {
  private final Provider<BadBus> badBusProvider;

  public EnabledTaxCounter_Factory(Provider<BadBus> badBusProvider) {
    this.badBusProvider = badBusProvider;
  }

  @Override
  public EnabledTaxCounter get() {
    return newInstance(badBusProvider.get());
  }

  public static EnabledTaxCounter_Factory create(Provider<BadBus> badBusProvider) {
    return new EnabledTaxCounter_Factory(badBusProvider);
  }

  public static EnabledTaxCounter newInstance(BadBus badBus) {
    return new EnabledTaxCounter(badBus);
  }
}
