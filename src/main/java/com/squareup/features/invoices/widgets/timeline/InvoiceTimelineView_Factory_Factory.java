/*
 * Produces InvoiceTimelineView.Factory objects for Dagger from an InvoiceTimelineDateFormatter and
 * an InvoiceTimelineCta.Factory. Its two inputs are the types that
 * InvoiceTimelineDateFormatter_Factory and InvoiceTimelineCta_Factory_Factory produce, so a
 * component can chain those factories into this one.
 */
package com.squareup.features.invoices.widgets.timeline;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoiceTimelineView_Factory_Factory implements Factory<InvoiceTimelineView.Factory> {
  private final Provider<InvoiceTimelineDateFormatter> invoiceTimelineDateFormatterProvider;

  private final Provider<InvoiceTimelineCta.Factory> invoiceTimelineCtaFactoryProvider;

  public InvoiceTimelineView_Factory_Factory(
      Provider<InvoiceTimelineDateFormatter> invoiceTimelineDateFormatterProvider,
      Provider<InvoiceTimelineCta.Factory> invoiceTimelineCtaFactoryProvider) {
    this.invoiceTimelineDateFormatterProvider = invoiceTimelineDateFormatterProvider;
    this.invoiceTimelineCtaFactoryProvider = invoiceTimelineCtaFactoryProvider;
  }

  @Override
  public InvoiceTimelineView.Factory get() {
    // Both providers are read in argument order on each call; nothing is cached here, so any reuse
    // of the formatter or CTA factory comes from the providers' own scoping.
    return newInstance(invoiceTimelineDateFormatterProvider.get(), invoiceTimelineCtaFactoryProvider.get());
  }

  public static InvoiceTimelineView_Factory_Factory create(
      Provider<InvoiceTimelineDateFormatter> invoiceTimelineDateFormatterProvider,
      Provider<InvoiceTimelineCta.Factory> invoiceTimelineCtaFactoryProvider) {
    return new InvoiceTimelineView_Factory_Factory(invoiceTimelineDateFormatterProvider, invoiceTimelineCtaFactoryProvider);
  }

  public static InvoiceTimelineView.Factory newInstance(InvoiceTimelineDateFormatter invoiceTimelineDateFormatter,
      InvoiceTimelineCta.Factory invoiceTimelineCtaFactory) {
    return new InvoiceTimelineView.Factory(invoiceTimelineDateFormatter, invoiceTimelineCtaFactory);
  }
}
