/*
 * Dagger factory that builds a RealPrinterStationFactory from a provider of RxSharedPreferences.
 */
package com.squareup.print;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPrinterStationFactory_Factory implements Factory<RealPrinterStationFactory> {
  private final Provider<RxSharedPreferences> preferencesProvider;

  public RealPrinterStationFactory_Factory(Provider<RxSharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RealPrinterStationFactory get() {
    // Asks the provider again on every call, so each get returns a new factory, each with its own
    // Gson.
    return newInstance(preferencesProvider.get());
  }

  public static RealPrinterStationFactory_Factory create(
      Provider<RxSharedPreferences> preferencesProvider) {
    return new RealPrinterStationFactory_Factory(preferencesProvider);
  }

  /**
   * Builds the factory directly from a preferences object that is already resolved.
   */
  public static RealPrinterStationFactory newInstance(RxSharedPreferences preferences) {
    return new RealPrinterStationFactory(preferences);
  }
}
