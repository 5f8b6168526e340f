/*
 * Dagger factory that builds TileAppearanceSection from a provider of TileAppearanceSettings. Each
 * get() call reads the provider and passes the value to newInstance, which calls the injected
 * constructor; create only wraps the provider.
 */
package com.squareup.ui.settings.tiles;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileAppearanceSection_Factory implements Factory<TileAppearanceSection> {
  private final Provider<TileAppearanceSettings> tileSettingsProvider;

  public TileAppearanceSection_Factory(Provider<TileAppearanceSettings> tileSettingsProvider) {
    this.tileSettingsProvider = tileSettingsProvider;
  }

  @Override
  public TileAppearanceSection get() {
    return newInstance(tileSettingsProvider.get());
  }

  public static TileAppearanceSection_Factory create(
      Provider<TileAppearanceSettings> tileSettingsProvider) {
    return new TileAppearanceSection_Factory(tileSettingsProvider);
  }

  public static TileAppearanceSection newInstance(TileAppearanceSettings tileSettings) {
    return new TileAppearanceSection(tileSettings);
  }
}
