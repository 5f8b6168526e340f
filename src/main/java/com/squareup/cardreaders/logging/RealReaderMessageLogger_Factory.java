/*
 * Supplies RealReaderMessageLogger objects to Dagger from Features and Analytics providers. Each
 * get() resolves Features first, then Analytics, and newInstance passes them in that order to the
 * RealReaderMessageLogger constructor. This order is the reverse of StateLoggerFactory_Factory,
 * which takes Analytics first.
 */
package com.squareup.cardreaders.logging;

import com.squareup.analytics.Analytics;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealReaderMessageLogger_Factory implements Factory<RealReaderMessageLogger> {
  private final Provider<Features> featuresProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * Stores both providers without resolving them or checking them for null.
   */
  public RealReaderMessageLogger_Factory(Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider) {
    this.featuresProvider = featuresProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealReaderMessageLogger get() {
    return newInstance(featuresProvider.get(), analyticsProvider.get());
  }

  public static RealReaderMessageLogger_Factory create(Provider<Features> featuresProvider,
      Provider<Analytics> analyticsProvider) {
    return new RealReaderMessageLogger_Factory(featuresProvider, analyticsProvider);
  }

  public static RealReaderMessageLogger newInstance(Features features, Analytics analytics) {
    return new RealReaderMessageLogger(features, analytics);
  }
}
