/*
 * Supplies MessagesCdpFactory objects for dependency injection. Each get() reads a merchant token
 * and a unit token from the two providers, then passes them in that order to the constructor
 * through newInstance().
 */
package com.squareup.messages.ui.common.cdp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagesCdpFactory_Factory implements Factory<MessagesCdpFactory> {
  private final Provider<String> merchantTokenProvider;

  private final Provider<String> unitTokenProvider;

  public MessagesCdpFactory_Factory(Provider<String> merchantTokenProvider,
      Provider<String> unitTokenProvider) {
    this.merchantTokenProvider = merchantTokenProvider;
    this.unitTokenProvider = unitTokenProvider;
  }

  @Override
  public MessagesCdpFactory get() {
    // The providers are read on every call, so each get() builds a new factory from whatever
    // tokens they return at that moment.
    return newInstance(merchantTokenProvider.get(), unitTokenProvider.get());
  }

  public static MessagesCdpFactory_Factory create(Provider<String> merchantTokenProvider,
      Provider<String> unitTokenProvider) {
    return new MessagesCdpFactory_Factory(merchantTokenProvider, unitTokenProvider);
  }

  public static MessagesCdpFactory newInstance(String merchantToken, String unitToken) {
    return new MessagesCdpFactory(merchantToken, unitToken);
  }
}
