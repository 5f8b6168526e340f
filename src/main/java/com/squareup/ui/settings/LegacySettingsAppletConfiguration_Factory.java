/*
 * Factory for LegacySettingsAppletConfiguration, which takes no dependencies.
 */
package com.squareup.ui.settings;

import dagger.internal.Factory;

public final class LegacySettingsAppletConfiguration_Factory
    implements Factory<LegacySettingsAppletConfiguration> {
  @Override
  public LegacySettingsAppletConfiguration get() {
    // Still builds a new configuration on every call.
    return newInstance();
  }

  public static LegacySettingsAppletConfiguration_Factory create() {
    // Returns one shared factory, created on first use through the holder class; sharing works
    // because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static LegacySettingsAppletConfiguration newInstance() {
    return new LegacySettingsAppletConfiguration();
  }

  private static final class InstanceHolder {
    private static final LegacySettingsAppletConfiguration_Factory INSTANCE =
        new LegacySettingsAppletConfiguration_Factory();
  }
}
