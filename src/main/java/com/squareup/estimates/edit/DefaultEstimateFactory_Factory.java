/*
 * Dagger factory for DefaultEstimateFactory that keeps three providers and resolves them only when
 * get is called, passing the results to newInstance, which calls the constructor with them in the
 * same order; create is a static equivalent of the constructor.
 */
package com.squareup.estimates.edit;

import com.squareup.estimates.edit.workflow.packages.DefaultPackageFactory;
import com.squareup.time.CurrentTime;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultEstimateFactory_Factory implements Factory<DefaultEstimateFactory> {
  private final Provider<DefaultPackageFactory> defaultPackageFactoryProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<Res> resProvider;

  public DefaultEstimateFactory_Factory(
      Provider<DefaultPackageFactory> defaultPackageFactoryProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<Res> resProvider) {
    this.defaultPackageFactoryProvider = defaultPackageFactoryProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.resProvider = resProvider;
  }

  @Override
  public DefaultEstimateFactory get() {
    // Java evaluates these arguments left to right, so the providers are queried in the order
    // package factory, current time, resources, once per call, and each call yields a new object.
    return newInstance(defaultPackageFactoryProvider.get(), currentTimeProvider.get(), resProvider.get());
  }

  public static DefaultEstimateFactory_Factory create(
      Provider<DefaultPackageFactory> defaultPackageFactoryProvider,
      Provider<CurrentTime> currentTimeProvider, Provider<Res> resProvider) {
    return new DefaultEstimateFactory_Factory(defaultPackageFactoryProvider, currentTimeProvider, resProvider);
  }

  public static DefaultEstimateFactory newInstance(DefaultPackageFactory defaultPackageFactory,
      CurrentTime currentTime, Res res) {
    return new DefaultEstimateFactory(defaultPackageFactory, currentTime, res);
  }
}
