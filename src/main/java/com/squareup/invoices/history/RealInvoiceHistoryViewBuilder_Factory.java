/*
 * Supplies RealInvoiceHistoryViewBuilder instances by combining three view builders: one for the
 * creation dialog, one for the invoice list and one for invoice detail. get() resolves the three
 * providers and passes them to newInstance(), which calls the constructor, while create() only
 * wraps the providers.
 */
package com.squareup.invoices.history;

import com.squareup.features.invoices.widgets.bottomsheet.CreationDialogViewBuilder;
import com.squareup.invoices.detail.InvoiceDetailViewBuilder;
import com.squareup.invoices.history.list.InvoiceListViewBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealInvoiceHistoryViewBuilder_Factory implements Factory<RealInvoiceHistoryViewBuilder> {
  private final Provider<CreationDialogViewBuilder> creationDialogViewBuilderProvider;

  private final Provider<InvoiceListViewBuilder> invoiceListViewFactoryProvider;

  private final Provider<InvoiceDetailViewBuilder> invoiceDetailViewFactoryProvider;

  /**
   * Only stores the providers, and nothing is resolved until get().
   */
  public RealInvoiceHistoryViewBuilder_Factory(
      Provider<CreationDialogViewBuilder> creationDialogViewBuilderProvider,
      Provider<InvoiceListViewBuilder> invoiceListViewFactoryProvider,
      Provider<InvoiceDetailViewBuilder> invoiceDetailViewFactoryProvider) {
    this.creationDialogViewBuilderProvider = creationDialogViewBuilderProvider;
    this.invoiceListViewFactoryProvider = invoiceListViewFactoryProvider;
    this.invoiceDetailViewFactoryProvider = invoiceDetailViewFactoryProvider;
  }

  /**
   * Each call fetches all three providers afresh, in the order creation dialog, list, detail, and
   * constructs a new builder.
   */
  @Override
  public RealInvoiceHistoryViewBuilder get() {
    return newInstance(creationDialogViewBuilderProvider.get(), invoiceListViewFactoryProvider.get(),
        invoiceDetailViewFactoryProvider.get());
  }

  /**
   * Same as the constructor, offered as a static way to build the factory from providers.
   */
  public static RealInvoiceHistoryViewBuilder_Factory create(
      Provider<CreationDialogViewBuilder> creationDialogViewBuilderProvider,
      Provider<InvoiceListViewBuilder> invoiceListViewFactoryProvider,
      Provider<InvoiceDetailViewBuilder> invoiceDetailViewFactoryProvider) {
    return new RealInvoiceHistoryViewBuilder_Factory(creationDialogViewBuilderProvider, invoiceListViewFactoryProvider, invoiceDetailViewFactoryProvider);
  }

  /**
   * Values are passed by position, so the argument order here must match
   * RealInvoiceHistoryViewBuilder's constructor.
   */
  public static RealInvoiceHistoryViewBuilder newInstance(
      CreationDialogViewBuilder creationDialogViewBuilder,
      InvoiceListViewBuilder invoiceListViewFactory,
      InvoiceDetailViewBuilder invoiceDetailViewFactory) {
    return new RealInvoiceHistoryViewBuilder(creationDialogViewBuilder, invoiceListViewFactory, invoiceDetailViewFactory);
  }
}
