/*
 * Dagger factory for LegacySaveSettingsNotifier, which takes no dependencies.
 */
package com.squareup.settingsv2.legacy;

import dagger.internal.Factory;

public final class LegacySaveSettingsNotifier_Factory implements Factory<LegacySaveSettingsNotifier> {
  @Override
  public LegacySaveSettingsNotifier get() {
    return newInstance();
  }

  public static LegacySaveSettingsNotifier_Factory create() {
    // Returns one shared factory, created in the holder class on first use; get still builds a new
    // notifier on each call.
    return InstanceHolder.INSTANCE;
  }

  public static LegacySaveSettingsNotifier newInstance() {
    return new LegacySaveSettingsNotifier();
  }

  private static final class InstanceHolder {
    private static final LegacySaveSettingsNotifier_Factory INSTANCE = new LegacySaveSettingsNotifier_Factory();
  }
}
