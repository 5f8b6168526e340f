/*
 * Builds ScreenNavigationLogger for Dagger from six providers. On each get call, five of them are
 * resolved to values, while the merchant token provider is passed through as a provider. The
 * static create and newInstance methods mirror the constructors for callers that bypass the
 * instance.
 */
package com.squareup.navigation.log;

import com.squareup.analytics.Analytics;
import com.squareup.cdp.CdpClient;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

import tart.legacy.TouchMetrics;

public final class ScreenNavigationLogger_Factory implements Factory<ScreenNavigationLogger> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<CdpClient> cdpClientProvider;

  /**
   * Kept as a Provider all the way into ScreenNavigationLogger, so the token string is not read
   * when the logger is built.
   */
  private final Provider<String> merchantTokenProvider;

  private final Provider<TouchMetrics> touchMetricsProvider;

  private final Provider<FrameRenderingTracker> frameRenderingTrackerProvider;

  public ScreenNavigationLogger_Factory(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<CdpClient> cdpClientProvider,
      Provider<String> merchantTokenProvider, Provider<TouchMetrics> touchMetricsProvider,
      Provider<FrameRenderingTracker> frameRenderingTrackerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.featuresProvider = featuresProvider;
    this.cdpClientProvider = cdpClientProvider;
    this.merchantTokenProvider = merchantTokenProvider;
    this.touchMetricsProvider = touchMetricsProvider;
    this.frameRenderingTrackerProvider = frameRenderingTrackerProvider;
  }

  @Override
  public ScreenNavigationLogger get() {
    // Every argument except merchantTokenProvider is resolved here with get(). The token provider
    // itself is passed on, because ScreenNavigationLogger's constructor takes a Provider<String>.
    return newInstance(analyticsProvider.get(), featuresProvider.get(), cdpClientProvider.get(),
        merchantTokenProvider, touchMetricsProvider.get(), frameRenderingTrackerProvider.get());
  }

  public static ScreenNavigationLogger_Factory create(Provider<Analytics> analyticsProvider,
      Provider<Features> featuresProvider, Provider<CdpClient> cdpClientProvider,
      Provider<String> merchantTokenProvider, Provider<TouchMetrics> touchMetricsProvider,
      Provider<FrameRenderingTracker> frameRenderingTrackerProvider) {
    return new ScreenNavigationLogger_Factory(analyticsProvider, featuresProvider, cdpClientProvider, merchantTokenProvider, touchMetricsProvider, frameRenderingTrackerProvider);
  }

  public static ScreenNavigationLogger newInstance(Analytics analytics, Features features,
      CdpClient cdpClient, Provider<String> merchantToken, TouchMetrics touchMetrics,
      FrameRenderingTracker frameRenderingTracker) {
    // The arguments follow the ScreenNavigationLogger constructor order: analytics, features, CDP
    // client, token provider, touch metrics, frame tracker.
    return new ScreenNavigationLogger(analytics, features, cdpClient, merchantToken, touchMetrics, frameRenderingTracker);
  }
}
