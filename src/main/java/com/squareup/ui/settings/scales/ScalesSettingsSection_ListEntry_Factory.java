/*
 * Builds ScalesSettingsSection.ListEntry objects from providers of the owning section, Res and
 * Device, resolving each one on every get() in that order. newInstance forwards them to the nested
 * class's constructor unchanged.
 */
package com.squareup.ui.settings.scales;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class ScalesSettingsSection_ListEntry_Factory implements
    Factory<ScalesSettingsSection.ListEntry> {
  /**
   * The entry takes whichever section this provider yields; this factory does not create the
   * section.
   */
  private final Provider<ScalesSettingsSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  public ScalesSettingsSection_ListEntry_Factory(
      Provider<ScalesSettingsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
  }

  /**
   * A new list entry is constructed on every call.
   */
  @Override
  public ScalesSettingsSection.ListEntry get() {
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get());
  }

  public static ScalesSettingsSection_ListEntry_Factory create(
      Provider<ScalesSettingsSection> sectionProvider, Provider<Res> resProvider,
      Provider<Device> deviceProvider) {
    return new ScalesSettingsSection_ListEntry_Factory(sectionProvider, resProvider,
        deviceProvider);
  }

  public static ScalesSettingsSection.ListEntry newInstance(ScalesSettingsSection section,
      Res res, Device device) {
    return new ScalesSettingsSection.ListEntry(section, res, device);
  }
}
