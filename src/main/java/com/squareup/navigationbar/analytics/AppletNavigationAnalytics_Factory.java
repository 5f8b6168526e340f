/*
 * Builds AppletNavigationAnalytics objects for Dagger from an Analytics provider and a
 * PosEs2CdpLogger provider. Both providers are stored unresolved, so nothing is fetched until get
 * runs. newInstance lets a caller build one from values it already holds.
 */
package com.squareup.navigationbar.analytics;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppletNavigationAnalytics_Factory implements Factory<AppletNavigationAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> es2CdpLoggerProvider;

  public AppletNavigationAnalytics_Factory(
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> es2CdpLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.es2CdpLoggerProvider = es2CdpLoggerProvider;
  }

  @Override
  public AppletNavigationAnalytics get() {
    // Analytics is resolved before the logger, and both go to the constructor in that order, so
    // every call yields a new analytics object.
    return newInstance(analyticsProvider.get(), es2CdpLoggerProvider.get());
  }

  public static AppletNavigationAnalytics_Factory create(
      Provider<Analytics> analyticsProvider, Provider<PosEs2CdpLogger> es2CdpLoggerProvider) {
    return new AppletNavigationAnalytics_Factory(analyticsProvider, es2CdpLoggerProvider);
  }

  public static AppletNavigationAnalytics newInstance(
      Analytics analytics, PosEs2CdpLogger es2CdpLogger) {
    return new AppletNavigationAnalytics(analytics, es2CdpLogger);
  }
}
