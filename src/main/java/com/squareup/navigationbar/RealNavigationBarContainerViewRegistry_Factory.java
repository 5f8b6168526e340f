/*
 * Supplies RealNavigationBarContainerViewRegistry to Dagger from two providers: the navigation bar
 * applets and a NavigationBarLayoutRunner.Factory. get resolves both on each call and builds a new
 * registry through newInstance.
 */
package com.squareup.navigationbar;

import com.squareup.navigationbar.bar.NavigationBarLayoutRunner;
import com.squareup.navigationbarapplets.NavigationBarApplets;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNavigationBarContainerViewRegistry_Factory implements Factory<RealNavigationBarContainerViewRegistry> {
  private final Provider<NavigationBarApplets> navigationBarAppletsProvider;

  /**
   * Provides the nested Factory type of NavigationBarLayoutRunner, which is passed to the registry
   * as-is rather than used here to make a runner.
   */
  private final Provider<NavigationBarLayoutRunner.Factory> navigationBarLayoutRunnerFactoryProvider;

  public RealNavigationBarContainerViewRegistry_Factory(
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<NavigationBarLayoutRunner.Factory> navigationBarLayoutRunnerFactoryProvider) {
    this.navigationBarAppletsProvider = navigationBarAppletsProvider;
    this.navigationBarLayoutRunnerFactoryProvider = navigationBarLayoutRunnerFactoryProvider;
  }

  @Override
  public RealNavigationBarContainerViewRegistry get() {
    // Both providers are resolved on every call, applets first, matching the registry
    // constructor's parameter order.
    return newInstance(navigationBarAppletsProvider.get(), navigationBarLayoutRunnerFactoryProvider.get());
  }

  public static RealNavigationBarContainerViewRegistry_Factory create(
      Provider<NavigationBarApplets> navigationBarAppletsProvider,
      Provider<NavigationBarLayoutRunner.Factory> navigationBarLayoutRunnerFactoryProvider) {
    return new RealNavigationBarContainerViewRegistry_Factory(navigationBarAppletsProvider, navigationBarLayoutRunnerFactoryProvider);
  }

  public static RealNavigationBarContainerViewRegistry newInstance(
      NavigationBarApplets navigationBarApplets,
      NavigationBarLayoutRunner.Factory navigationBarLayoutRunnerFactory) {
    return new RealNavigationBarContainerViewRegistry(navigationBarApplets, navigationBarLayoutRunnerFactory);
  }
}
