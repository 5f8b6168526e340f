/*
 * Supplies SendInvoiceReminderWorkflow instances for Dagger from three dependencies: the client
 * invoice service helper, a factory for confirmation-workflow props, and the confirmation workflow
 * itself. Both confirmation dependencies are nested types of InvoicesAppletConfirmationWorkflow.
 * get() resolves them and passes them to the reminder workflow's constructor through newInstance.
 * Nothing is resolved when the factory is built, so creating it does not call any provider.
 */
package com.squareup.invoices.ui.sendreminder;

import com.squareup.invoices.ClientInvoiceServiceHelper;
import com.squareup.invoices.ui.confirmation.InvoicesAppletConfirmationWorkflow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendInvoiceReminderWorkflow_Factory
    implements Factory<SendInvoiceReminderWorkflow> {
  private final Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider;

  /**
   * Provides the nested Props.Factory type, not props themselves; the reminder workflow receives
   * the factory object.
   */
  private final Provider<InvoicesAppletConfirmationWorkflow.Props.Factory>
      confirmationPropsFactoryProvider;

  private final Provider<InvoicesAppletConfirmationWorkflow>
      invoicesAppletConfirmationWorkflowProvider;

  public SendInvoiceReminderWorkflow_Factory(
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider,
      Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider) {
    this.clientInvoiceServiceHelperProvider = clientInvoiceServiceHelperProvider;
    this.confirmationPropsFactoryProvider = confirmationPropsFactoryProvider;
    this.invoicesAppletConfirmationWorkflowProvider = invoicesAppletConfirmationWorkflowProvider;
  }

  @Override
  public SendInvoiceReminderWorkflow get() {
    // Resolves the helper, the props factory and the confirmation workflow in that order, matching
    // newInstance; every call yields a new reminder workflow.
    return newInstance(
        clientInvoiceServiceHelperProvider.get(),
        confirmationPropsFactoryProvider.get(),
        invoicesAppletConfirmationWorkflowProvider.get());
  }

  public static SendInvoiceReminderWorkflow_Factory create(
      Provider<ClientInvoiceServiceHelper> clientInvoiceServiceHelperProvider,
      Provider<InvoicesAppletConfirmationWorkflow.Props.Factory> confirmationPropsFactoryProvider,
      Provider<InvoicesAppletConfirmationWorkflow> invoicesAppletConfirmationWorkflowProvider) {
    return new SendInvoiceReminderWorkflow_Factory(
        clientInvoiceServiceHelperProvider,
        confirmationPropsFactoryProvider,
        invoicesAppletConfirmationWorkflowProvider);
  }

  /**
   * Lets callers that already hold all three objects construct the workflow without going through
   * providers.
   */
  public static SendInvoiceReminderWorkflow newInstance(
      ClientInvoiceServiceHelper clientInvoiceServiceHelper,
      InvoicesAppletConfirmationWorkflow.Props.Factory confirmationPropsFactory,
      InvoicesAppletConfirmationWorkflow invoicesAppletConfirmationWorkflow) {
    return new SendInvoiceReminderWorkflow(
        clientInvoiceServiceHelper,
        confirmationPropsFactory,
        invoicesAppletConfirmationWorkflow);
  }
}
