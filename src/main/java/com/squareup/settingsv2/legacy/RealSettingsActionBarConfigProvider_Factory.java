/*
 * Dagger factory for RealSettingsActionBarConfigProvider, which is built from the settings applet
 * configuration plus a legacy and a V2 action bar config. get resolves all three providers on
 * every call, in the constructor's order, and passes the results to newInstance. Both configs are
 * requested even though only the configuration can say which one applies.
 */
package com.squareup.settingsv2.legacy;

import com.squareup.ui.settings.SettingsAppletConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSettingsActionBarConfigProvider_Factory implements Factory<RealSettingsActionBarConfigProvider> {
  private final Provider<SettingsAppletConfiguration> configurationProvider;

  private final Provider<LegacySettingsActionBarConfig> legacyActionBarConfigProvider;

  private final Provider<V2SettingsActionBarConfig> v2ActionBarConfigProvider;

  public RealSettingsActionBarConfigProvider_Factory(
      Provider<SettingsAppletConfiguration> configurationProvider,
      Provider<LegacySettingsActionBarConfig> legacyActionBarConfigProvider,
      Provider<V2SettingsActionBarConfig> v2ActionBarConfigProvider) {
    this.configurationProvider = configurationProvider;
    this.legacyActionBarConfigProvider = legacyActionBarConfigProvider;
    this.v2ActionBarConfigProvider = v2ActionBarConfigProvider;
  }

  @Override
  public RealSettingsActionBarConfigProvider get() {
    // If the two config providers are backed by the Device-based factories of this package, one
    // get asks the Device provider twice, once for each config.
    return newInstance(configurationProvider.get(), legacyActionBarConfigProvider.get(), v2ActionBarConfigProvider.get());
  }

  public static RealSettingsActionBarConfigProvider_Factory create(
      Provider<SettingsAppletConfiguration> configurationProvider,
      Provider<LegacySettingsActionBarConfig> legacyActionBarConfigProvider,
      Provider<V2SettingsActionBarConfig> v2ActionBarConfigProvider) {
    // Only keeps the providers; resolution waits for get.
    return new RealSettingsActionBarConfigProvider_Factory(configurationProvider, legacyActionBarConfigProvider, v2ActionBarConfigProvider);
  }

  public static RealSettingsActionBarConfigProvider newInstance(
      SettingsAppletConfiguration configuration,
      LegacySettingsActionBarConfig legacyActionBarConfig,
      V2SettingsActionBarConfig v2ActionBarConfig) {
    // Skips the providers for callers that already hold the configuration and both configs.
    return new RealSettingsActionBarConfigProvider(configuration, legacyActionBarConfig, v2ActionBarConfig);
  }
}
