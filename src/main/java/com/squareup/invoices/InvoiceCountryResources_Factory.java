/*
 * Dagger factory for InvoiceCountryResources. Its single dependency is the merchant country code
 * provider. get reads that provider and builds a new InvoiceCountryResources through newInstance
 * on every call.
 */
package com.squareup.invoices;

import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceCountryResources_Factory implements Factory<InvoiceCountryResources> {
  /**
   * The field holds a Provider that yields a MerchantCountryCodeProvider.
   */
  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public InvoiceCountryResources_Factory(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public InvoiceCountryResources get() {
    // Reads the provider on each call, so separate get calls can receive different provider
    // results.
    return newInstance(merchantCountryCodeProvider.get());
  }

  public static InvoiceCountryResources_Factory create(
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new InvoiceCountryResources_Factory(merchantCountryCodeProvider);
  }

  public static InvoiceCountryResources newInstance(
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new InvoiceCountryResources(merchantCountryCodeProvider);
  }
}
