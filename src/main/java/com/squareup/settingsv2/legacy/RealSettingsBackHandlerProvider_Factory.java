/*
 * Dagger factory for RealSettingsBackHandlerProvider, which is built from the settings applet
 * configuration plus a legacy and a V2 back handler. get resolves all three providers on every
 * call and passes them, in constructor order, to newInstance. Both handlers are requested each
 * time, whatever the configuration holds.
 */
package com.squareup.settingsv2.legacy;

import com.squareup.ui.settings.SettingsAppletConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSettingsBackHandlerProvider_Factory implements Factory<RealSettingsBackHandlerProvider> {
  private final Provider<SettingsAppletConfiguration> configurationProvider;

  private final Provider<LegacySettingsBackHandler> legacyBackHandlerProvider;

  private final Provider<V2SettingsBackHandler> v2BackHandlerProvider;

  public RealSettingsBackHandlerProvider_Factory(
      Provider<SettingsAppletConfiguration> configurationProvider,
      Provider<LegacySettingsBackHandler> legacyBackHandlerProvider,
      Provider<V2SettingsBackHandler> v2BackHandlerProvider) {
    this.configurationProvider = configurationProvider;
    this.legacyBackHandlerProvider = legacyBackHandlerProvider;
    this.v2BackHandlerProvider = v2BackHandlerProvider;
  }

  @Override
  public RealSettingsBackHandlerProvider get() {
    // If the legacy handler comes from LegacySettingsBackHandler_Factory, building it here does
    // not yet fetch Flow, since that handler receives Flow through a Lazy.
    return newInstance(configurationProvider.get(), legacyBackHandlerProvider.get(), v2BackHandlerProvider.get());
  }

  public static RealSettingsBackHandlerProvider_Factory create(
      Provider<SettingsAppletConfiguration> configurationProvider,
      Provider<LegacySettingsBackHandler> legacyBackHandlerProvider,
      Provider<V2SettingsBackHandler> v2BackHandlerProvider) {
    // Only keeps the providers; resolution waits for get.
    return new RealSettingsBackHandlerProvider_Factory(configurationProvider, legacyBackHandlerProvider, v2BackHandlerProvider);
  }

  public static RealSettingsBackHandlerProvider newInstance(
      SettingsAppletConfiguration configuration,
      LegacySettingsBackHandler legacyBackHandler,
      V2SettingsBackHandler v2BackHandler) {
    // For callers that already hold the configuration and both handlers.
    return new RealSettingsBackHandlerProvider(configuration, legacyBackHandler, v2BackHandler);
  }
}
