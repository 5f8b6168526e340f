/*
 * Builds OrderEntryDeepLinkHandler from two providers, one for the root container configuration
 * and one for the legacy order entry applet gateway. The providers are stored at construction and
 * resolved only in get, so every get call builds a new handler with freshly fetched dependencies.
 */
package com.squareup.orderentry;

import com.squareup.rootcontainer.RootContainerConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderEntryDeepLinkHandler_Factory implements Factory<OrderEntryDeepLinkHandler> {
  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  private final Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider;

  public OrderEntryDeepLinkHandler_Factory(
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider) {
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
    this.orderEntryAppletGatewayProvider = orderEntryAppletGatewayProvider;
  }

  @Override
  public OrderEntryDeepLinkHandler get() {
    // Argument order must match newInstance and the handler constructor: configuration first,
    // gateway second.
    return newInstance(rootContainerConfigurationProvider.get(), orderEntryAppletGatewayProvider.get());
  }

  public static OrderEntryDeepLinkHandler_Factory create(
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider) {
    return new OrderEntryDeepLinkHandler_Factory(rootContainerConfigurationProvider, orderEntryAppletGatewayProvider);
  }

  /**
   * Static path for callers that already hold both dependencies and need no providers.
   */
  public static OrderEntryDeepLinkHandler newInstance(
      RootContainerConfiguration rootContainerConfiguration,
      LegacyOrderEntryAppletGateway orderEntryAppletGateway) {
    return new OrderEntryDeepLinkHandler(rootContainerConfiguration, orderEntryAppletGateway);
  }
}
