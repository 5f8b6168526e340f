/*
 * Builds OrderOrBillFallbackDataStoreController instances for Dagger from four providers:
 * analytics, current time, the fallback error data store and feature flags. The constructor only
 * stores the providers, and nothing is resolved until get(). get() pulls one value from each
 * provider and hands them to newInstance. create() wraps the same four providers, and newInstance
 * can be called directly with ready-made values to skip providers altogether.
 */
package com.squareup.checkoutflow.core.orderbillfallback;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;
import com.squareup.time.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderOrBillFallbackDataStoreController_Factory implements Factory<OrderOrBillFallbackDataStoreController> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<OrdersFallbackErrorDataStore> dataStoreProvider;

  private final Provider<Features> featuresProvider;

  public OrderOrBillFallbackDataStoreController_Factory(Provider<Analytics> analyticsProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<OrdersFallbackErrorDataStore> dataStoreProvider,
      Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public OrderOrBillFallbackDataStoreController get() {
    // Providers are read in constructor-argument order, so reordering these calls changes which
    // dependency is resolved first, not which parameter receives it.
    return newInstance(analyticsProvider.get(), currentTimeProvider.get(), dataStoreProvider.get(),
        featuresProvider.get());
  }

  public static OrderOrBillFallbackDataStoreController_Factory create(
      Provider<Analytics> analyticsProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<OrdersFallbackErrorDataStore> dataStoreProvider,
      Provider<Features> featuresProvider) {
    return new OrderOrBillFallbackDataStoreController_Factory(analyticsProvider, currentTimeProvider, dataStoreProvider, featuresProvider);
  }

  public static OrderOrBillFallbackDataStoreController newInstance(Analytics analytics,
      CurrentTime currentTime, OrdersFallbackErrorDataStore dataStore, Features features) {
    return new OrderOrBillFallbackDataStoreController(analytics, currentTime, dataStore, features);
  }
}
