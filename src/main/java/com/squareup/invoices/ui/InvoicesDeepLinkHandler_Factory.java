/*
 * Supplies InvoicesDeepLinkHandler instances through the Dagger Factory interface. The factory
 * holds one Provider for each constructor argument. get() takes a value from each provider in
 * constructor order and passes them to newInstance, which calls the constructor. create builds the
 * factory from providers, and newInstance builds a handler from values that are already available.
 */
package com.squareup.invoices.ui;

import com.squareup.invoicesappletapi.InvoicesApplet;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesDeepLinkHandler_Factory implements Factory<InvoicesDeepLinkHandler> {
  private final Provider<InvoicesApplet> invoicesAppletProvider;

  private final Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider;

  private final Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider;

  public InvoicesDeepLinkHandler_Factory(Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider) {
    this.invoicesAppletProvider = invoicesAppletProvider;
    this.defaultInvoicesStateFilterProvider = defaultInvoicesStateFilterProvider;
    this.invoiceToDeepLinkProvider = invoiceToDeepLinkProvider;
  }

  @Override
  public InvoicesDeepLinkHandler get() {
    // Each call asks every provider again. Whether the applet, filter and InvoiceToDeepLink are
    // shared between handlers therefore depends on how those providers are scoped, not on this
    // factory.
    return newInstance(invoicesAppletProvider.get(), defaultInvoicesStateFilterProvider.get(), invoiceToDeepLinkProvider.get());
  }

  public static InvoicesDeepLinkHandler_Factory create(
      Provider<InvoicesApplet> invoicesAppletProvider,
      Provider<DefaultInvoicesStateFilter> defaultInvoicesStateFilterProvider,
      Provider<InvoiceToDeepLink> invoiceToDeepLinkProvider) {
    return new InvoicesDeepLinkHandler_Factory(invoicesAppletProvider, defaultInvoicesStateFilterProvider, invoiceToDeepLinkProvider);
  }

  /**
   * Takes plain values, so a handler can be built without any Provider, for example in a test.
   */
  public static InvoicesDeepLinkHandler newInstance(InvoicesApplet invoicesApplet,
      DefaultInvoicesStateFilter defaultInvoicesStateFilter,
      InvoiceToDeepLink invoiceToDeepLink) {
    return new InvoicesDeepLinkHandler(invoicesApplet, defaultInvoicesStateFilter, invoiceToDeepLink);
  }
}
