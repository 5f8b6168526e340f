/*
 * Builds OrderTicketsPageEntry objects for Dagger from four providers: the workflow, the settings
 * view builder, Features and the order-ticket auto-numbering setting. create only wraps the
 * providers without calling them. get asks every provider for a value on each call and passes the
 * results to newInstance in constructor order. newInstance lets a caller that already holds the
 * four objects skip the providers. Nothing is cached here, so whether entries share dependencies
 * depends only on the providers passed in.
 */
package com.squareup.ui.settings.ordertickets;

import com.squareup.settings.server.Features;
import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTicketsPageEntry_Factory implements Factory<OrderTicketsPageEntry> {
  private final Provider<OrderTicketsWorkflow> orderTicketsWorkflowProvider;

  /**
   * Holds the provider of the settings view builder, which is passed as the second constructor
   * argument.
   */
  private final Provider<OrderTicketsSettingsViewBuilder> orderTicketsSettingsViewFactoryProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider;

  public OrderTicketsPageEntry_Factory(Provider<OrderTicketsWorkflow> orderTicketsWorkflowProvider,
      Provider<OrderTicketsSettingsViewBuilder> orderTicketsSettingsViewFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    this.orderTicketsWorkflowProvider = orderTicketsWorkflowProvider;
    this.orderTicketsSettingsViewFactoryProvider = orderTicketsSettingsViewFactoryProvider;
    this.featuresProvider = featuresProvider;
    this.orderTicketAutoNumberingSettingProvider = orderTicketAutoNumberingSettingProvider;
  }

  @Override
  public OrderTicketsPageEntry get() {
    // Each call queries all four providers again, so two calls can yield two distinct entries
    // built from separately provided values.
    return newInstance(orderTicketsWorkflowProvider.get(), orderTicketsSettingsViewFactoryProvider.get(), featuresProvider.get(), orderTicketAutoNumberingSettingProvider.get());
  }

  public static OrderTicketsPageEntry_Factory create(
      Provider<OrderTicketsWorkflow> orderTicketsWorkflowProvider,
      Provider<OrderTicketsSettingsViewBuilder> orderTicketsSettingsViewFactoryProvider,
      Provider<Features> featuresProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    return new OrderTicketsPageEntry_Factory(orderTicketsWorkflowProvider, orderTicketsSettingsViewFactoryProvider, featuresProvider, orderTicketAutoNumberingSettingProvider);
  }

  public static OrderTicketsPageEntry newInstance(OrderTicketsWorkflow orderTicketsWorkflow,
      OrderTicketsSettingsViewBuilder orderTicketsSettingsViewFactory, Features features,
      OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting) {
    return new OrderTicketsPageEntry(orderTicketsWorkflow, orderTicketsSettingsViewFactory, features, orderTicketAutoNumberingSetting);
  }
}
