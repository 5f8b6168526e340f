/*
 * Dagger factory that builds LegacySettingsActionBarConfig from a Device.
 */
package com.squareup.settingsv2.legacy;

import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacySettingsActionBarConfig_Factory implements Factory<LegacySettingsActionBarConfig> {
  private final Provider<Device> deviceProvider;

  public LegacySettingsActionBarConfig_Factory(Provider<Device> deviceProvider) {
    this.deviceProvider = deviceProvider;
  }

  @Override
  public LegacySettingsActionBarConfig get() {
    // Asks the Device provider again on each call and returns a new config each time.
    return newInstance(deviceProvider.get());
  }

  public static LegacySettingsActionBarConfig_Factory create(
      Provider<Device> deviceProvider) {
    return new LegacySettingsActionBarConfig_Factory(deviceProvider);
  }

  /**
   * Lets callers that already hold a Device skip the provider.
   */
  public static LegacySettingsActionBarConfig newInstance(Device device) {
    return new LegacySettingsActionBarConfig(device);
  }
}
