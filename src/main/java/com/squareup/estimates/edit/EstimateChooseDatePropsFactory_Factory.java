/*
 * Supplies EstimateChooseDatePropsFactory objects, built from a Res and a Clock that get()
 * resolves from stored providers on every call.
 */
package com.squareup.estimates.edit;

import com.squareup.util.Clock;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EstimateChooseDatePropsFactory_Factory implements Factory<EstimateChooseDatePropsFactory> {
  private final Provider<Res> resProvider;

  private final Provider<Clock> clockProvider;

  public EstimateChooseDatePropsFactory_Factory(Provider<Res> resProvider,
      Provider<Clock> clockProvider) {
    this.resProvider = resProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public EstimateChooseDatePropsFactory get() {
    // The Clock comes from clockProvider when each props factory is built, so the time source a
    // props factory sees is whatever that provider returns.
    return newInstance(resProvider.get(), clockProvider.get());
  }

  public static EstimateChooseDatePropsFactory_Factory create(Provider<Res> resProvider,
      Provider<Clock> clockProvider) {
    return new EstimateChooseDatePropsFactory_Factory(resProvider, clockProvider);
  }

  public static EstimateChooseDatePropsFactory newInstance(Res res, Clock clock) {
    return new EstimateChooseDatePropsFactory(res, clock);
  }
}
