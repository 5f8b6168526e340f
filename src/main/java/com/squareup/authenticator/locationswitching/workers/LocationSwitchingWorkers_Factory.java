/*
 * Builds LocationSwitchingWorkers from a provider of the logged-in authentication service: get
 * pulls a service from the provider and hands it to the static newInstance, which can also be
 * called directly with a service in hand.
 */
package com.squareup.authenticator.locationswitching.workers;

import com.squareup.authenticator.services.loggedin.LoggedInAuthenticationService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSwitchingWorkers_Factory
    implements Factory<LocationSwitchingWorkers> {
  private final Provider<LoggedInAuthenticationService> serviceProvider;

  public LocationSwitchingWorkers_Factory(
      Provider<LoggedInAuthenticationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public LocationSwitchingWorkers get() {
    // The provider is asked again on every call, so each get returns a new workers object.
    return newInstance(serviceProvider.get());
  }

  public static LocationSwitchingWorkers_Factory create(
      Provider<LoggedInAuthenticationService> serviceProvider) {
    return new LocationSwitchingWorkers_Factory(serviceProvider);
  }

  public static LocationSwitchingWorkers newInstance(
      LoggedInAuthenticationService service) {
    return new LocationSwitchingWorkers(service);
  }
}
