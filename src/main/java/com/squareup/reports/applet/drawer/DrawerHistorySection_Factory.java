/*
 * Builds DrawerHistorySection instances from three providers, one each for the device, features
 * and add-on availability. get() reads all three providers on every call and hands the values to
 * newInstance, so each call constructs a new section. create() only wraps the providers, and
 * newInstance() lets a caller build a section from values it already holds.
 */
package com.squareup.reports.applet.drawer;

import com.squareup.addons.AddOnsAvailabilityProvider;
import com.squareup.settings.server.Features;
import com.squareup.util.Device;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrawerHistorySection_Factory implements Factory<DrawerHistorySection> {
  private final Provider<Device> deviceProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider;

  public DrawerHistorySection_Factory(
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    this.deviceProvider = deviceProvider;
    this.featuresProvider = featuresProvider;
    this.addOnsAvailabilityProvider = addOnsAvailabilityProvider;
  }

  @Override
  public DrawerHistorySection get() {
    // Nothing is cached here; whether the dependencies are shared depends on what each provider
    // returns.
    return newInstance(
        deviceProvider.get(),
        featuresProvider.get(),
        addOnsAvailabilityProvider.get());
  }

  public static DrawerHistorySection_Factory create(
      Provider<Device> deviceProvider,
      Provider<Features> featuresProvider,
      Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    return new DrawerHistorySection_Factory(
        deviceProvider, featuresProvider, addOnsAvailabilityProvider);
  }

  public static DrawerHistorySection newInstance(
      Device device,
      Features features,
      AddOnsAvailabilityProvider addOnsAvailabilityProvider) {
    return new DrawerHistorySection(device, features, addOnsAvailabilityProvider);
  }
}
