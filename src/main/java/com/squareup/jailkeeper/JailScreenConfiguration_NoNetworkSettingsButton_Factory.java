/*
 * Builds JailScreenConfiguration.NoNetworkSettingsButton objects for Dagger; with no dependencies
 * it holds no state, so one shared factory serves every caller, while get() still returns a fresh
 * button on each call.
 */
package com.squareup.jailkeeper;

import dagger.internal.Factory;

public final class JailScreenConfiguration_NoNetworkSettingsButton_Factory implements Factory<JailScreenConfiguration.NoNetworkSettingsButton> {
  @Override
  public JailScreenConfiguration.NoNetworkSettingsButton get() {
    return newInstance();
  }

  public static JailScreenConfiguration_NoNetworkSettingsButton_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JailScreenConfiguration.NoNetworkSettingsButton newInstance() {
    return new JailScreenConfiguration.NoNetworkSettingsButton();
  }

  /**
   * Holder class that defers creating the shared factory until create() first touches it; class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final JailScreenConfiguration_NoNetworkSettingsButton_Factory INSTANCE = new JailScreenConfiguration_NoNetworkSettingsButton_Factory();
  }
}
