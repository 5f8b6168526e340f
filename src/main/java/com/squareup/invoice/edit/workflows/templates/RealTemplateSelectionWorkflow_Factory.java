/*
 * Builds RealTemplateSelectionWorkflow for Dagger from four dependencies: the invoice unit cache,
 * the subscription manager, the server feature flags and a Res. The factory stores only providers,
 * so the dependencies are resolved anew on every get and then passed to newInstance, which calls
 * the workflow constructor. Unlike the dependency-free factories, create makes a new factory on
 * every call, since it must capture the providers it is given.
 */
package com.squareup.invoice.edit.workflows.templates;

import com.squareup.invoices.subscription.InvoicesSubscriptionManager;
import com.squareup.invoicesappletapi.InvoiceUnitCache;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealTemplateSelectionWorkflow_Factory implements Factory<RealTemplateSelectionWorkflow> {
  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  private final Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<Res> resProvider;

  public RealTemplateSelectionWorkflow_Factory(Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<Features> featuresProvider, Provider<Res> resProvider) {
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
    this.invoicesSubscriptionManagerProvider = invoicesSubscriptionManagerProvider;
    this.featuresProvider = featuresProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealTemplateSelectionWorkflow get() {
    // The four providers are queried in the order cache, subscription manager, features, res, each
    // once per get call.
    return newInstance(invoiceUnitCacheProvider.get(), invoicesSubscriptionManagerProvider.get(), featuresProvider.get(), resProvider.get());
  }

  public static RealTemplateSelectionWorkflow_Factory create(
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider,
      Provider<InvoicesSubscriptionManager> invoicesSubscriptionManagerProvider,
      Provider<Features> featuresProvider, Provider<Res> resProvider) {
    return new RealTemplateSelectionWorkflow_Factory(invoiceUnitCacheProvider, invoicesSubscriptionManagerProvider, featuresProvider, resProvider);
  }

  /**
   * No providers are needed here, so code that already holds the four dependencies can build the
   * workflow without Dagger.
   */
  public static RealTemplateSelectionWorkflow newInstance(InvoiceUnitCache invoiceUnitCache,
      InvoicesSubscriptionManager invoicesSubscriptionManager, Features features, Res res) {
    return new RealTemplateSelectionWorkflow(invoiceUnitCache, invoicesSubscriptionManager, features, res);
  }
}
