/*
 * Builds a PairingHistoryFactory from a PairingScreenV2 taken from a provider.
 */
package com.squareup.ui.settings;

import com.squareup.ui.settings.paymentdevices.pairing.PairingScreenV2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PairingHistoryFactory_Factory implements Factory<PairingHistoryFactory> {
  private final Provider<PairingScreenV2> pairingScreenV2Provider;

  public PairingHistoryFactory_Factory(Provider<PairingScreenV2> pairingScreenV2Provider) {
    this.pairingScreenV2Provider = pairingScreenV2Provider;
  }

  @Override
  public PairingHistoryFactory get() {
    // Each get() asks the provider for a PairingScreenV2 and wraps it in a new
    // PairingHistoryFactory, so whether screens are shared is decided by the provider.
    return newInstance(pairingScreenV2Provider.get());
  }

  public static PairingHistoryFactory_Factory create(
      Provider<PairingScreenV2> pairingScreenV2Provider) {
    return new PairingHistoryFactory_Factory(pairingScreenV2Provider);
  }

  public static PairingHistoryFactory newInstance(PairingScreenV2 pairingScreenV2) {
    return new PairingHistoryFactory(pairingScreenV2);
  }
}
