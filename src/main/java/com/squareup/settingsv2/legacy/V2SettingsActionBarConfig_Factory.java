/*
 * Dagger factory that builds V2SettingsActionBarConfig from a Device.
 */
package com.squareup.settingsv2.legacy;

import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class V2SettingsActionBarConfig_Factory implements Factory<V2SettingsActionBarConfig> {
  private final Provider<Device> deviceProvider;

  public V2SettingsActionBarConfig_Factory(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  @Override
  public V2SettingsActionBarConfig get() {
    // Asks the Device provider again on each call, and each call returns a new config.
    return newInstance(deviceProvider.get());
  }

  public static V2SettingsActionBarConfig_Factory create(Provider<Device> deviceProvider) {
    return new V2SettingsActionBarConfig_Factory(deviceProvider);
  }

  /**
   * Lets callers that already hold a Device skip the provider.
   */
  public static V2SettingsActionBarConfig newInstance(Device device) {
    return new V2SettingsActionBarConfig(device);
  }
}
