/*
 * Builds SendInvoiceReminderWorkflowRunner objects for Dagger from four providers: the navigation
 * Flow, the invoice loader, the reminder workflow and the POS container. The providers are only
 * stored when the factory is made. get() resolves each one and hands the results to newInstance,
 * which constructs a new runner on every call. Callers holding resolved objects can use
 * newInstance directly and skip the providers.
 */
package com.squareup.invoices.ui.sendreminder;

import com.squareup.invoices.ui.InvoiceLoader;
import com.squareup.ui.main.PosContainer;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

public final class SendInvoiceReminderWorkflowRunner_Factory
    implements Factory<SendInvoiceReminderWorkflowRunner> {
  private final Provider<Flow> flowProvider;

  private final Provider<InvoiceLoader> invoiceLoaderProvider;

  /**
   * Resolved per get() like the other fields, so building the factory does not build the workflow.
   */
  private final Provider<SendInvoiceReminderWorkflow> sendInvoiceReminderWorkflowProvider;

  private final Provider<PosContainer> containerProvider;

  public SendInvoiceReminderWorkflowRunner_Factory(
      Provider<Flow> flowProvider,
      Provider<InvoiceLoader> invoiceLoaderProvider,
      Provider<SendInvoiceReminderWorkflow> sendInvoiceReminderWorkflowProvider,
      Provider<PosContainer> containerProvider) {
    this.flowProvider = flowProvider;
    this.invoiceLoaderProvider = invoiceLoaderProvider;
    this.sendInvoiceReminderWorkflowProvider = sendInvoiceReminderWorkflowProvider;
    this.containerProvider = containerProvider;
  }

  @Override
  public SendInvoiceReminderWorkflowRunner get() {
    // Arguments follow newInstance's order: flow, loader, workflow, container. Each type differs,
    // so a misordering fails to compile rather than silently miswiring.
    return newInstance(
        flowProvider.get(),
        invoiceLoaderProvider.get(),
        sendInvoiceReminderWorkflowProvider.get(),
        containerProvider.get());
  }

  public static SendInvoiceReminderWorkflowRunner_Factory create(
      Provider<Flow> flowProvider,
      Provider<InvoiceLoader> invoiceLoaderProvider,
      Provider<SendInvoiceReminderWorkflow> sendInvoiceReminderWorkflowProvider,
      Provider<PosContainer> containerProvider) {
    return new SendInvoiceReminderWorkflowRunner_Factory(
        flowProvider,
        invoiceLoaderProvider,
        sendInvoiceReminderWorkflowProvider,
        containerProvider);
  }

  public static SendInvoiceReminderWorkflowRunner newInstance(
      Flow flow,
      InvoiceLoader invoiceLoader,
      SendInvoiceReminderWorkflow sendInvoiceReminderWorkflow,
      PosContainer container) {
    return new SendInvoiceReminderWorkflowRunner(
        flow, invoiceLoader, sendInvoiceReminderWorkflow, container);
  }
}
