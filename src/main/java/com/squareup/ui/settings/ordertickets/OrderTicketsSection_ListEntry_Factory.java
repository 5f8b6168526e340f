/*
 * Builds OrderTicketsSection.ListEntry objects for Dagger from four providers: the owning section,
 * Res, Device and the order-ticket auto-numbering setting. create wraps the providers without
 * calling them. get reads each provider once per call and passes the values to newInstance, which
 * calls the ListEntry constructor directly. Nothing is cached, so each get may return a new entry.
 */
package com.squareup.ui.settings.ordertickets;

import com.squareup.ticketprintsettings.OrderTicketAutoNumberingSetting;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTicketsSection_ListEntry_Factory implements Factory<OrderTicketsSection.ListEntry> {
  /**
   * Gives each entry the OrderTicketsSection it belongs to; whether entries share one section
   * depends on this provider.
   */
  private final Provider<OrderTicketsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider;

  public OrderTicketsSection_ListEntry_Factory(Provider<OrderTicketsSection> sectionProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.orderTicketAutoNumberingSettingProvider = orderTicketAutoNumberingSettingProvider;
  }

  @Override
  public OrderTicketsSection.ListEntry get() {
    // The argument order must match the ListEntry constructor: section, res, device, then the
    // setting.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), orderTicketAutoNumberingSettingProvider.get());
  }

  public static OrderTicketsSection_ListEntry_Factory create(
      Provider<OrderTicketsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<OrderTicketAutoNumberingSetting> orderTicketAutoNumberingSettingProvider) {
    return new OrderTicketsSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, orderTicketAutoNumberingSettingProvider);
  }

  public static OrderTicketsSection.ListEntry newInstance(OrderTicketsSection section, Res res,
      Device device,
      OrderTicketAutoNumberingSetting orderTicketAutoNumberingSetting) {
    return new OrderTicketsSection.ListEntry(section, res, device, orderTicketAutoNumberingSetting);
  }
}
