/*
 * Builds a LegacySettingsAppletFactory that wraps the SettingsApplet taken from a provider.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacySettingsAppletFactory_Factory implements Factory<LegacySettingsAppletFactory> {
  private final Provider<SettingsApplet> settingsAppletProvider;

  public LegacySettingsAppletFactory_Factory(Provider<SettingsApplet> settingsAppletProvider) {
    this.settingsAppletProvider = settingsAppletProvider;
  }

  @Override
  public LegacySettingsAppletFactory get() {
    // The applet is fetched at get() time, not when the factory is created, so creating this
    // factory does not build the applet.
    return newInstance(settingsAppletProvider.get());
  }

  public static LegacySettingsAppletFactory_Factory create(
      Provider<SettingsApplet> settingsAppletProvider) {
    return new LegacySettingsAppletFactory_Factory(settingsAppletProvider);
  }

  public static LegacySettingsAppletFactory newInstance(SettingsApplet settingsApplet) {
    return new LegacySettingsAppletFactory(settingsApplet);
  }
}
