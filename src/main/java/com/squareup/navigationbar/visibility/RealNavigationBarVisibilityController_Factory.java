/*
 * Builds RealNavigationBarVisibilityController objects for dependency injection: each get() asks
 * the stored provider for a NavigationBarExpectedVisibility and passes it to the controller's
 * constructor via newInstance.
 */
package com.squareup.navigationbar.visibility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNavigationBarVisibilityController_Factory
    implements Factory<RealNavigationBarVisibilityController> {
  /**
   * Same dependency type as the worker factory's; whether controller and worker see one shared
   * object depends on the provider supplied here.
   */
  private final Provider<NavigationBarExpectedVisibility> expectedVisibilityProvider;

  public RealNavigationBarVisibilityController_Factory(
      Provider<NavigationBarExpectedVisibility> expectedVisibilityProvider) {
    this.expectedVisibilityProvider = expectedVisibilityProvider;
  }

  @Override
  public RealNavigationBarVisibilityController get() {
    return newInstance(expectedVisibilityProvider.get());
  }

  public static RealNavigationBarVisibilityController_Factory create(
      Provider<NavigationBarExpectedVisibility> expectedVisibilityProvider) {
    return new RealNavigationBarVisibilityController_Factory(expectedVisibilityProvider);
  }

  /**
   * Builds a controller directly from a given visibility object, without a provider.
   */
  public static RealNavigationBarVisibilityController newInstance(
      NavigationBarExpectedVisibility expectedVisibility) {
    return new RealNavigationBarVisibilityController(expectedVisibility);
  }
}
