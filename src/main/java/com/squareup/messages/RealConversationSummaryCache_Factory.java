/*
 * Builds RealConversationSummaryCache instances for Dagger from three providers: features, a CDP
 * client and a merchant token string. Each get() call pulls a current value from every provider
 * and passes them to newInstance(), which constructs a new cache, so the factory itself keeps no
 * cache object between calls.
 */
package com.squareup.messages;

import com.squareup.cdp.CdpClient;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealConversationSummaryCache_Factory implements Factory<RealConversationSummaryCache> {
  private final Provider<Features> featuresProvider;

  private final Provider<CdpClient> cdpClientProvider;

  private final Provider<String> merchantTokenProvider;

  public RealConversationSummaryCache_Factory(Provider<Features> featuresProvider,
      Provider<CdpClient> cdpClientProvider, Provider<String> merchantTokenProvider) {
    this.featuresProvider = featuresProvider;
    this.cdpClientProvider = cdpClientProvider;
    this.merchantTokenProvider = merchantTokenProvider;
  }

  @Override
  public RealConversationSummaryCache get() {
    // Providers are read in constructor-argument order, and the merchant token is read again on
    // every call, so a provider that returns different tokens yields caches bound to different
    // merchants.
    return newInstance(featuresProvider.get(), cdpClientProvider.get(), merchantTokenProvider.get());
  }

  public static RealConversationSummaryCache_Factory create(Provider<Features> featuresProvider,
      Provider<CdpClient> cdpClientProvider, Provider<String> merchantTokenProvider) {
    return new RealConversationSummaryCache_Factory(featuresProvider, cdpClientProvider, merchantTokenProvider);
  }

  public static RealConversationSummaryCache newInstance(Features features, CdpClient cdpClient,
      String merchantToken) {
    return new RealConversationSummaryCache(features, cdpClient, merchantToken);
  }
}
