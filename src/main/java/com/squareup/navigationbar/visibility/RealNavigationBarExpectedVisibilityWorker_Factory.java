/*
 * Builds RealNavigationBarExpectedVisibilityWorker objects for dependency injection: each get()
 * pulls a NavigationBarExpectedVisibility from the stored provider and hands it to the worker's
 * constructor through newInstance.
 */
package com.squareup.navigationbar.visibility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNavigationBarExpectedVisibilityWorker_Factory
    implements Factory<RealNavigationBarExpectedVisibilityWorker> {
  /**
   * Resolved only when a worker is requested, not when this factory is built; the provider's
   * scoping decides whether workers share one visibility object.
   */
  private final Provider<NavigationBarExpectedVisibility> expectedVisibilityProvider;

  public RealNavigationBarExpectedVisibilityWorker_Factory(
      Provider<NavigationBarExpectedVisibility> expectedVisibilityProvider) {
    this.expectedVisibilityProvider = expectedVisibilityProvider;
  }

  @Override
  public RealNavigationBarExpectedVisibilityWorker get() {
    return newInstance(expectedVisibilityProvider.get());
  }

  public static RealNavigationBarExpectedVisibilityWorker_Factory create(
      Provider<NavigationBarExpectedVisibility> expectedVisibilityProvider) {
    return new RealNavigationBarExpectedVisibilityWorker_Factory(expectedVisibilityProvider);
  }

  /**
   * Static path for callers that already hold the visibility object, bypassing any provider.
   */
  public static RealNavigationBarExpectedVisibilityWorker newInstance(
      NavigationBarExpectedVisibility expectedVisibility) {
    return new RealNavigationBarExpectedVisibilityWorker(expectedVisibility);
  }
}
