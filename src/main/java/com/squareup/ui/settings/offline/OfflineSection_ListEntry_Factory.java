/*
 * Builds the offline section's settings list row for dependency injection. It takes the section,
 * string resources, device info and account settings from four providers and passes them to the
 * row's constructor. create wraps the providers in a reusable factory, and newInstance builds a
 * row from values the caller already has.
 */
package com.squareup.ui.settings.offline;

import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineSection_ListEntry_Factory implements Factory<OfflineSection.ListEntry> {
  private final Provider<OfflineSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<AccountStatusSettings> settingsProvider;

  public OfflineSection_ListEntry_Factory(
      Provider<OfflineSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public OfflineSection.ListEntry get() {
    // The argument order must match the row constructor: section, resources, device, settings. All
    // four providers are asked again on every call.
    return newInstance(
        sectionProvider.get(), resProvider.get(), deviceProvider.get(), settingsProvider.get());
  }

  public static OfflineSection_ListEntry_Factory create(
      Provider<OfflineSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<AccountStatusSettings> settingsProvider) {
    return new OfflineSection_ListEntry_Factory(
        sectionProvider, resProvider, deviceProvider, settingsProvider);
  }

  public static OfflineSection.ListEntry newInstance(
      OfflineSection section, Res res, Device device, AccountStatusSettings settings) {
    return new OfflineSection.ListEntry(section, res, device, settings);
  }
}
