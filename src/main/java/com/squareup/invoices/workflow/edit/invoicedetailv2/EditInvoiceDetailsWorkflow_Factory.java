/*
 * Builds EditInvoiceDetailsWorkflow instances for Dagger from a stored
 * InvoiceDefaultMessageUpdater provider; get() resolves the updater and passes it to
 * newInstance(), the one place the workflow constructor is called.
 */
package com.squareup.invoices.workflow.edit.invoicedetailv2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditInvoiceDetailsWorkflow_Factory implements Factory<EditInvoiceDetailsWorkflow> {
  private final Provider<InvoiceDefaultMessageUpdater> defaultMessageUpdaterProvider;

  public EditInvoiceDetailsWorkflow_Factory(
      Provider<InvoiceDefaultMessageUpdater> defaultMessageUpdaterProvider) {
    this.defaultMessageUpdaterProvider = defaultMessageUpdaterProvider;
  }

  @Override
  public EditInvoiceDetailsWorkflow get() {
    // The updater is fetched anew on each get(), so no workflow is cached here; any sharing comes
    // from the provider's scope.
    return newInstance(defaultMessageUpdaterProvider.get());
  }

  public static EditInvoiceDetailsWorkflow_Factory create(
      Provider<InvoiceDefaultMessageUpdater> defaultMessageUpdaterProvider) {
    return new EditInvoiceDetailsWorkflow_Factory(defaultMessageUpdaterProvider);
  }

  public static EditInvoiceDetailsWorkflow newInstance(
      InvoiceDefaultMessageUpdater defaultMessageUpdater) {
    return new EditInvoiceDetailsWorkflow(defaultMessageUpdater);
  }
}
