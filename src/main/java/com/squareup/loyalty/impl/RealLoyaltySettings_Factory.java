/*
 * Builds RealLoyaltySettings objects for a Dagger graph from nine injected providers. create()
 * only wraps the providers in a factory. get() resolves them and hands the results to
 * newInstance(), which calls the RealLoyaltySettings constructor. Each get() call builds a new
 * RealLoyaltySettings and nothing is cached here, so any scoping comes from the graph that holds
 * this factory. The account status response is passed on as its provider rather than as a resolved
 * value, so RealLoyaltySettings can read it later instead of at construction time.
 */
package com.squareup.loyalty.impl;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealLoyaltySettings_Factory implements Factory<RealLoyaltySettings> {
  /**
   * This is kept as a provider and handed on unresolved; it is the only dependency that get() does
   * not call get() on.
   */
  private final Provider<AccountStatusResponse> statusResponseProvider;

  private final Provider<AccountStatusSettings> accountStatusSettingsProvider;

  private final Provider<Res> resProvider;

  /**
   * Three of these providers share the type Preference<Boolean>, so they are told apart only by
   * position. The constructor, create(), newInstance() and the RealLoyaltySettings constructor
   * must keep the same order, or the flags get swapped with no compile error.
   */
  private final Provider<Preference<Boolean>> loyaltyScreensEnabledPreferenceProvider;

  private final Provider<Preference<Boolean>> showNonQualifyingLoyaltyEventsPreferenceProvider;

  private final Provider<Preference<Long>> loyaltyScreenTimeoutSecondsPreferenceProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<Preference<Boolean>> loyaltyCardLinkedRedemptionPreferenceProvider;

  private final Provider<Features> featuresProvider;

  public RealLoyaltySettings_Factory(Provider<AccountStatusResponse> statusResponseProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Res> resProvider,
      Provider<Preference<Boolean>> loyaltyScreensEnabledPreferenceProvider,
      Provider<Preference<Boolean>> showNonQualifyingLoyaltyEventsPreferenceProvider,
      Provider<Preference<Long>> loyaltyScreenTimeoutSecondsPreferenceProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Preference<Boolean>> loyaltyCardLinkedRedemptionPreferenceProvider,
      Provider<Features> featuresProvider) {
    // The constructor only stores providers, so no dependency is built until get() runs.
    this.statusResponseProvider = statusResponseProvider;
    this.accountStatusSettingsProvider = accountStatusSettingsProvider;
    this.resProvider = resProvider;
    this.loyaltyScreensEnabledPreferenceProvider = loyaltyScreensEnabledPreferenceProvider;
    this.showNonQualifyingLoyaltyEventsPreferenceProvider = showNonQualifyingLoyaltyEventsPreferenceProvider;
    this.loyaltyScreenTimeoutSecondsPreferenceProvider = loyaltyScreenTimeoutSecondsPreferenceProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.loyaltyCardLinkedRedemptionPreferenceProvider = loyaltyCardLinkedRedemptionPreferenceProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealLoyaltySettings get() {
    // Eight providers are resolved on each call, so every new instance gets whatever those
    // providers return at that moment; the status response provider is passed through as it is.
    return newInstance(statusResponseProvider, accountStatusSettingsProvider.get(), resProvider.get(), loyaltyScreensEnabledPreferenceProvider.get(), showNonQualifyingLoyaltyEventsPreferenceProvider.get(), loyaltyScreenTimeoutSecondsPreferenceProvider.get(), merchantCountryCodeProvider.get(), loyaltyCardLinkedRedemptionPreferenceProvider.get(), featuresProvider.get());
  }

  /**
   * This is the static entry point used to obtain the factory; it does nothing beyond calling the
   * constructor.
   */
  public static RealLoyaltySettings_Factory create(
      Provider<AccountStatusResponse> statusResponseProvider,
      Provider<AccountStatusSettings> accountStatusSettingsProvider,
      Provider<Res> resProvider,
      Provider<Preference<Boolean>> loyaltyScreensEnabledPreferenceProvider,
      Provider<Preference<Boolean>> showNonQualifyingLoyaltyEventsPreferenceProvider,
      Provider<Preference<Long>> loyaltyScreenTimeoutSecondsPreferenceProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Preference<Boolean>> loyaltyCardLinkedRedemptionPreferenceProvider,
      Provider<Features> featuresProvider) {
    return new RealLoyaltySettings_Factory(statusResponseProvider, accountStatusSettingsProvider, resProvider, loyaltyScreensEnabledPreferenceProvider, showNonQualifyingLoyaltyEventsPreferenceProvider, loyaltyScreenTimeoutSecondsPreferenceProvider, merchantCountryCodeProvider, loyaltyCardLinkedRedemptionPreferenceProvider, featuresProvider);
  }

  /**
   * Callers that already hold resolved values can build the settings directly through this method,
   * skipping provider lookup. The status response is the exception and stays a provider.
   */
  public static RealLoyaltySettings newInstance(
      Provider<AccountStatusResponse> statusResponseProvider,
      AccountStatusSettings accountStatusSettings, Res res,
      Preference<Boolean> loyaltyScreensEnabledPreference,
      Preference<Boolean> showNonQualifyingLoyaltyEventsPreference,
      Preference<Long> loyaltyScreenTimeoutSecondsPreference,
      MerchantCountryCodeProvider merchantCountryCodeProvider,
      Preference<Boolean> loyaltyCardLinkedRedemptionPreference, Features features) {
    return new RealLoyaltySettings(statusResponseProvider, accountStatusSettings, res, loyaltyScreensEnabledPreference, showNonQualifyingLoyaltyEventsPreference, loyaltyScreenTimeoutSecondsPreference, merchantCountryCodeProvider, loyaltyCardLinkedRedemptionPreference, features);
  }
}
