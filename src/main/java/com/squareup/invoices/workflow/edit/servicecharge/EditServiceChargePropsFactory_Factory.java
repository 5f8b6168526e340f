/*
 * Dagger factory for EditServiceChargePropsFactory; get() passes the stored CurrencyCode provider
 * straight to newInstance, which constructs the props factory with it.
 */
package com.squareup.invoices.workflow.edit.servicecharge;

import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditServiceChargePropsFactory_Factory implements Factory<EditServiceChargePropsFactory> {
  private final Provider<CurrencyCode> currencyCodeProvider;

  public EditServiceChargePropsFactory_Factory(Provider<CurrencyCode> currencyCodeProvider) {
    this.currencyCodeProvider = currencyCodeProvider;
  }

  @Override
  public EditServiceChargePropsFactory get() {
    // The Provider itself is passed rather than a resolved CurrencyCode, so get() looks up no
    // currency.
    return newInstance(currencyCodeProvider);
  }

  public static EditServiceChargePropsFactory_Factory create(
      Provider<CurrencyCode> currencyCodeProvider) {
    return new EditServiceChargePropsFactory_Factory(currencyCodeProvider);
  }

  /**
   * Builds the props factory directly from a provider, without needing a factory instance.
   */
  public static EditServiceChargePropsFactory newInstance(
      Provider<CurrencyCode> currencyCodeProvider) {
    return new EditServiceChargePropsFactory(currencyCodeProvider);
  }
}
