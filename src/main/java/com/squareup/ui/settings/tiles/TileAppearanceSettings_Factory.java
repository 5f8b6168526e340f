/*
 * Dagger factory that builds TileAppearanceSettings from providers of Cogs and Device. Each get()
 * call reads both providers and calls the constructor through newInstance, so every call makes a
 * new settings object with its own cache and its own catalog-write subscription. Whether one
 * instance is shared depends on scoping outside this factory.
 */
package com.squareup.ui.settings.tiles;

import com.squareup.cogs.Cogs;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileAppearanceSettings_Factory implements Factory<TileAppearanceSettings> {
  private final Provider<Cogs> cogsProvider;

  private final Provider<Device> deviceProvider;

  public TileAppearanceSettings_Factory(
      Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider) {
    this.cogsProvider = cogsProvider;
    this.deviceProvider = deviceProvider;
  }

  @Override
  public TileAppearanceSettings get() {
    return newInstance(cogsProvider.get(), deviceProvider.get());
  }

  public static TileAppearanceSettings_Factory create(
      Provider<Cogs> cogsProvider,
      Provider<Device> deviceProvider) {
    return new TileAppearanceSettings_Factory(cogsProvider, deviceProvider);
  }

  public static TileAppearanceSettings newInstance(Cogs cogs, Device device) {
    return new TileAppearanceSettings(cogs, device);
  }
}
