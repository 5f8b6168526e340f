/*
 * Builds RealEditDetailsViewBuilder instances for Dagger, wiring in an
 * EditInvoiceDetailsCoordinator.Factory taken from a stored provider; create() stores that
 * provider and get() resolves it and hands it to newInstance().
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealEditDetailsViewBuilder_Factory implements Factory<RealEditDetailsViewBuilder> {
  /**
   * Kept unresolved; it is read once per get() call, so each builder receives whatever coordinator
   * factory the provider returns at that time.
   */
  private final Provider<EditInvoiceDetailsCoordinator.Factory> editInvoiceDetailsScreenFactoryProvider;

  public RealEditDetailsViewBuilder_Factory(
      Provider<EditInvoiceDetailsCoordinator.Factory> editInvoiceDetailsScreenFactoryProvider) {
    this.editInvoiceDetailsScreenFactoryProvider = editInvoiceDetailsScreenFactoryProvider;
  }

  @Override
  public RealEditDetailsViewBuilder get() {
    return newInstance(editInvoiceDetailsScreenFactoryProvider.get());
  }

  public static RealEditDetailsViewBuilder_Factory create(
      Provider<EditInvoiceDetailsCoordinator.Factory> editInvoiceDetailsScreenFactoryProvider) {
    return new RealEditDetailsViewBuilder_Factory(editInvoiceDetailsScreenFactoryProvider);
  }

  public static RealEditDetailsViewBuilder newInstance(
      EditInvoiceDetailsCoordinator.Factory editInvoiceDetailsScreenFactory) {
    return new RealEditDetailsViewBuilder(editInvoiceDetailsScreenFactory);
  }
}
