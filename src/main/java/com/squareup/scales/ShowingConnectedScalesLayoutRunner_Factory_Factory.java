/*
 * Supplies ShowingConnectedScalesLayoutRunner.Factory, the layout runner's nested factory, to
 * Dagger, in the same shape as the no-connected-scales counterpart: one SettingsActionBarConfig
 * taken from the stored provider on each get().
 */
package com.squareup.scales;

import com.squareup.settingsv2.legacy.SettingsActionBarConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowingConnectedScalesLayoutRunner_Factory_Factory implements Factory<ShowingConnectedScalesLayoutRunner.Factory> {
  private final Provider<SettingsActionBarConfig> settingsActionBarConfigProvider;

  public ShowingConnectedScalesLayoutRunner_Factory_Factory(
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    this.settingsActionBarConfigProvider = settingsActionBarConfigProvider;
  }

  @Override
  public ShowingConnectedScalesLayoutRunner.Factory get() {
    // Resolves the config on every call, so two get() calls yield two distinct nested Factory
    // objects, which share one config only if the provider returns the same one.
    return newInstance(settingsActionBarConfigProvider.get());
  }

  public static ShowingConnectedScalesLayoutRunner_Factory_Factory create(
      Provider<SettingsActionBarConfig> settingsActionBarConfigProvider) {
    return new ShowingConnectedScalesLayoutRunner_Factory_Factory(settingsActionBarConfigProvider);
  }

  /**
   * Skips the provider and constructs the nested Factory from a config the caller already holds.
   */
  public static ShowingConnectedScalesLayoutRunner.Factory newInstance(
      SettingsActionBarConfig settingsActionBarConfig) {
    return new ShowingConnectedScalesLayoutRunner.Factory(settingsActionBarConfig);
  }
}
