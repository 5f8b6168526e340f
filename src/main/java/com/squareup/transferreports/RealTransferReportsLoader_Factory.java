/*
 * Builds RealTransferReportsLoader objects for Dagger from four providers: a
 * TransferReportsService, a Clock, Analytics and Features. The constructor only stores the
 * providers. Nothing is resolved until get() runs, so each call pulls the current values and
 * constructs a new loader.
 */
package com.squareup.transferreports;

import com.squareup.analytics.Analytics;
import com.squareup.server.reporting.TransferReportsService;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTransferReportsLoader_Factory implements Factory<RealTransferReportsLoader> {
  private final Provider<TransferReportsService> transferReportsServiceProvider;
  private final Provider<Clock> clockProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Features> featuresProvider;

  public RealTransferReportsLoader_Factory(
      Provider<TransferReportsService> transferReportsServiceProvider,
      Provider<Clock> clockProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    this.transferReportsServiceProvider = transferReportsServiceProvider;
    this.clockProvider = clockProvider;
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
  }

  /**
   * Each provider is asked once per call, in argument order (service, clock, analytics, features),
   * because Java evaluates arguments left to right. No loader is kept between calls.
   */
  @Override public RealTransferReportsLoader get() {
    return newInstance(transferReportsServiceProvider.get(), clockProvider.get(),
        analyticsProvider.get(), featuresProvider.get());
  }

  public static RealTransferReportsLoader_Factory create(
      Provider<TransferReportsService> transferReportsServiceProvider,
      Provider<Clock> clockProvider, Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider) {
    return new RealTransferReportsLoader_Factory(transferReportsServiceProvider, clockProvider,
        analyticsProvider, featuresProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the loader directly, without
   * providers. get() delegates here, so both paths construct the loader the same way.
   */
  public static RealTransferReportsLoader newInstance(
      TransferReportsService transferReportsService, Clock clock, Analytics analytics,
      Features features) {
    return new RealTransferReportsLoader(transferReportsService, clock, analytics, features);
  }
}
