/*
 * Dagger factory that builds LocationAnalyticsUpdater instances from three providers: a
 * ContinuousLocationMonitor, an AnalyticsEnvironment and the Features settings. The providers are
 * stored at construction, either directly or through create. Each get() resolves every provider
 * and passes the results to newInstance, so each call returns a new updater built from whatever
 * the providers hand out at that moment.
 */
package com.squareup.location.analytics;

import com.squareup.analytics.common.AnalyticsEnvironment;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationAnalyticsUpdater_Factory implements Factory<LocationAnalyticsUpdater> {
  private final Provider<ContinuousLocationMonitor> continuousLocationMonitorProvider;

  private final Provider<AnalyticsEnvironment> analyticsUpdaterProvider;

  private final Provider<Features> featuresProvider;

  public LocationAnalyticsUpdater_Factory(
      Provider<ContinuousLocationMonitor> continuousLocationMonitorProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider, Provider<Features> featuresProvider) {
    this.continuousLocationMonitorProvider = continuousLocationMonitorProvider;
    this.analyticsUpdaterProvider = analyticsUpdaterProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public LocationAnalyticsUpdater get() {
    // Providers are resolved in constructor-argument order; a provider that throws stops the call
    // before any updater is built.
    return newInstance(
        continuousLocationMonitorProvider.get(),
        analyticsUpdaterProvider.get(),
        featuresProvider.get());
  }

  public static LocationAnalyticsUpdater_Factory create(
      Provider<ContinuousLocationMonitor> continuousLocationMonitorProvider,
      Provider<AnalyticsEnvironment> analyticsUpdaterProvider,
      Provider<Features> featuresProvider) {
    return new LocationAnalyticsUpdater_Factory(continuousLocationMonitorProvider,
        analyticsUpdaterProvider,
        featuresProvider);
  }

  /**
   * Builds an updater straight from ready values, without providers; get() delegates here.
   */
  public static LocationAnalyticsUpdater newInstance(
      ContinuousLocationMonitor continuousLocationMonitor,
      AnalyticsEnvironment analyticsUpdater, Features features) {
    return new LocationAnalyticsUpdater(continuousLocationMonitor, analyticsUpdater, features);
  }
}
