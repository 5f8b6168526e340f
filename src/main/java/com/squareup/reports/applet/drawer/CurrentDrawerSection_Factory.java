/*
 * Supplies CurrentDrawerSection instances to Dagger from three providers. get() resolves each
 * provider on every call and passes the results to newInstance, which calls the section's
 * constructor. create() only stores the providers, so no dependency is resolved until get() runs.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.addons.AddOnsAvailabilityProvider;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrentDrawerSection_Factory implements Factory<CurrentDrawerSection> {
  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider;

  public CurrentDrawerSection_Factory(
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.addOnsAvailabilityProvider = addOnsAvailabilityProvider;
  }

  @Override
  public CurrentDrawerSection get() {
    // Providers are resolved in constructor-argument order. Whether each call returns a shared or
    // a new object depends on that provider's binding.
    return newInstance(
        deviceProvider.get(), featuresProvider.get(), addOnsAvailabilityProvider.get());
  }

  public static CurrentDrawerSection_Factory create(
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    return new CurrentDrawerSection_Factory(
        deviceProvider, featuresProvider, addOnsAvailabilityProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the section without going through
   * providers.
   */
  public static CurrentDrawerSection newInstance(
      Device device, Features features, AddOnsAvailabilityProvider addOnsAvailabilityProvider) {
    return new CurrentDrawerSection(device, features, addOnsAvailabilityProvider);
  }
}
