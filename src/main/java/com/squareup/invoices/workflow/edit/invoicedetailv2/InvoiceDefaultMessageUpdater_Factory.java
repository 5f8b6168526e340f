/*
 * Builds InvoiceDefaultMessageUpdater instances for Dagger from three stored providers: a
 * ClientInvoiceServiceHelper, a FailureMessageFactory and an InvoiceUnitCache. create() and the
 * constructor only store the providers, and nothing is resolved until get(), which pulls one value
 * from each and passes them to newInstance(). newInstance() is the single place the updater's
 * constructor is called, so a change to that constructor's parameters must be mirrored in the
 * argument order used here.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2;

import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.receiving.FailureMessageFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceDefaultMessageUpdater_Factory implements Factory<InvoiceDefaultMessageUpdater> {
  private final Provider<ClientInvoiceServiceHelper> invoiceServiceHelperProvider;

  private final Provider<FailureMessageFactory> failureMessageFactoryProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  public InvoiceDefaultMessageUpdater_Factory(
      Provider<ClientInvoiceServiceHelper> invoiceServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider) {
    this.invoiceServiceHelperProvider = invoiceServiceHelperProvider;
    this.failureMessageFactoryProvider = failureMessageFactoryProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
  }

  @Override
  public InvoiceDefaultMessageUpdater get() {
    // Providers are resolved in constructor-argument order on every call, so each get() yields a
    // new updater; whether the helper, factory or cache are shared depends on their providers'
    // scopes.
    return newInstance(
        invoiceServiceHelperProvider.get(),
        failureMessageFactoryProvider.get(),
        invoiceUnitCacheProvider.get());
  }

  public static InvoiceDefaultMessageUpdater_Factory create(
      Provider<ClientInvoiceServiceHelper> invoiceServiceHelperProvider,
      Provider<FailureMessageFactory> failureMessageFactoryProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider) {
    return new InvoiceDefaultMessageUpdater_Factory(invoiceServiceHelperProvider, failureMessageFactoryProvider, invoiceUnitCacheProvider);
  }

  public static InvoiceDefaultMessageUpdater newInstance(
      ClientInvoiceServiceHelper invoiceServiceHelper, FailureMessageFactory failureMessageFactory,
      InvoiceUnitCache invoiceUnitCache) {
    return new InvoiceDefaultMessageUpdater(invoiceServiceHelper, failureMessageFactory, invoiceUnitCache);
  }
}
