/*
 * Builds IposNotificationsSection.ListEntry objects from a section, a Res and a Device. create
 * stores the three providers without calling them. get resolves all three in constructor order and
 * passes them through newInstance, which can also be called directly when the values are already
 * at hand.
 */
package com.squareup.invoices.settings.notifications;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposNotificationsSection_ListEntry_Factory
    implements Factory<IposNotificationsSection.ListEntry> {
  private final Provider<IposNotificationsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public IposNotificationsSection_ListEntry_Factory(
      Provider<IposNotificationsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public IposNotificationsSection.ListEntry get() {
    // The section comes from its own provider, so the entry gets whichever section that provider
    // yields, whether fresh or shared, and each call here builds a new entry around it.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static IposNotificationsSection_ListEntry_Factory create(
      Provider<IposNotificationsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new IposNotificationsSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider);
  }

  public static IposNotificationsSection.ListEntry newInstance(IposNotificationsSection section,
      Res res, Device device) {
    return new IposNotificationsSection.ListEntry(section, res, device);
  }
}
