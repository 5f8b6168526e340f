/*
 * Dagger Factory for RealTmnTimings. At each get() call it resolves Features, Clock, Analytics and
 * HandlerFactory, but it passes the ConnectivityManager provider through unresolved, so
 * RealTmnTimings decides when, or whether, to look that service up. create wraps the five
 * providers in a new factory, and newInstance calls the constructor with them. Nothing is cached
 * between calls.
 */
package com.squareup.tmn;

import android.net.ConnectivityManager;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTmnTimings_Factory implements Factory<RealTmnTimings> {
  private final Provider<Features> featuresProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  /**
   * Held as a Provider and never called in this file, because newInstance and the constructor also
   * take a Provider for this one parameter.
   */
  private final Provider<ConnectivityManager> connectivityProvider;

  public RealTmnTimings_Factory(Provider<Features> featuresProvider, Provider<Clock> clockProvider,
      Provider<Analytics> analyticsProvider, Provider<HandlerFactory> handlerFactoryProvider,
      Provider<ConnectivityManager> connectivityProvider) {
    this.featuresProvider = featuresProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.connectivityProvider = connectivityProvider;
  }

  @Override
  public RealTmnTimings get() {
    // connectivityProvider is passed without get(); adding get() would not match newInstance's
    // Provider<ConnectivityManager> parameter and would not compile.
    return newInstance(featuresProvider.get(), clockProvider.get(), analyticsProvider.get(),
        handlerFactoryProvider.get(), connectivityProvider);
  }

  public static RealTmnTimings_Factory create(Provider<Features> featuresProvider,
      Provider<Clock> clockProvider, Provider<Analytics> analyticsProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<ConnectivityManager> connectivityProvider) {
    return new RealTmnTimings_Factory(featuresProvider, clockProvider, analyticsProvider,
        handlerFactoryProvider, connectivityProvider);
  }

  public static RealTmnTimings newInstance(Features features, Clock clock, Analytics analytics,
      HandlerFactory handlerFactory, Provider<ConnectivityManager> connectivityProvider) {
    return new RealTmnTimings(features, clock, analytics, handlerFactory, connectivityProvider);
  }
}
