/*
 * Dagger Factory that builds RealCustomersMarketingSettings from four injected providers. create
 * only stores the providers. get resolves them and passes the results to newInstance, which calls
 * the constructor directly, so callers that already hold plain values can build one without
 * providers. Each call to get makes a new settings object.
 */
package com.squareup.customers.marketing.impl;

import com.squareup.loyalty.LoyaltySettings;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.Features;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomersMarketingSettings_Factory implements Factory<RealCustomersMarketingSettings> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<AccountStatusResponse> statusResponseProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public RealCustomersMarketingSettings_Factory(
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<AccountStatusResponse> statusResponseProvider,
      Provider<Features> featuresProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.statusResponseProvider = statusResponseProvider;
    this.featuresProvider = featuresProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public RealCustomersMarketingSettings get() {
    // LoyaltySettings, Features and MerchantCountryCodeProvider are resolved here. The
    // AccountStatusResponse provider is handed over unresolved, so the settings object reads the
    // account status whenever it calls get on it, not once at construction.
    return newInstance(loyaltySettingsProvider.get(), statusResponseProvider, featuresProvider.get(), merchantCountryCodeProvider.get());
  }

  /**
   * Only keeps the providers; none of them is called until get runs.
   */
  public static RealCustomersMarketingSettings_Factory create(
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<AccountStatusResponse> statusResponseProvider,
      Provider<Features> featuresProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new RealCustomersMarketingSettings_Factory(loyaltySettingsProvider, statusResponseProvider, featuresProvider, merchantCountryCodeProvider);
  }

  public static RealCustomersMarketingSettings newInstance(LoyaltySettings loyaltySettings,
      Provider<AccountStatusResponse> statusResponseProvider, Features features,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new RealCustomersMarketingSettings(loyaltySettings, statusResponseProvider, features, merchantCountryCodeProvider);
  }
}
