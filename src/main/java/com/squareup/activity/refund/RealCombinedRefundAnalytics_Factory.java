/*
 * Builds RealCombinedRefundAnalytics objects from four injected Providers: analytics, the CDP
 * logger, the CDP client and a merchant token string. create wraps the providers in a factory. get
 * pulls one value from each provider and hands them to newInstance, which passes them to the
 * constructor in the same order.
 */
package com.squareup.activity.refund;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.cdp.CdpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCombinedRefundAnalytics_Factory implements Factory<RealCombinedRefundAnalytics> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PosEs2CdpLogger> cdpProvider;

  private final Provider<CdpClient> cdpClientProvider;

  private final Provider<String> merchantTokenProvider;

  public RealCombinedRefundAnalytics_Factory(Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> cdpProvider, Provider<CdpClient> cdpClientProvider,
      Provider<String> merchantTokenProvider) {
    this.analyticsProvider = analyticsProvider;
    this.cdpProvider = cdpProvider;
    this.cdpClientProvider = cdpClientProvider;
    this.merchantTokenProvider = merchantTokenProvider;
  }

  @Override
  public RealCombinedRefundAnalytics get() {
    // Each call reads every provider once and constructs a new RealCombinedRefundAnalytics, so
    // callers get a fresh object per get().
    return newInstance(analyticsProvider.get(), cdpProvider.get(), cdpClientProvider.get(),
        merchantTokenProvider.get());
  }

  public static RealCombinedRefundAnalytics_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<PosEs2CdpLogger> cdpProvider,
      Provider<CdpClient> cdpClientProvider,
      Provider<String> merchantTokenProvider) {
    return new RealCombinedRefundAnalytics_Factory(analyticsProvider, cdpProvider, cdpClientProvider, merchantTokenProvider);
  }

  /**
   * Direct construction for callers that already hold the four values, with no providers involved.
   */
  public static RealCombinedRefundAnalytics newInstance(Analytics analytics,
      PosEs2CdpLogger cdp, CdpClient cdpClient, String merchantToken) {
    return new RealCombinedRefundAnalytics(analytics, cdp, cdpClient, merchantToken);
  }
}
