/*
 * Dagger factory for LocationPresenter that keeps providers for Clock, LocationProvider and
 * Features. On every get() it takes one value from each provider and builds a new presenter
 * through newInstance.
 */
package com.squareup.ui.main;

import com.squareup.location.LocationProvider;
import com.squareup.settings.server.Features;
import com.squareup.util.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
  private final Provider<Clock> clockProvider;

  /**
   * A Provider of the LocationProvider service, not the service itself; get() unwraps it.
   */
  private final Provider<LocationProvider> locationProvider;

  private final Provider<Features> featuresProvider;

  public LocationPresenter_Factory(Provider<Clock> clockProvider,
      Provider<LocationProvider> locationProvider, Provider<Features> featuresProvider) {
    this.clockProvider = clockProvider;
    this.locationProvider = locationProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public LocationPresenter get() {
    return newInstance(clockProvider.get(), locationProvider.get(), featuresProvider.get());
  }

  /**
   * create only stores the providers; no dependency is requested until get() is called.
   */
  public static LocationPresenter_Factory create(Provider<Clock> clockProvider,
      Provider<LocationProvider> locationProvider, Provider<Features> featuresProvider) {
    return new LocationPresenter_Factory(clockProvider, locationProvider, featuresProvider);
  }

  public static LocationPresenter newInstance(Clock clock, LocationProvider locationProvider,
      Features features) {
    return new LocationPresenter(clock, locationProvider, features);
  }
}
