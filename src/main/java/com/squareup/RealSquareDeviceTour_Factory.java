/*
 * Builds a RealSquareDeviceTour for Dagger from a Home, tour settings and a tour redirector.
 * create stores the three providers, and each get resolves them in that order and passes them to
 * newInstance, which calls the constructor directly. The factory keeps no instance, so every get
 * returns a new object.
 */
package com.squareup;

import com.squareup.ui.main.Home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealSquareDeviceTour_Factory implements Factory<RealSquareDeviceTour> {
  /**
   * The three providers have distinct types, so unlike a list of same-typed inputs their order
   * cannot be mixed up without a compile error.
   */
  private final Provider<Home> homeProvider;

  private final Provider<SquareDeviceTourSettings> squareDeviceTourSettingsProvider;

  private final Provider<SquareDeviceTourRedirector> squareDeviceTourRedirectorProvider;

  public RealSquareDeviceTour_Factory(
      Provider<Home> homeProvider,
      Provider<SquareDeviceTourSettings> squareDeviceTourSettingsProvider,
      Provider<SquareDeviceTourRedirector> squareDeviceTourRedirectorProvider) {
    this.homeProvider = homeProvider;
    this.squareDeviceTourSettingsProvider = squareDeviceTourSettingsProvider;
    this.squareDeviceTourRedirectorProvider = squareDeviceTourRedirectorProvider;
  }

  @Override
  public RealSquareDeviceTour get() {
    // The providers are resolved in constructor argument order each time get runs.
    return newInstance(homeProvider.get(), squareDeviceTourSettingsProvider.get(), squareDeviceTourRedirectorProvider.get());
  }

  public static RealSquareDeviceTour_Factory create(
      Provider<Home> homeProvider,
      Provider<SquareDeviceTourSettings> squareDeviceTourSettingsProvider,
      Provider<SquareDeviceTourRedirector> squareDeviceTourRedirectorProvider) {
    return new RealSquareDeviceTour_Factory(homeProvider, squareDeviceTourSettingsProvider, squareDeviceTourRedirectorProvider);
  }

  /**
   * Lets code that already holds the three dependencies build the tour without providers. No null
   * check is done here.
   */
  public static RealSquareDeviceTour newInstance(Home home,
      SquareDeviceTourSettings squareDeviceTourSettings,
      SquareDeviceTourRedirector squareDeviceTourRedirector) {
    return new RealSquareDeviceTour(home, squareDeviceTourSettings, squareDeviceTourRedirector);
  }
}
