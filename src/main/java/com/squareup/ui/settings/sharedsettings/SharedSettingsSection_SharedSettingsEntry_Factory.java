/*
 * Builds SharedSettingsSection.SharedSettingsEntry for dependency injection from providers of the
 * section, resources and device. get() takes one value from each provider and passes them to
 * newInstance, which calls the entry's constructor. The grouping is not injected because that
 * constructor fixes it.
 */
package com.squareup.ui.settings.sharedsettings;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedSettingsSection_SharedSettingsEntry_Factory
    implements Factory<SharedSettingsSection.SharedSettingsEntry> {
  private final Provider<SharedSettingsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public SharedSettingsSection_SharedSettingsEntry_Factory(
      Provider<SharedSettingsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public SharedSettingsSection.SharedSettingsEntry get() {
    // Builds a new entry on each call. Whether entries share one section depends on how the
    // section provider is scoped.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static SharedSettingsSection_SharedSettingsEntry_Factory create(
      Provider<SharedSettingsSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new SharedSettingsSection_SharedSettingsEntry_Factory(
        sectionProvider, resProvider, deviceProvider);
  }

  /**
   * Static path for callers that already hold the three values.
   */
  public static SharedSettingsSection.SharedSettingsEntry newInstance(
      SharedSettingsSection section, Res res, Device device) {
    return new SharedSettingsSection.SharedSettingsEntry(section, res, device);
  }
}
