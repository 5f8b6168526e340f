/*
 * Dagger factory for RealSaveSettingsNotifierProvider, which is built from the settings applet
 * configuration plus both a legacy and a V2 save-settings notifier. get asks each of the three
 * providers for a value on every call and passes them to newInstance in that order. Both notifier
 * providers are queried each time, whatever the configuration holds.
 */
package com.squareup.settingsv2.legacy;

import com.squareup.ui.settings.SettingsAppletConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSaveSettingsNotifierProvider_Factory implements Factory<RealSaveSettingsNotifierProvider> {
  private final Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider;

  private final Provider<LegacySaveSettingsNotifier> legacySaveSettingsNotifierProvider;

  private final Provider<V2SaveSettingsNotifier> v2SaveSettingsNotifierProvider;

  public RealSaveSettingsNotifierProvider_Factory(
      Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider,
      Provider<LegacySaveSettingsNotifier> legacySaveSettingsNotifierProvider,
      Provider<V2SaveSettingsNotifier> v2SaveSettingsNotifierProvider) {
    this.settingsAppletConfigurationProvider = settingsAppletConfigurationProvider;
    this.legacySaveSettingsNotifierProvider = legacySaveSettingsNotifierProvider;
    this.v2SaveSettingsNotifierProvider = v2SaveSettingsNotifierProvider;
  }

  @Override
  public RealSaveSettingsNotifierProvider get() {
    // Argument order follows the constructor: configuration, legacy notifier, V2 notifier. If the
    // notifier providers are backed by the no-argument factories of this package, each call here
    // also builds two new notifiers.
    return newInstance(settingsAppletConfigurationProvider.get(), legacySaveSettingsNotifierProvider.get(), v2SaveSettingsNotifierProvider.get());
  }

  public static RealSaveSettingsNotifierProvider_Factory create(
      Provider<SettingsAppletConfiguration> settingsAppletConfigurationProvider,
      Provider<LegacySaveSettingsNotifier> legacySaveSettingsNotifierProvider,
      Provider<V2SaveSettingsNotifier> v2SaveSettingsNotifierProvider) {
    // Only stores the three providers; nothing is resolved until get, so a provider that fails
    // does so at get time.
    return new RealSaveSettingsNotifierProvider_Factory(settingsAppletConfigurationProvider, legacySaveSettingsNotifierProvider, v2SaveSettingsNotifierProvider);
  }

  public static RealSaveSettingsNotifierProvider newInstance(
      SettingsAppletConfiguration settingsAppletConfiguration,
      LegacySaveSettingsNotifier legacySaveSettingsNotifier,
      V2SaveSettingsNotifier v2SaveSettingsNotifier) {
    // For callers that already hold all three objects; no provider is consulted.
    return new RealSaveSettingsNotifierProvider(settingsAppletConfiguration, legacySaveSettingsNotifier, v2SaveSettingsNotifier);
  }
}
