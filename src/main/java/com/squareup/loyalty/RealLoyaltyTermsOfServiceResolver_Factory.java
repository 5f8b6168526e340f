/*
 * Builds RealLoyaltyTermsOfServiceResolver objects from loyalty settings and a merchant country
 * code provider. Both are held as Provider references and read only when get() runs. get() passes
 * the two resolved values to newInstance, which constructs a new resolver on each call.
 */
package com.squareup.loyalty;

import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoyaltyTermsOfServiceResolver_Factory implements Factory<RealLoyaltyTermsOfServiceResolver> {
  private final Provider<LoyaltySettings> loyaltySettingsProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public RealLoyaltyTermsOfServiceResolver_Factory(
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.loyaltySettingsProvider = loyaltySettingsProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public RealLoyaltyTermsOfServiceResolver get() {
    // Resolves both providers once per call and returns a new resolver each time.
    return newInstance(loyaltySettingsProvider.get(), merchantCountryCodeProvider.get());
  }

  public static RealLoyaltyTermsOfServiceResolver_Factory create(
      Provider<LoyaltySettings> loyaltySettingsProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new RealLoyaltyTermsOfServiceResolver_Factory(loyaltySettingsProvider, merchantCountryCodeProvider);
  }

  public static RealLoyaltyTermsOfServiceResolver newInstance(LoyaltySettings loyaltySettings,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    // Passes the already-resolved settings and country code source straight to the constructor,
    // skipping the providers.
    return new RealLoyaltyTermsOfServiceResolver(loyaltySettings, merchantCountryCodeProvider);
  }
}
