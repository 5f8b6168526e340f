/*
 * Dagger factory for RealPosEs2CdpLogger that combines a merchant token string, a CDP client and
 * an Analytics instance. Every get() resolves all three providers anew and hands them to
 * newInstance in constructor order, so a changed merchant token is picked up by loggers built
 * afterwards but not by ones already built.
 */
package com.squareup.analytics;

import com.squareup.cdp.CdpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealPosEs2CdpLogger_Factory implements Factory<RealPosEs2CdpLogger> {
  /**
   * A plain Provider<String>, so which string it yields depends entirely on the binding that
   * supplies it.
   */
  private final Provider<String> merchantTokenProvider;

  private final Provider<CdpClient> cdpClientProvider;

  private final Provider<Analytics> analyticsProvider;

  public RealPosEs2CdpLogger_Factory(
      Provider<String> merchantTokenProvider,
      Provider<CdpClient> cdpClientProvider,
      Provider<Analytics> analyticsProvider) {
    this.merchantTokenProvider = merchantTokenProvider;
    this.cdpClientProvider = cdpClientProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RealPosEs2CdpLogger get() {
    return newInstance(merchantTokenProvider.get(), cdpClientProvider.get(),
        analyticsProvider.get());
  }

  public static RealPosEs2CdpLogger_Factory create(Provider<String> merchantTokenProvider,
      Provider<CdpClient> cdpClientProvider, Provider<Analytics> analyticsProvider) {
    return new RealPosEs2CdpLogger_Factory(merchantTokenProvider, cdpClientProvider,
        analyticsProvider);
  }

  public static RealPosEs2CdpLogger newInstance(String merchantToken, CdpClient cdpClient,
      Analytics analytics) {
    return new RealPosEs2CdpLogger(merchantToken, cdpClient, analytics);
  }
}
