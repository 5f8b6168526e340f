/*
 * Supplies RealPairingViewBuilder for injection by resolving a PairingLayoutRunner.Factory from
 * its provider inside get() and passing it to newInstance, which builds a new builder on each
 * call.
 */
package com.squareup.cdx.blepairing;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPairingViewBuilder_Factory implements Factory<RealPairingViewBuilder> {
  /**
   * Holds the nested PairingLayoutRunner.Factory type, which PairingLayoutRunner_Factory_Factory
   * is set up to supply; it stays unresolved until get() runs.
   */
  private final Provider<PairingLayoutRunner.Factory> pairingLayoutRunnerFactoryProvider;

  public RealPairingViewBuilder_Factory(
      Provider<PairingLayoutRunner.Factory> pairingLayoutRunnerFactoryProvider) {
    this.pairingLayoutRunnerFactoryProvider = pairingLayoutRunnerFactoryProvider;
  }

  @Override
  public RealPairingViewBuilder get() {
    return newInstance(pairingLayoutRunnerFactoryProvider.get());
  }

  public static RealPairingViewBuilder_Factory create(
      Provider<PairingLayoutRunner.Factory> pairingLayoutRunnerFactoryProvider) {
    return new RealPairingViewBuilder_Factory(pairingLayoutRunnerFactoryProvider);
  }

  public static RealPairingViewBuilder newInstance(PairingLayoutRunner.Factory pairingLayoutRunnerFactory) {
    return new RealPairingViewBuilder(pairingLayoutRunnerFactory);
  }
}
