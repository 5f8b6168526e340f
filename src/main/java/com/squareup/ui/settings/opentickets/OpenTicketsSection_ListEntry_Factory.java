/*
 * Dagger factory for OpenTicketsSection.ListEntry. It keeps providers for the section, resources,
 * device and open tickets settings. get() resolves all four and passes them to newInstance, which
 * calls the ListEntry constructor in the same order. create() builds the factory from those
 * providers.
 */
package com.squareup.ui.settings.opentickets;

import com.squareup.tickets.OpenTicketsSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OpenTicketsSection_ListEntry_Factory implements Factory<OpenTicketsSection.ListEntry> {
  private final Provider<OpenTicketsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<OpenTicketsSettings> ticketsSettingsProvider;

  public OpenTicketsSection_ListEntry_Factory(
      Provider<OpenTicketsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<OpenTicketsSettings> ticketsSettingsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.ticketsSettingsProvider = ticketsSettingsProvider;
  }

  @Override
  public OpenTicketsSection.ListEntry get() {
    // The section provider is read again on each call, so whether rows share a section depends on
    // how that provider is bound.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), ticketsSettingsProvider.get());
  }

  public static OpenTicketsSection_ListEntry_Factory create(
      Provider<OpenTicketsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<OpenTicketsSettings> ticketsSettingsProvider) {
    return new OpenTicketsSection_ListEntry_Factory(
        sectionProvider, resProvider, deviceProvider, ticketsSettingsProvider);
  }

  public static OpenTicketsSection.ListEntry newInstance(
      OpenTicketsSection section,
      Res res,
      Device device,
      OpenTicketsSettings ticketsSettings) {
    return new OpenTicketsSection.ListEntry(section, res, device, ticketsSettings);
  }
}
