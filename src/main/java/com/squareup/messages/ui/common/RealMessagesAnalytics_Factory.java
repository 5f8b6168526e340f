/*
 * Builds RealMessagesAnalytics for Dagger by combining a CdpClient and a MessagesCdpFactory taken
 * from two providers. get() resolves both providers at call time and delegates to newInstance,
 * which callers can also use directly with concrete objects.
 */
package com.squareup.messages.ui.common;

import com.squareup.cdp.CdpClient;
import com.squareup.messages.ui.common.cdp.MessagesCdpFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealMessagesAnalytics_Factory implements Factory<RealMessagesAnalytics> {
  private final Provider<CdpClient> cdpClientProvider;

  private final Provider<MessagesCdpFactory> messageFactoryProvider;

  public RealMessagesAnalytics_Factory(Provider<CdpClient> cdpClientProvider,
      Provider<MessagesCdpFactory> messageFactoryProvider) {
    this.cdpClientProvider = cdpClientProvider;
    this.messageFactoryProvider = messageFactoryProvider;
  }

  @Override
  public RealMessagesAnalytics get() {
    // Each call resolves both providers again, so every get() produces a separate
    // RealMessagesAnalytics instance.
    return newInstance(cdpClientProvider.get(), messageFactoryProvider.get());
  }

  public static RealMessagesAnalytics_Factory create(Provider<CdpClient> cdpClientProvider,
      Provider<MessagesCdpFactory> messageFactoryProvider) {
    return new RealMessagesAnalytics_Factory(cdpClientProvider, messageFactoryProvider);
  }

  public static RealMessagesAnalytics newInstance(CdpClient cdpClient,
      MessagesCdpFactory messageFactory) {
    return new RealMessagesAnalytics(cdpClient, messageFactory);
  }
}
