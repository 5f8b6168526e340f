/*
 * Dagger factory for ReceiptAnalytics: get pulls an Analytics and a PosEs2CdpLogger from its two
 * providers and passes them to newInstance, which calls the constructor.
 */
package com.squareup.receipt;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiptAnalytics_Factory implements Factory<ReceiptAnalytics> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<PosEs2CdpLogger> cdpLoggerProvider;

  public ReceiptAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> cdpLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cdpLoggerProvider = cdpLoggerProvider;
  }

  @Override
  public ReceiptAnalytics get() {
    // Both providers are queried on every call, and a new ReceiptAnalytics is returned each time.
    return newInstance(analyticsProvider.get(), cdpLoggerProvider.get());
  }

  public static ReceiptAnalytics_Factory create(Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> cdpLoggerProvider) {
    return new ReceiptAnalytics_Factory(analyticsProvider, cdpLoggerProvider);
  }

  /**
   * Builds directly from values when no providers are involved.
   */
  public static ReceiptAnalytics newInstance(Analytics analytics, PosEs2CdpLogger posCdpLogger) {
    return new ReceiptAnalytics(analytics, posCdpLogger);
  }
}
