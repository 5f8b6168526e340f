/*
 * Builds the list entry for the device section. It stores four providers and, on each get(), takes
 * one fresh value from each and passes them to newInstance. newInstance calls the ListEntry
 * constructor directly, so it can also be used without providers. The section, the resources, the
 * device and the device-name string preference are passed in that order.
 */
package com.squareup.ui.settings.devicename;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSection_ListEntry_Factory implements Factory<DeviceSection.ListEntry> {
  private final Provider<DeviceSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<Preference<String>> deviceNameProvider;

  public DeviceSection_ListEntry_Factory(
      Provider<DeviceSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<Preference<String>> deviceNameProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.deviceNameProvider = deviceNameProvider;
  }

  @Override
  public DeviceSection.ListEntry get() {
    // Each call asks every provider again, so whether the values are shared or new depends on how
    // each provider is bound.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), deviceNameProvider.get());
  }

  public static DeviceSection_ListEntry_Factory create(
      Provider<DeviceSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<Preference<String>> deviceNameProvider) {
    return new DeviceSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, deviceNameProvider);
  }

  /**
   * This is the same construction get() uses, for callers that already hold the four values.
   */
  public static DeviceSection.ListEntry newInstance(
      DeviceSection section,
      Res res,
      Device device,
      Preference<String> deviceName) {
    return new DeviceSection.ListEntry(section, res, device, deviceName);
  }
}
