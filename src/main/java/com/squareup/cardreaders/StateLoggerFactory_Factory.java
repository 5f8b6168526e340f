/*
 * Supplies StateLoggerFactory objects to Dagger from an Analytics provider and a Features
 * provider. Each get() asks both providers once, Analytics first, and passes the results to
 * newInstance, which calls the StateLoggerFactory constructor; create and the constructor only
 * store the providers.
 */
package com.squareup.cardreaders;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StateLoggerFactory_Factory implements Factory<StateLoggerFactory> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  public StateLoggerFactory_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public StateLoggerFactory get() {
    return newInstance(analyticsProvider.get(), featuresProvider.get());
  }

  public static StateLoggerFactory_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    return new StateLoggerFactory_Factory(analyticsProvider, featuresProvider);
  }

  public static StateLoggerFactory newInstance(Analytics analytics, Features features) {
    // Argument order, analytics then features, must match the StateLoggerFactory constructor.
    return new StateLoggerFactory(analytics, features);
  }
}
