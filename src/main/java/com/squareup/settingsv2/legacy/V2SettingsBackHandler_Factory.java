/*
 * Dagger factory for V2SettingsBackHandler, which takes no dependencies.
 */
package com.squareup.settingsv2.legacy;

import dagger.internal.Factory;

public final class V2SettingsBackHandler_Factory implements Factory<V2SettingsBackHandler> {
  @Override
  public V2SettingsBackHandler get() {
    return newInstance();
  }

  public static V2SettingsBackHandler_Factory create() {
    // Returns one shared factory, created in the holder class on first use; get still builds a new
    // handler on each call.
    return InstanceHolder.INSTANCE;
  }

  public static V2SettingsBackHandler newInstance() {
    return new V2SettingsBackHandler();
  }

  private static final class InstanceHolder {
    private static final V2SettingsBackHandler_Factory INSTANCE = new V2SettingsBackHandler_Factory();
  }
}
