/*
 * Dagger factory for RateTours that pulls account status settings, the device and the EcrAvailable
 * value from three providers and passes them straight into the constructor, with no lazy wrapping.
 */
package com.squareup.feetutorial;

import com.squareup.cardreaders.EcrAvailable;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RateTours_Factory implements Factory<RateTours> {
  private final Provider<AccountStatusSettings> settingsProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<EcrAvailable> ecrAvailableProvider;

  public RateTours_Factory(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Device> deviceProvider,
      Provider<EcrAvailable> ecrAvailableProvider) {
    this.settingsProvider = settingsProvider;
    this.deviceProvider = deviceProvider;
    this.ecrAvailableProvider = ecrAvailableProvider;
  }

  @Override
  public RateTours get() {
    // All three providers are called on each get(), in the order settings, device, ECR
    // availability, and their results go to newInstance in that same order.
    return newInstance(settingsProvider.get(), deviceProvider.get(), ecrAvailableProvider.get());
  }

  /**
   * Static entry point Dagger uses in place of the constructor; it only stores the providers and
   * resolves nothing.
   */
  public static RateTours_Factory create(
      Provider<AccountStatusSettings> settingsProvider,
      Provider<Device> deviceProvider,
      Provider<EcrAvailable> ecrAvailableProvider) {
    return new RateTours_Factory(settingsProvider, deviceProvider, ecrAvailableProvider);
  }

  /**
   * Argument order must match the RateTours constructor, since all three are positional.
   */
  public static RateTours newInstance(
      AccountStatusSettings settings, Device device, EcrAvailable ecrAvailable) {
    return new RateTours(settings, device, ecrAvailable);
  }
}
