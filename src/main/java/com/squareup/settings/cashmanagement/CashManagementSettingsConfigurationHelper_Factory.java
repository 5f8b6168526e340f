/*
 * Dagger factory that builds CashManagementSettingsConfigurationHelper from a features provider
 * and an add-on availability provider.
 */
package com.squareup.settings.cashmanagement;

import com.squareup.addons.AddOnsAvailabilityProvider;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CashManagementSettingsConfigurationHelper_Factory
    implements Factory<CashManagementSettingsConfigurationHelper> {
  private final Provider<Features> featuresProvider;

  private final Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider;

  public CashManagementSettingsConfigurationHelper_Factory(
      Provider<Features> featuresProvider, Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    this.featuresProvider = featuresProvider;
    this.addOnsAvailabilityProvider = addOnsAvailabilityProvider;
  }

  @Override
  public CashManagementSettingsConfigurationHelper get() {
    // Reads each provider on every call and returns a new helper, so nothing is cached here; any
    // scoping comes from the providers themselves.
    return newInstance(featuresProvider.get(), addOnsAvailabilityProvider.get());
  }

  /**
   * Stores the two providers without reading them; values are fetched only when get runs.
   */
  public static CashManagementSettingsConfigurationHelper_Factory create(
      Provider<Features> featuresProvider, Provider<AddOnsAvailabilityProvider> addOnsAvailabilityProvider) {
    return new CashManagementSettingsConfigurationHelper_Factory(featuresProvider, addOnsAvailabilityProvider);
  }

  /**
   * A plain constructor call that needs no providers.
   */
  public static CashManagementSettingsConfigurationHelper newInstance(Features features,
      AddOnsAvailabilityProvider addOnsAvailability) {
    return new CashManagementSettingsConfigurationHelper(features, addOnsAvailability);
  }
}
