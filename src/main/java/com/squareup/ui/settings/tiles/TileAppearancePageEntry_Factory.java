/*
 * Dagger factory for TileAppearancePageEntry that holds one provider each for the tile settings,
 * the legacy settings workflow factory and the device. Each get() call asks all three providers
 * for a value and hands them to newInstance, which calls the entry's constructor directly. create
 * builds the factory from the same three providers without reading any of them. Because
 * newInstance is static, a caller that already holds the three values can build an entry without
 * providers.
 */
package com.squareup.ui.settings.tiles;

import com.squareup.settingsv2.legacy.SettingsLegacyWorkflowFactory;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileAppearancePageEntry_Factory implements Factory<TileAppearancePageEntry> {
  private final Provider<TileAppearanceSettings> tileSettingsProvider;

  private final Provider<SettingsLegacyWorkflowFactory> legacyWorkflowFactoryProvider;

  private final Provider<Device> deviceProvider;

  public TileAppearancePageEntry_Factory(
      Provider<TileAppearanceSettings> tileSettingsProvider,
      Provider<SettingsLegacyWorkflowFactory> legacyWorkflowFactoryProvider,
      Provider<Device> deviceProvider) {
    this.tileSettingsProvider = tileSettingsProvider;
    this.legacyWorkflowFactoryProvider = legacyWorkflowFactoryProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public TileAppearancePageEntry get() {
    // The providers are read on every call, so whether two entries share the same settings or
    // device object depends on how those providers are scoped.
    return newInstance(
        tileSettingsProvider.get(), legacyWorkflowFactoryProvider.get(), deviceProvider.get());
  }

  public static TileAppearancePageEntry_Factory create(
      Provider<TileAppearanceSettings> tileSettingsProvider,
      Provider<SettingsLegacyWorkflowFactory> legacyWorkflowFactoryProvider,
      Provider<Device> deviceProvider) {
    return new TileAppearancePageEntry_Factory(
        tileSettingsProvider, legacyWorkflowFactoryProvider, deviceProvider);
  }

  public static TileAppearancePageEntry newInstance(
      TileAppearanceSettings tileSettings,
      SettingsLegacyWorkflowFactory legacyWorkflowFactory,
      Device device) {
    return new TileAppearancePageEntry(tileSettings, legacyWorkflowFactory, device);
  }
}
