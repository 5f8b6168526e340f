/*
 * Creates RealAutoSkuFetcher objects from a service provider and a failure message factory
 * provider. get resolves both on every call and builds a new fetcher, while newInstance takes the
 * two values directly.
 */
package com.squareup.autosku;

import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealAutoSkuFetcher_Factory implements Factory<RealAutoSkuFetcher> {
  private final Provider<AutoSkuService> autoSkuServiceProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  public RealAutoSkuFetcher_Factory(Provider<AutoSkuService> autoSkuServiceProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    this.autoSkuServiceProvider = autoSkuServiceProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
  }

  @Override
  public RealAutoSkuFetcher get() {
    // The service is resolved first and then the message factory. Neither value is cached here, so
    // each fetcher receives whatever the providers return at that moment.
    RealAutoSkuFetcher instance = new RealAutoSkuFetcher(autoSkuServiceProvider.get(), failureMessageFactoryProvider.get());
    return instance;
  }

  public static RealAutoSkuFetcher_Factory create(
      Provider<AutoSkuService> autoSkuServiceProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider) {
    return new RealAutoSkuFetcher_Factory(autoSkuServiceProvider, failureMessageFactoryProvider);
  }

  public static RealAutoSkuFetcher newInstance(AutoSkuService autoSkuService,
      FailureMessageFactory failureMessageFactory) {
    return new RealAutoSkuFetcher(autoSkuService, failureMessageFactory);
  }
}
