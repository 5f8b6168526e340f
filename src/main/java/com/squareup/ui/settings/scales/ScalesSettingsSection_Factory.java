/*
 * Produces ScalesSettingsSection objects from a single Features provider, which is read afresh on
 * each get() and passed to the section constructor through newInstance.
 */
package com.squareup.ui.settings.scales;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess") public final
class ScalesSettingsSection_Factory implements Factory<ScalesSettingsSection> {
  private final Provider<Features> featuresProvider;

  public ScalesSettingsSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public ScalesSettingsSection get() {
    return newInstance(featuresProvider.get());
  }

  public static ScalesSettingsSection_Factory create(Provider<Features> featuresProvider) {
    return new ScalesSettingsSection_Factory(featuresProvider);
  }

  /**
   * Builds a section from an already resolved Features value without touching any provider.
   */
  public static ScalesSettingsSection newInstance(Features features) {
    return new ScalesSettingsSection(features);
  }
}
