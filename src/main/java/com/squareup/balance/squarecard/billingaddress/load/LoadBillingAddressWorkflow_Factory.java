/*
 * Builds LoadBillingAddressWorkflow for Dagger from two providers, one for BizbankService and one
 * for MerchantCountryCodeProvider. The providers are stored when the factory is built and are
 * resolved only inside get(). As a result, no dependency lookup happens until a workflow is
 * actually requested.
 */
package com.squareup.balance.squarecard.billingaddress.load;

import com.squareup.balance.core.server.bizbank.BizbankService;
import com.squareup.user.MerchantCountryCodeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadBillingAddressWorkflow_Factory implements Factory<LoadBillingAddressWorkflow> {
  private final Provider<BizbankService> bizbankServiceProvider;

  private final Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider;

  public LoadBillingAddressWorkflow_Factory(Provider<BizbankService> bizbankServiceProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    this.bizbankServiceProvider = bizbankServiceProvider;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  @Override
  public LoadBillingAddressWorkflow get() {
    // Resolves both providers in the constructor's parameter order, so each call yields a new
    // workflow built from freshly looked-up dependencies.
    return newInstance(bizbankServiceProvider.get(), merchantCountryCodeProvider.get());
  }

  public static LoadBillingAddressWorkflow_Factory create(
      Provider<BizbankService> bizbankServiceProvider,
      Provider<MerchantCountryCodeProvider> merchantCountryCodeProvider) {
    return new LoadBillingAddressWorkflow_Factory(bizbankServiceProvider, merchantCountryCodeProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it skips the providers entirely.
   */
  public static LoadBillingAddressWorkflow newInstance(BizbankService bizbankService,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    return new LoadBillingAddressWorkflow(bizbankService, merchantCountryCodeProvider);
  }
}
