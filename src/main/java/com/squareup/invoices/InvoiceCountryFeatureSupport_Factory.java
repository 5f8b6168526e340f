/*
 * Dagger factory for InvoiceCountryFeatureSupport. It holds providers for the merchant country
 * code provider and for Features. Each get call reads both providers and passes the results to
 * newInstance, which builds a new instance every time.
 */
package com.squareup.invoices;

import com.squareup.settings.server.Features;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceCountryFeatureSupport_Factory
    implements Factory<InvoiceCountryFeatureSupport> {
  /**
   * The field holds a Provider that yields a MerchantCountryCodeProvider, not a country code
   * itself.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  private final Provider<Features> featuresProvider;

  public InvoiceCountryFeatureSupport_Factory(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Features> featuresProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public InvoiceCountryFeatureSupport get() {
    // Both providers are read on each call, and the values are passed in constructor order:
    // country code provider first, then Features.
    return newInstance(merchantCountryCodeProvider.get(), featuresProvider.get());
  }

  public static InvoiceCountryFeatureSupport_Factory create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider,
      Provider<Features> featuresProvider) {
    return new InvoiceCountryFeatureSupport_Factory(merchantCountryCodeProvider, featuresProvider);
  }

  public static InvoiceCountryFeatureSupport newInstance(
      MerchantCountryCodeProvider merchantCountryCodeProvider, Features features) {
    return new InvoiceCountryFeatureSupport(merchantCountryCodeProvider, features);
  }
}
