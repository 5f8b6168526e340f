/*
 * Dagger factory for TileAppearanceSection.ListEntry that holds providers for the section,
 * resources, device and tile settings. Each get() call pulls one value from each provider and
 * hands them to newInstance in constructor order, which builds the entry directly. create only
 * wraps the four providers, so nothing is read until get() runs.
 */
package com.squareup.ui.settings.tiles;

import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileAppearanceSection_ListEntry_Factory implements Factory<TileAppearanceSection.ListEntry> {
  private final Provider<TileAppearanceSection> sectionProvider;

  private final Provider<Res> resProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<TileAppearanceSettings> tileSettingsProvider;

  public TileAppearanceSection_ListEntry_Factory(
      Provider<TileAppearanceSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<TileAppearanceSettings> tileSettingsProvider) {
    this.sectionProvider = sectionProvider;
    this.resProvider = resProvider;
    this.deviceProvider = deviceProvider;
    this.tileSettingsProvider = tileSettingsProvider;
  }

  @Override
  public TileAppearanceSection.ListEntry get() {
    // The section comes from its own provider, so whether its visibility check and this entry's
    // value text use the same TileAppearanceSettings object depends on how those providers are
    // scoped.
    return newInstance(sectionProvider.get(), resProvider.get(), deviceProvider.get(), tileSettingsProvider.get());
  }

  public static TileAppearanceSection_ListEntry_Factory create(
      Provider<TileAppearanceSection> sectionProvider,
      Provider<Res> resProvider,
      Provider<Device> deviceProvider,
      Provider<TileAppearanceSettings> tileSettingsProvider) {
    return new TileAppearanceSection_ListEntry_Factory(sectionProvider, resProvider, deviceProvider, tileSettingsProvider);
  }

  public static TileAppearanceSection.ListEntry newInstance(TileAppearanceSection section, Res res,
      Device device, TileAppearanceSettings tileSettings) {
    return new TileAppearanceSection.ListEntry(section, res, device, tileSettings);
  }
}
