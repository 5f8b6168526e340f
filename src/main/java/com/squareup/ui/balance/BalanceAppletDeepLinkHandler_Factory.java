/*
 * Builds a BalanceAppletDeepLinkHandler from a Features provider as a Dagger Factory: get()
 * resolves the provider and passes the value to newInstance, which calls the constructor.
 */
package com.squareup.ui.balance;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalanceAppletDeepLinkHandler_Factory implements Factory<BalanceAppletDeepLinkHandler> {
  private final Provider<Features> featuresProvider;

  public BalanceAppletDeepLinkHandler_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public BalanceAppletDeepLinkHandler get() {
    // Features is resolved again on every call, and newInstance always uses new, so each get()
    // returns a new handler.
    return newInstance(featuresProvider.get());
  }

  public static BalanceAppletDeepLinkHandler_Factory create(Provider<Features> featuresProvider) {
    return new BalanceAppletDeepLinkHandler_Factory(featuresProvider);
  }

  public static BalanceAppletDeepLinkHandler newInstance(Features features) {
    return new BalanceAppletDeepLinkHandler(features);
  }
}
