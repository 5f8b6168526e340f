/*
 * Dagger factory that builds a new DeliveryMethodHelper with the Features value from the stored
 * provider each time get() is called.
 */
package com.squareup.invoices.editv2;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryMethodHelper_Factory implements Factory<DeliveryMethodHelper> {
  private final Provider<Features> featuresProvider;

  public DeliveryMethodHelper_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public DeliveryMethodHelper get() {
    // Resolves Features at call time, not when the factory is created.
    return newInstance(featuresProvider.get());
  }

  public static DeliveryMethodHelper_Factory create(Provider<Features> featuresProvider) {
    return new DeliveryMethodHelper_Factory(featuresProvider);
  }

  public static DeliveryMethodHelper newInstance(Features features) {
    return new DeliveryMethodHelper(features);
  }
}
