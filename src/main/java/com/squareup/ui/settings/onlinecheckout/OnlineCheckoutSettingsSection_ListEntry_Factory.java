/*
 * Dagger factory for OnlineCheckoutSettingsSection.ListEntry, the settings-list row for the online
 * checkout section. It holds four providers: the section, resources, device and analytics. get()
 * resolves them and passes the values to newInstance, which calls the ListEntry constructor.
 * create() only wraps the providers, so nothing is resolved until get() runs.
 */
package com.squareup.ui.settings.onlinecheckout;

import com.squareup.onlinestore.analytics.OnlineStoreAnalytics;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnlineCheckoutSettingsSection_ListEntry_Factory implements Factory<OnlineCheckoutSettingsSection.ListEntry> {
  private final Provider<OnlineCheckoutSettingsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<OnlineStoreAnalytics> analyticsProvider;

  public OnlineCheckoutSettingsSection_ListEntry_Factory(
      Provider<OnlineCheckoutSettingsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<OnlineStoreAnalytics> analyticsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OnlineCheckoutSettingsSection.ListEntry get() {
    // Providers are read in constructor-parameter order; each call resolves all four again and
    // returns a new ListEntry.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), analyticsProvider.get());
  }

  public static OnlineCheckoutSettingsSection_ListEntry_Factory create(
      Provider<OnlineCheckoutSettingsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<OnlineStoreAnalytics> analyticsProvider) {
    return new OnlineCheckoutSettingsSection_ListEntry_Factory(
        sectionProvider, resProvider, deviceProvider, analyticsProvider);
  }

  /**
   * Static entry point that builds a ListEntry from ready values without going through any
   * provider.
   */
  public static OnlineCheckoutSettingsSection.ListEntry newInstance(
      OnlineCheckoutSettingsSection section,
      Res res,
      Device device,
      OnlineStoreAnalytics analytics) {
    return new OnlineCheckoutSettingsSection.ListEntry(section, res, device, analytics);
  }
}
