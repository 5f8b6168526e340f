/*
 * Supplies NoConnectedScalesLayoutRunner.Factory, the layout runner's nested factory type, to
 * Dagger; get() resolves a SettingsActionBarConfig from the stored provider and passes it through
 * newInstance to the nested Factory's constructor.
 */
package com.squareup.scales;

import com.squareup.settingsv2.legacy.SettingsActionBarConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoConnectedScalesLayoutRunner_Factory_Factory implements Factory<NoConnectedScalesLayoutRunner.Factory> {
  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  public NoConnectedScalesLayoutRunner_Factory_Factory(
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
  }

  @Override
  public NoConnectedScalesLayoutRunner.Factory get() {
    // A new nested Factory is built on each get(), with whatever action bar config the provider
    // gives at that moment.
    return newInstance(settingsActionBarConfigProvider.get());
  }

  public static NoConnectedScalesLayoutRunner_Factory_Factory create(
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    return new NoConnectedScalesLayoutRunner_Factory_Factory(settingsActionBarConfigProvider);
  }

  /**
   * Builds the nested Factory from a config already in hand, with no provider involved.
   */
  public static NoConnectedScalesLayoutRunner.Factory newInstance(
      SettingsActionBarConfig settingsActionBarConfig) {
    return new NoConnectedScalesLayoutRunner.Factory(settingsActionBarConfig);
  }
}
