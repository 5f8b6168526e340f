/*
 * Builds LoadBlockedSmsRecipientsForSendInvoiceWorkflow for Dagger from two providers held by the
 * factory. The providers are only stored at construction and are asked for values when get runs,
 * so each get resolves a PromptAndSendInvoiceWorkflow and an InvoiceUnitCache at that moment and
 * passes them to newInstance.
 */
package com.squareup.invoice.edit.workflows.send;

import com.squareup.invoicesappletapi.InvoiceUnitCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadBlockedSmsRecipientsForSendInvoiceWorkflow_Factory implements Factory<LoadBlockedSmsRecipientsForSendInvoiceWorkflow> {
  private final Provider<PromptAndSendInvoiceWorkflow> promptAndSendInvoiceWorkflowProvider;

  private final Provider<InvoiceUnitCache> invoiceUnitCacheProvider;

  public LoadBlockedSmsRecipientsForSendInvoiceWorkflow_Factory(
      Provider<PromptAndSendInvoiceWorkflow> promptAndSendInvoiceWorkflowProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider) {
    this.promptAndSendInvoiceWorkflowProvider = promptAndSendInvoiceWorkflowProvider;
    this.invoiceUnitCacheProvider = invoiceUnitCacheProvider;
  }

  @Override
  public LoadBlockedSmsRecipientsForSendInvoiceWorkflow get() {
    // Each call asks both providers again; whether the same objects come back depends on how those
    // providers are scoped.
    return newInstance(promptAndSendInvoiceWorkflowProvider.get(), invoiceUnitCacheProvider.get());
  }

  public static LoadBlockedSmsRecipientsForSendInvoiceWorkflow_Factory create(
      Provider<PromptAndSendInvoiceWorkflow> promptAndSendInvoiceWorkflowProvider,
      Provider<InvoiceUnitCache> invoiceUnitCacheProvider) {
    return new LoadBlockedSmsRecipientsForSendInvoiceWorkflow_Factory(
        promptAndSendInvoiceWorkflowProvider, invoiceUnitCacheProvider);
  }

  /**
   * This skips the providers entirely, so callers that already hold both dependencies can build
   * the workflow directly.
   */
  public static LoadBlockedSmsRecipientsForSendInvoiceWorkflow newInstance(
      PromptAndSendInvoiceWorkflow promptAndSendInvoiceWorkflow, InvoiceUnitCache invoiceUnitCache) {
    return new LoadBlockedSmsRecipientsForSendInvoiceWorkflow(promptAndSendInvoiceWorkflow, invoiceUnitCache);
  }
}
