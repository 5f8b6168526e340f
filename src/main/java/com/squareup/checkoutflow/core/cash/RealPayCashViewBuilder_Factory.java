/*
 * Supplies RealPayCashViewBuilder objects to Dagger by pairing each one with a
 * PayCashLayoutRunner.Factory taken from the stored provider when get() runs.
 */
package com.squareup.checkoutflow.core.cash;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPayCashViewBuilder_Factory implements Factory<RealPayCashViewBuilder> {
  private final Provider<PayCashLayoutRunner.Factory> factoryProvider;

  public RealPayCashViewBuilder_Factory(Provider<PayCashLayoutRunner.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public RealPayCashViewBuilder get() {
    // Every call creates a separate builder; whether the Factory inside is shared depends only on
    // what the provider returns.
    return newInstance(factoryProvider.get());
  }

  public static RealPayCashViewBuilder_Factory create(
      Provider<PayCashLayoutRunner.Factory> factoryProvider) {
    return new RealPayCashViewBuilder_Factory(factoryProvider);
  }

  public static RealPayCashViewBuilder newInstance(PayCashLayoutRunner.Factory factory) {
    return new RealPayCashViewBuilder(factory);
  }
}
