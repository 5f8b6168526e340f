/*
 * Dagger factory for the device section's access rules. It holds providers for the device check
 * and the feature flags. Each get() reads one of each and constructs a new Access through
 * newInstance, which calls the Access constructor directly.
 */
package com.squareup.ui.settings.devicename;

import com.squareup.settings.server.Features;
import com.squareup.x2.BadMaybeSquareDeviceCheck;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceSection_Access_Factory implements Factory<DeviceSection.Access> {
  private final Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider;

  private final Provider<Features> featuresProvider;

  public DeviceSection_Access_Factory(
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<Features> featuresProvider) {
    this.badMaybeSquareDeviceCheckProvider = badMaybeSquareDeviceCheckProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public DeviceSection.Access get() {
    // Each call builds a separate Access from whatever the two providers return at that moment.
    return newInstance(badMaybeSquareDeviceCheckProvider.get(), featuresProvider.get());
  }

  public static DeviceSection_Access_Factory create(
      Provider<BadMaybeSquareDeviceCheck> badMaybeSquareDeviceCheckProvider,
      Provider<Features> featuresProvider) {
    return new DeviceSection_Access_Factory(badMaybeSquareDeviceCheckProvider, featuresProvider);
  }

  /**
   * Builds Access from resolved values without providers; the arguments follow the constructor
   * order, device check first and then features.
   */
  public static DeviceSection.Access newInstance(
      BadMaybeSquareDeviceCheck badMaybeSquareDeviceCheck, Features features) {
    return new DeviceSection.Access(badMaybeSquareDeviceCheck, features);
  }
}
