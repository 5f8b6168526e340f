/*
 * Builds RealInvoicesAppletRunner for Dagger from six providers. get resolves five of them at once
 * but wraps the Flow provider with DoubleCheck.lazy. The runner therefore receives a Lazy<Flow>
 * that calls the provider only on its first get and returns the same Flow after that. newInstance
 * then calls the runner constructor with those values.
 */
package com.squareup.invoices;

import com.squareup.invoices.ui.DefaultInvoicesStateFilter;
import com.squareup.invoices.ui.InvoiceToDeepLink;
import com.squareup.invoicesappletapi.InvoicesApplet;
import com.squareup.payment.Transaction;
import com.squareup.settings.server.Features;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class RealInvoicesAppletRunner_Factory implements Factory<RealInvoicesAppletRunner> {
  private final Provider<InvoicesApplet> appletProvider;

  /**
   * Kept as a provider because the runner takes Flow lazily rather than as a resolved instance.
   */
  private final Provider<Flow> flowProvider;

  private final Provider<Transaction> transactionProvider;

  private final Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider;

  private final Provider<Features> featuresProvider;

  private final Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider;

  public RealInvoicesAppletRunner_Factory(Provider<InvoicesApplet> appletProvider,
      Provider<Flow> flowProvider, Provider<Transaction> transactionProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider, Provider<Features> featuresProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider) {
    this.appletProvider = appletProvider;
    this.flowProvider = flowProvider;
    this.transactionProvider = transactionProvider;
    this.invoiceToDeepLinkProvider = invoiceToDeepLinkProvider;
    this.featuresProvider = featuresProvider;
    this.defaultInvoicesStateFilterProvider = defaultInvoicesStateFilterProvider;
  }

  @Override
  public RealInvoicesAppletRunner get() {
    // DoubleCheck.lazy delays the Flow lookup and memoizes it per runner: flowProvider.get runs at
    // most once, on the first Lazy.get, instead of during construction. The other five providers
    // are resolved now.
    return newInstance(appletProvider.get(), DoubleCheck.lazy(flowProvider), transactionProvider.get(), invoiceToDeepLinkProvider.get(), featuresProvider.get(), defaultInvoicesStateFilterProvider.get());
  }

  public static RealInvoicesAppletRunner_Factory create(Provider<InvoicesApplet> appletProvider,
      Provider<Flow> flowProvider, Provider<Transaction> transactionProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider, Provider<Features> featuresProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider) {
    return new RealInvoicesAppletRunner_Factory(appletProvider, flowProvider, transactionProvider, invoiceToDeepLinkProvider, featuresProvider, defaultInvoicesStateFilterProvider);
  }

  /**
   * Takes Lazy<Flow> rather than Flow, so a caller supplying its own value must wrap it, for
   * example with DoubleCheck.lazy over a provider.
   */
  public static RealInvoicesAppletRunner newInstance(InvoicesApplet applet, Lazy<Flow> flow,
      Transaction transaction, InvoiceToDeepLink invoiceToDeepLink, Features features,
      DefaultInvoicesStateFilter defaultInvoicesStateFilter) {
    return new RealInvoicesAppletRunner(applet, flow, transaction, invoiceToDeepLink, features, defaultInvoicesStateFilter);
  }
}
