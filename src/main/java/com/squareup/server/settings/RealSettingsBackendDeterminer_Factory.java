/*
 * Builds RealSettingsBackendDeterminer instances for Dagger. On each get() it pulls a Features
 * value from the stored provider and hands it to newInstance, which calls the constructor. create
 * is the static entry point that wraps a provider in a new factory.
 */
package com.squareup.server.settings;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSettingsBackendDeterminer_Factory implements Factory<RealSettingsBackendDeterminer> {
  private final Provider<Features> featuresProvider;

  public RealSettingsBackendDeterminer_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  /**
   * Nothing is cached here: every call asks the provider again and constructs a new determiner.
   */
  @Override
  public RealSettingsBackendDeterminer get() {
    return newInstance(featuresProvider.get());
  }

  public static RealSettingsBackendDeterminer_Factory create(Provider<Features> featuresProvider) {
    return new RealSettingsBackendDeterminer_Factory(featuresProvider);
  }

  /** Proxies {@link RealSettingsBackendDeterminer#RealSettingsBackendDeterminer(Features)}. */
  public static RealSettingsBackendDeterminer newInstance(Features features) {
    return new RealSettingsBackendDeterminer(features);
  }
}
