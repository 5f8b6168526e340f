/*
 * Supplies RealInvoicesSubscriptionManager to Dagger by holding providers for the invoice unit
 * cache and the feature flags. Each get() call reads both providers and passes the values to
 * newInstance, which calls the constructor directly.
 */
package com.squareup.invoices.subscription;

import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoicesSubscriptionManager_Factory
    implements Factory<RealInvoicesSubscriptionManager> {
  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<Features> featuresProvider;

  public RealInvoicesSubscriptionManager_Factory(
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider, Provider<Features> featuresProvider) {
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealInvoicesSubscriptionManager get() {
    // Providers are read on every call, not when the factory is built, so whether a value is
    // shared or fresh is up to each provider.
    return newInstance(invoiceUnitCacheProvider.get(), featuresProvider.get());
  }

  public static RealInvoicesSubscriptionManager_Factory create(
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider, Provider<Features> featuresProvider) {
    return new RealInvoicesSubscriptionManager_Factory(invoiceUnitCacheProvider, featuresProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the manager without any Provider.
   */
  public static RealInvoicesSubscriptionManager newInstance(
      InvoiceUnitCache invoiceUnitCache, Features features) {
    return new RealInvoicesSubscriptionManager(invoiceUnitCache, features);
  }
}
