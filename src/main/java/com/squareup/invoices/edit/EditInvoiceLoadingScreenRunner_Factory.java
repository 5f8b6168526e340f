/*
 * Supplies EditInvoiceLoadingScreenRunner instances from three injected providers: an invoice unit
 * cache, a Flow and a Res. create stores the providers, and get resolves all three and passes them
 * to newInstance, which calls the constructor and does nothing else.
 */
package com.squareup.invoices.edit;

import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.util.Res;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class EditInvoiceLoadingScreenRunner_Factory implements Factory<EditInvoiceLoadingScreenRunner> {
  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<Flow> flowProvider;

  private final Provider<Res> resProvider;

  public EditInvoiceLoadingScreenRunner_Factory(Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<Flow> flowProvider, Provider<Res> resProvider) {
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.flowProvider = flowProvider;
    this.resProvider = resProvider;
  }

  @Override
  public EditInvoiceLoadingScreenRunner get() {
    // Providers are resolved on every call, in the constructor's argument order, so each get
    // yields a new runner; whether runners share a cache, Flow or Res depends on what those
    // providers return.
    return newInstance(invoiceUnitCacheProvider.get(), flowProvider.get(), resProvider.get());
  }

  public static EditInvoiceLoadingScreenRunner_Factory create(
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider, Provider<Flow> flowProvider,
      Provider<Res> resProvider) {
    return new EditInvoiceLoadingScreenRunner_Factory(invoiceUnitCacheProvider, flowProvider, resProvider);
  }

  public static EditInvoiceLoadingScreenRunner newInstance(InvoiceUnitCache invoiceUnitCache,
      Flow flow, Res res) {
    return new EditInvoiceLoadingScreenRunner(invoiceUnitCache, flow, res);
  }
}
