/*
 * Dagger factory that builds CashManagementAddOnCategoryVisibilityProvider from three providers:
 * features, the add-on tracker and cash management settings. The static create wraps those
 * providers. On every call, get resolves each one anew and hands the results to newInstance, which
 * calls the constructor. get caches nothing itself, so whether the dependencies are shared depends
 * on the providers passed in.
 */
package com.squareup.ui.settings.cashmanagement;

import com.squareup.addons.AddOnsTracker;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementAddOnCategoryVisibilityProvider_Factory implements Factory<CashManagementAddOnCategoryVisibilityProvider> {
  private final Provider<Features> featuresProvider;

  private final Provider<AddOnsTracker> addOnTrackerProvider;

  private final Provider<CashManagementSettings> cashManagementSettingsProvider;

  public CashManagementAddOnCategoryVisibilityProvider_Factory(
      Provider<Features> featuresProvider,
      Provider<AddOnsTracker> addOnTrackerProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider) {
    this.featuresProvider = featuresProvider;
    this.addOnTrackerProvider = addOnTrackerProvider;
    this.cashManagementSettingsProvider = cashManagementSettingsProvider;
  }

  @Override
  public CashManagementAddOnCategoryVisibilityProvider get() {
    // Values are passed in constructor order: features, add-on tracker, then settings. Reordering
    // same-typed parameters elsewhere would need this call to follow.
    return newInstance(featuresProvider.get(), addOnTrackerProvider.get(), cashManagementSettingsProvider.get());
  }

  public static CashManagementAddOnCategoryVisibilityProvider_Factory create(
      Provider<Features> featuresProvider,
      Provider<AddOnsTracker> addOnTrackerProvider,
      Provider<CashManagementSettings> cashManagementSettingsProvider) {
    return new CashManagementAddOnCategoryVisibilityProvider_Factory(featuresProvider, addOnTrackerProvider, cashManagementSettingsProvider);
  }

  /**
   * Builds the visibility provider straight from resolved values, bypassing the providers.
   */
  public static CashManagementAddOnCategoryVisibilityProvider newInstance(Features features,
      AddOnsTracker addOnTracker, CashManagementSettings cashManagementSettings) {
    return new CashManagementAddOnCategoryVisibilityProvider(features, addOnTracker, cashManagementSettings);
  }
}
