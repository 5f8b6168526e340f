/*
 * Builds SharedPreferencesBackedOrdersCheckoutProgressMonitor for Dagger. Each new monitor is
 * handed the Android SharedPreferences obtained from the stored provider during get().
 */
package com.squareup.checkoutflow.core.orderpayment;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesBackedOrdersCheckoutProgressMonitor_Factory implements Factory<SharedPreferencesBackedOrdersCheckoutProgressMonitor> {
  /**
   * Which SharedPreferences object each monitor receives is decided by this provider's binding,
   * not by this factory.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SharedPreferencesBackedOrdersCheckoutProgressMonitor_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SharedPreferencesBackedOrdersCheckoutProgressMonitor get() {
    return newInstance(sharedPreferencesProvider.get());
  }

  public static SharedPreferencesBackedOrdersCheckoutProgressMonitor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SharedPreferencesBackedOrdersCheckoutProgressMonitor_Factory(sharedPreferencesProvider);
  }

  public static SharedPreferencesBackedOrdersCheckoutProgressMonitor newInstance(
      SharedPreferences sharedPreferences) {
    // newInstance does nothing beyond calling the constructor, so any SharedPreferences can be
    // passed in directly.
    return new SharedPreferencesBackedOrdersCheckoutProgressMonitor(sharedPreferences);
  }
}
