/*
 * Builds OpenTicketsRunner instances through Dagger's Factory interface. It holds one Provider for
 * each constructor dependency of the runner. On each get() it pulls a value from every provider
 * and passes them to newInstance in constructor order. The static create method builds a factory
 * from providers. newInstance builds a runner from values that are already resolved, without going
 * through any provider.
 */
package com.squareup.ui.ticket;

import com.squareup.badbus.BadEventSink;
import com.squareup.checkout.v2.data.opentickets.CheckoutAppletOpenTicketsInteractions;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.tickets.OpenTicketsSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsRunner_Factory implements Factory<OpenTicketsRunner> {
  /**
   * Each provider field pairs with exactly one runner constructor parameter. Adding a dependency
   * to OpenTicketsRunner means adding a field, a constructor parameter, and an argument in get(),
   * create and newInstance.
   */
  private final Provider<OpenTicketsSettings> openTicketsSettingsProvider;

  private final Provider<CheckoutAppletOpenTicketsInteractions>
      checkoutAppletOpenTicketsInteractionsProvider;

  private final Provider<RootContainerConfiguration> rootContainerConfigurationProvider;

  private final Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider;

  private final Provider<BadEventSink> eventSinkProvider;

  public OpenTicketsRunner_Factory(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<CheckoutAppletOpenTicketsInteractions>
          checkoutAppletOpenTicketsInteractionsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<BadEventSink> eventSinkProvider) {
    this.openTicketsSettingsProvider = openTicketsSettingsProvider;
    // Stores every provider without resolving it, so no dependency is created until get() is
    // called.
    this.checkoutAppletOpenTicketsInteractionsProvider =
        checkoutAppletOpenTicketsInteractionsProvider;
    this.rootContainerConfigurationProvider = rootContainerConfigurationProvider;
    this.orderEntryAppletGatewayProvider = orderEntryAppletGatewayProvider;
    this.eventSinkProvider = eventSinkProvider;
  }

  @Override
  public OpenTicketsRunner get() {
    // Every call constructs a new runner. Whether two runners share a dependency depends only on
    // what each provider returns, for example one settings object or separate ones.
    return newInstance(
        openTicketsSettingsProvider.get(),
        checkoutAppletOpenTicketsInteractionsProvider.get(),
        rootContainerConfigurationProvider.get(),
        orderEntryAppletGatewayProvider.get(),
        eventSinkProvider.get());
  }

  public static OpenTicketsRunner_Factory create(
      Provider<OpenTicketsSettings> openTicketsSettingsProvider,
      Provider<CheckoutAppletOpenTicketsInteractions> checkoutAppletOpenTicketsInteractionsProvider,
      Provider<RootContainerConfiguration> rootContainerConfigurationProvider,
      Provider<LegacyOrderEntryAppletGateway> orderEntryAppletGatewayProvider,
      Provider<BadEventSink> eventSinkProvider) {
    // Only wraps the providers; nothing is resolved at creation time.
    return new OpenTicketsRunner_Factory(
        openTicketsSettingsProvider,
        checkoutAppletOpenTicketsInteractionsProvider,
        rootContainerConfigurationProvider,
        orderEntryAppletGatewayProvider,
        eventSinkProvider);
  }

  public static OpenTicketsRunner newInstance(
      OpenTicketsSettings openTicketsSettings,
      CheckoutAppletOpenTicketsInteractions checkoutAppletOpenTicketsInteractions,
      RootContainerConfiguration rootContainerConfiguration,
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      BadEventSink eventSink) {
    // Arguments are passed in the order the runner's constructor declares them.
    return new OpenTicketsRunner(
        openTicketsSettings,
        checkoutAppletOpenTicketsInteractions,
        rootContainerConfiguration,
        orderEntryAppletGateway,
        eventSink);
  }
}
