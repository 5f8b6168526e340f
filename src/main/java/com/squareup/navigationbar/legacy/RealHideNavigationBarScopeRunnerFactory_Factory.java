/*
 * Builds RealHideNavigationBarScopeRunnerFactory objects for Dagger from a single
 * NavigationBarVisibilityController provider. The provider is kept unresolved until get, which
 * asks it for a controller each time and passes that to newInstance. The static create and
 * newInstance serve direct construction or wiring this factory into another one.
 */
package com.squareup.navigationbar.legacy;

import com.squareup.navigationbar.visibility.NavigationBarVisibilityController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealHideNavigationBarScopeRunnerFactory_Factory
    implements Factory<RealHideNavigationBarScopeRunnerFactory> {
  private final Provider<NavigationBarVisibilityController>
      navigationBarVisibilityControllerProvider;

  public RealHideNavigationBarScopeRunnerFactory_Factory(
      Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider) {
    this.navigationBarVisibilityControllerProvider = navigationBarVisibilityControllerProvider;
  }

  @Override
  public RealHideNavigationBarScopeRunnerFactory get() {
    // Whether repeated calls share one controller depends on the provider's own scoping, not on
    // this class.
    return newInstance(navigationBarVisibilityControllerProvider.get());
  }

  public static RealHideNavigationBarScopeRunnerFactory_Factory create(
      Provider<NavigationBarVisibilityController> navigationBarVisibilityControllerProvider) {
    return new RealHideNavigationBarScopeRunnerFactory_Factory(
        navigationBarVisibilityControllerProvider);
  }

  public static RealHideNavigationBarScopeRunnerFactory newInstance(
      NavigationBarVisibilityController navigationBarVisibilityController) {
    return new RealHideNavigationBarScopeRunnerFactory(navigationBarVisibilityController);
  }
}
