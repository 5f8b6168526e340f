/*
 * Dagger factory that builds IposActionBarNavigationHelperFactory from a provided
 * BottomNavActionBarNavigationHelper; create wires the provider once, then get is called each time
 * an instance is needed.
 */
package com.squareup.ipos.rootcontainer;

import com.squareup.invoices.navigation.BottomNavActionBarNavigationHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IposActionBarNavigationHelperFactory_Factory implements Factory<IposActionBarNavigationHelperFactory> {
  private final Provider<BottomNavActionBarNavigationHelper> bottomNavActionBarNavigationHelperProvider;

  public IposActionBarNavigationHelperFactory_Factory(
      Provider<BottomNavActionBarNavigationHelper> bottomNavActionBarNavigationHelperProvider) {
    this.bottomNavActionBarNavigationHelperProvider = bottomNavActionBarNavigationHelperProvider;
  }

  /**
   * Asks the provider for its helper on every call, so each result is a new factory object
   * wrapping whatever instance the provider hands back.
   */
  @Override
  public IposActionBarNavigationHelperFactory get() {
    return newInstance(bottomNavActionBarNavigationHelperProvider.get());
  }

  public static IposActionBarNavigationHelperFactory_Factory create(
      Provider<BottomNavActionBarNavigationHelper> bottomNavActionBarNavigationHelperProvider) {
    return new IposActionBarNavigationHelperFactory_Factory(bottomNavActionBarNavigationHelperProvider);
  }

  /**
   * Builds directly from a resolved helper, without going through a provider.
   */
  public static IposActionBarNavigationHelperFactory newInstance(
      BottomNavActionBarNavigationHelper bottomNavActionBarNavigationHelper) {
    return new IposActionBarNavigationHelperFactory(bottomNavActionBarNavigationHelper);
  }
}
