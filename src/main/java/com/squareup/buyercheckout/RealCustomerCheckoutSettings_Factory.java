/*
 * Supplies RealCustomerCheckoutSettings built from the feature flags and two Boolean preferences,
 * one for default customer checkout and one for skipping the cart screen. The constructor stores
 * the three providers. Every get call resolves all three and passes them to newInstance, which
 * builds a new settings object.
 */
package com.squareup.buyercheckout;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealCustomerCheckoutSettings_Factory implements Factory<RealCustomerCheckoutSettings> {
  private final Provider<Features> featuresProvider;

  /**
   * Both preference providers have the type Provider<Preference<Boolean>>, so the compiler cannot
   * catch it if they are exchanged. Their positions in the constructor, create and newInstance
   * must stay aligned.
   */
  private final Provider<Preference<Boolean>> defaultCustomerCheckoutEnabledProvider;

  private final Provider<Preference<Boolean>> skipCartScreenEnabledProvider;

  public RealCustomerCheckoutSettings_Factory(
      Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> defaultCustomerCheckoutEnabledProvider,
      Provider<Preference<Boolean>> skipCartScreenEnabledProvider) {
    this.featuresProvider = featuresProvider;
    this.defaultCustomerCheckoutEnabledProvider = defaultCustomerCheckoutEnabledProvider;
    this.skipCartScreenEnabledProvider = skipCartScreenEnabledProvider;
  }

  @Override
  public RealCustomerCheckoutSettings get() {
    // The providers are resolved left to right. The default-checkout preference always fills the
    // second argument and the skip-cart preference the third.
    return newInstance(featuresProvider.get(), defaultCustomerCheckoutEnabledProvider.get(), skipCartScreenEnabledProvider.get());
  }

  public static RealCustomerCheckoutSettings_Factory create(
      Provider<Features> featuresProvider,
      Provider<Preference<Boolean>> defaultCustomerCheckoutEnabledProvider,
      Provider<Preference<Boolean>> skipCartScreenEnabledProvider) {
    return new RealCustomerCheckoutSettings_Factory(featuresProvider, defaultCustomerCheckoutEnabledProvider, skipCartScreenEnabledProvider);
  }

  public static RealCustomerCheckoutSettings newInstance(Features features,
      Preference<Boolean> defaultCustomerCheckoutEnabled, Preference<Boolean> skipCartScreenEnabled) {
    return new RealCustomerCheckoutSettings(features, defaultCustomerCheckoutEnabled, skipCartScreenEnabled);
  }
}
