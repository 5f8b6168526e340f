/*
 * Creates PairingScreenV2 objects from a Features provider: get() reads the provider once per call
 * and passes the value to newInstance, which calls the constructor, while create() just wraps a
 * provider in a new factory.
 */
package com.squareup.ui.settings.paymentdevices.pairing;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingScreenV2_Factory implements Factory<PairingScreenV2> {
  private final Provider<Features> featuresProvider;

  public PairingScreenV2_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public PairingScreenV2 get() {
    return newInstance(featuresProvider.get());
  }

  public static PairingScreenV2_Factory create(Provider<Features> featuresProvider) {
    return new PairingScreenV2_Factory(featuresProvider);
  }

  public static PairingScreenV2 newInstance(Features features) {
    return new PairingScreenV2(features);
  }
}
