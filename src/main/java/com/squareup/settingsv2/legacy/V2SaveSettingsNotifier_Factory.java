/*
 * Dagger factory for V2SaveSettingsNotifier, which has no dependencies.
 */
package com.squareup.settingsv2.legacy;

import dagger.internal.Factory;

public final class V2SaveSettingsNotifier_Factory implements Factory<V2SaveSettingsNotifier> {
  @Override
  public V2SaveSettingsNotifier get() {
    return newInstance();
  }

  public static V2SaveSettingsNotifier_Factory create() {
    // Returns one shared factory, created in the holder class on first use; each get still makes a
    // new notifier.
    return InstanceHolder.INSTANCE;
  }

  public static V2SaveSettingsNotifier newInstance() {
    return new V2SaveSettingsNotifier();
  }

  private static final class InstanceHolder {
    private static final V2SaveSettingsNotifier_Factory INSTANCE = new V2SaveSettingsNotifier_Factory();
  }
}
