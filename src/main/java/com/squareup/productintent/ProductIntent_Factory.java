/*
 * Dagger factory for ProductIntent: it keeps two providers, and get() resolves both and passes
 * them to newInstance, which calls the constructor. create() builds a new factory around the
 * providers it is given.
 */
package com.squareup.productintent;

import com.squareup.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductIntent_Factory implements Factory<ProductIntent> {
  private final Provider<ProductIntentService> serviceProvider;

  private final Provider<Analytics> analyticsProvider;

  public ProductIntent_Factory(
      Provider<ProductIntentService> serviceProvider, Provider<Analytics> analyticsProvider) {
    this.serviceProvider = serviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProductIntent get() {
    // Service is fetched before analytics, matching the constructor's argument order; both are
    // resolved again on every call.
    return newInstance(serviceProvider.get(), analyticsProvider.get());
  }

  public static ProductIntent_Factory create(
      Provider<ProductIntentService> serviceProvider, Provider<Analytics> analyticsProvider) {
    return new ProductIntent_Factory(serviceProvider, analyticsProvider);
  }

  /**
   * Direct construction path, usable without providers when both dependencies are already in hand.
   */
  public static ProductIntent newInstance(ProductIntentService service, Analytics analytics) {
    return new ProductIntent(service, analytics);
  }
}
