/*
 * Creates PublicProfileSection.ListEntry objects for the Dagger graph. get resolves five
 * providers, in field order, and passes the values to newInstance, which calls the ListEntry
 * constructor. Each call returns a new entry with its own badgeTitle state.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.analytics.Analytics;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;
import com.squareup.ui.settings.merchantprofile.PublicProfileSection.ListEntry;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The section provider is resolved on every get, so each entry receives whatever section the graph
 * binds at that moment.
 */
public final class PublicProfileSection_ListEntry_Factory implements Factory<ListEntry> {
  private final Provider<PublicProfileSection> sectionProvider;
  private final Provider<Res> resProvider;
  private final Provider<Device> deviceProvider;
  private final Provider<RequestBusinessAddressMonitor> monitorProvider;
  private final Provider<Analytics> analyticsProvider;

  public PublicProfileSection_ListEntry_Factory(Provider<PublicProfileSection> sectionProvider,
      Provider<Res> resProvider, Provider<Device> deviceProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<Analytics> analyticsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.monitorProvider = monitorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ListEntry get() {
    // If any provider throws, the exception propagates and no entry is created.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), monitorProvider.get(), analyticsProvider.get());
  }

  public static PublicProfileSection_ListEntry_Factory create(
      Provider<PublicProfileSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider, Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<Analytics> analyticsProvider) {
    return new PublicProfileSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, monitorProvider, analyticsProvider);
  }

  public static ListEntry newInstance(PublicProfileSection section, Res res, Device device,
      RequestBusinessAddressMonitor monitor, Analytics analytics) {
    // Arguments go to the ListEntry constructor in the same order it declares them. Res and Device
    // go to the superclass; monitor and analytics are kept by the entry.
    return new ListEntry(section, res, device, monitor, analytics);
  }
}
