/*
 * Builds SharedSettingsSection for dependency injection by pulling a Features from its provider
 * and passing it to newInstance.
 */
package com.squareup.ui.settings.sharedsettings;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedSettingsSection_Factory implements Factory<SharedSettingsSection> {
  private final Provider<Features> featuresProvider;

  public SharedSettingsSection_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public SharedSettingsSection get() {
    // The provider is asked on each call, so every get() returns a new section with its own
    // Access.
    return newInstance(featuresProvider.get());
  }

  public static SharedSettingsSection_Factory create(Provider<Features> featuresProvider) {
    return new SharedSettingsSection_Factory(featuresProvider);
  }

  public static SharedSettingsSection newInstance(Features features) {
    return new SharedSettingsSection(features);
  }
}
