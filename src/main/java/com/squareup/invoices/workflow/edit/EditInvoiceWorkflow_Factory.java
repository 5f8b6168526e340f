/*
 * Builds an EditInvoiceWorkflow from twenty injected providers: nineteen sub-workflows or
 * factories plus a provider for the currency code. The constructor and create() only store the
 * providers, so nothing is resolved until get() is called. get() resolves the providers and hands
 * the results to newInstance(), which calls the EditInvoiceWorkflow constructor with them in a
 * fixed position order. The currency code is the one exception: it is passed along as a Provider
 * and never resolved in this class.
 */
package com.squareup.invoices.workflow.edit;

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeWorkflow;
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryWorkflow;
import com.squareup.contracts.selection.ContractsSelectionWorkflow;
import com.squareup.crm.customers.search.legacy.ChooseCustomerWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.customfield.CustomFieldWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2Workflow;
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow;
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleWorkflow;
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersWorkflow;
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsWorkflow;
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileWorkflow;
import com.squareup.invoice.edit.workflows.exitconfirmation.ExitInvoiceConfirmationWorkflow;
import com.squareup.invoice.edit.workflows.send.SendInvoiceWorkflow;
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow;
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow;
import com.squareup.protos.common.CurrencyCode;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Factory, so callers can use it wherever a Provider of EditInvoiceWorkflow is
 * expected, and each get() call yields a separate EditInvoiceWorkflow object.
 */
public final class EditInvoiceWorkflow_Factory implements Factory<EditInvoiceWorkflow> {
  /**
   * Every provider field is final and assigned once in the constructor. Apart from
   * currencyCodeProvider, each one is read only by get(), which calls its get().
   */
  private final Provider<ChooseDateWorkflow> chooseDateWorkflowProvider;

  private final Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider;

  private final Provider<EditRecurringWorkflow> editRecurringWorkflowProvider;

  /**
   * The field is named for editing invoice details but holds the shared EditDetailsWorkflow type;
   * the name carries through to the newInstance parameter.
   */
  private final Provider<EditDetailsWorkflow> editInvoiceDetailsWorkflowProvider;

  private final Provider<AutomaticRemindersWorkflow> automaticRemindersWorkflowProvider;

  private final Provider<AdditionalRecipientsWorkflow> additionalRecipientsWorkflowProvider;

  private final Provider<EditPaymentScheduleWorkflow> editPaymentScheduleWorkflowProvider;

  private final Provider<EditAcceptedTendersWorkflow> editAcceptedTendersWorkflowProvider;

  private final Provider<EditPaymentMethodsOnFileWorkflow> editPaymentMethodsOnFileWorkflowProvider;

  private final Provider<DeliveryMethodV2Workflow> deliveryMethodV2WorkflowProvider;

  private final Provider<ContractsSelectionWorkflow> contractsSelectionWorkflowProvider;

  private final Provider<EditServiceChargeWorkflow> editServiceChargeWorkflowProvider;

  /**
   * Unlike the other nineteen fields, this provider's get() is never called here: get() forwards
   * the Provider object itself, so no CurrencyCode value is read while the workflow is being
   * built.
   */
  private final Provider<CurrencyCode> currencyCodeProvider;

  private final Provider<CustomFieldWorkflow> customFieldWorkflowProvider;

  private final Provider<SendInvoiceWorkflow> sendInvoiceWorkflowProvider;

  /**
   * This dependency is a factory type rather than a workflow, so get() supplies an
   * InvoicesPlusGatekeeperWorkflow.Factory instance and the built workflow decides what to create
   * from it.
   */
  private final Provider<InvoicesPlusGatekeeperWorkflow.Factory> gatekeeperWorkflowFactoryProvider;

  private final Provider<ExitInvoiceConfirmationWorkflow> exitInvoiceConfirmationWorkflowProvider;

  private final Provider<EditPaymentConditionsWorkflow> editPaymentConditionsWorkflowProvider;

  private final Provider<ChooseCustomerWorkflow> chooseCustomerWorkflowProvider;

  private final Provider<VariableServiceChargeEntryWorkflow> variableServiceChargeEntryWorkflowProvider;

  /**
   * Stores each provider as given, with no null checks. A null provider fails with a
   * NullPointerException only when get() calls it. The exception is currencyCodeProvider: a null
   * there reaches EditInvoiceWorkflow unchanged.
   */
  public EditInvoiceWorkflow_Factory(
      Provider<ChooseDateWorkflow> chooseDateWorkflowProvider,
      Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider,
      Provider<EditRecurringWorkflow> editRecurringWorkflowProvider,
      Provider<EditDetailsWorkflow> editInvoiceDetailsWorkflowProvider,
      Provider<AutomaticRemindersWorkflow> automaticRemindersWorkflowProvider,
      Provider<AdditionalRecipientsWorkflow> additionalRecipientsWorkflowProvider,
      Provider<EditPaymentScheduleWorkflow> editPaymentScheduleWorkflowProvider,
      Provider<EditAcceptedTendersWorkflow> editAcceptedTendersWorkflowProvider,
      Provider<EditPaymentMethodsOnFileWorkflow> editPaymentMethodsOnFileWorkflowProvider,
      Provider<DeliveryMethodV2Workflow> deliveryMethodV2WorkflowProvider,
      Provider<ContractsSelectionWorkflow> contractsSelectionWorkflowProvider,
      Provider<EditServiceChargeWorkflow> editServiceChargeWorkflowProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<CustomFieldWorkflow> customFieldWorkflowProvider,
      Provider<SendInvoiceWorkflow> sendInvoiceWorkflowProvider,
      Provider<InvoicesPlusGatekeeperWorkflow.Factory> gatekeeperWorkflowFactoryProvider,
      Provider<ExitInvoiceConfirmationWorkflow> exitInvoiceConfirmationWorkflowProvider,
      Provider<EditPaymentConditionsWorkflow> editPaymentConditionsWorkflowProvider,
      Provider<ChooseCustomerWorkflow> chooseCustomerWorkflowProvider,
      Provider<VariableServiceChargeEntryWorkflow> variableServiceChargeEntryWorkflowProvider) {
    // Every provider parameter has a distinct type, so passing two providers in the wrong order
    // fails to compile instead of wiring the wrong workflow into a field.
    this.chooseDateWorkflowProvider = chooseDateWorkflowProvider;
    this.fileAttachmentsWorkflowProvider = fileAttachmentsWorkflowProvider;
    this.editRecurringWorkflowProvider = editRecurringWorkflowProvider;
    this.editInvoiceDetailsWorkflowProvider = editInvoiceDetailsWorkflowProvider;
    this.automaticRemindersWorkflowProvider = automaticRemindersWorkflowProvider;
    this.additionalRecipientsWorkflowProvider = additionalRecipientsWorkflowProvider;
    this.editPaymentScheduleWorkflowProvider = editPaymentScheduleWorkflowProvider;
    this.editAcceptedTendersWorkflowProvider = editAcceptedTendersWorkflowProvider;
    this.editPaymentMethodsOnFileWorkflowProvider = editPaymentMethodsOnFileWorkflowProvider;
    this.deliveryMethodV2WorkflowProvider = deliveryMethodV2WorkflowProvider;
    this.contractsSelectionWorkflowProvider = contractsSelectionWorkflowProvider;
    this.editServiceChargeWorkflowProvider = editServiceChargeWorkflowProvider;
    this.currencyCodeProvider = currencyCodeProvider;
    this.customFieldWorkflowProvider = customFieldWorkflowProvider;
    this.sendInvoiceWorkflowProvider = sendInvoiceWorkflowProvider;
    this.gatekeeperWorkflowFactoryProvider = gatekeeperWorkflowFactoryProvider;
    this.exitInvoiceConfirmationWorkflowProvider = exitInvoiceConfirmationWorkflowProvider;
    this.editPaymentConditionsWorkflowProvider = editPaymentConditionsWorkflowProvider;
    this.chooseCustomerWorkflowProvider = chooseCustomerWorkflowProvider;
    this.variableServiceChargeEntryWorkflowProvider = variableServiceChargeEntryWorkflowProvider;
  }

  /**
   * Each call resolves the providers again and constructs a new EditInvoiceWorkflow. Whether the
   * sub-workflows are shared between calls depends only on what each provider returns, not on this
   * class.
   */
  @Override
  public EditInvoiceWorkflow get() {
    // Java evaluates arguments from left to right, so chooseDateWorkflowProvider is resolved first
    // and variableServiceChargeEntryWorkflowProvider last. The thirteenth argument is
    // currencyCodeProvider without get(), which keeps the currency lookup deferred.
    return newInstance(chooseDateWorkflowProvider.get(), fileAttachmentsWorkflowProvider.get(), editRecurringWorkflowProvider.get(), editInvoiceDetailsWorkflowProvider.get(), automaticRemindersWorkflowProvider.get(), additionalRecipientsWorkflowProvider.get(), editPaymentScheduleWorkflowProvider.get(), editAcceptedTendersWorkflowProvider.get(), editPaymentMethodsOnFileWorkflowProvider.get(), deliveryMethodV2WorkflowProvider.get(), contractsSelectionWorkflowProvider.get(), editServiceChargeWorkflowProvider.get(), currencyCodeProvider, customFieldWorkflowProvider.get(), sendInvoiceWorkflowProvider.get(), gatekeeperWorkflowFactoryProvider.get(), exitInvoiceConfirmationWorkflowProvider.get(), editPaymentConditionsWorkflowProvider.get(), chooseCustomerWorkflowProvider.get(), variableServiceChargeEntryWorkflowProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor. It resolves nothing, so no
   * dependency is built until get() is called on the returned factory.
   */
  public static EditInvoiceWorkflow_Factory create(
      Provider<ChooseDateWorkflow> chooseDateWorkflowProvider,
      Provider<FileAttachmentsWorkflow> fileAttachmentsWorkflowProvider,
      Provider<EditRecurringWorkflow> editRecurringWorkflowProvider,
      Provider<EditDetailsWorkflow> editInvoiceDetailsWorkflowProvider,
      Provider<AutomaticRemindersWorkflow> automaticRemindersWorkflowProvider,
      Provider<AdditionalRecipientsWorkflow> additionalRecipientsWorkflowProvider,
      Provider<EditPaymentScheduleWorkflow> editPaymentScheduleWorkflowProvider,
      Provider<EditAcceptedTendersWorkflow> editAcceptedTendersWorkflowProvider,
      Provider<EditPaymentMethodsOnFileWorkflow> editPaymentMethodsOnFileWorkflowProvider,
      Provider<DeliveryMethodV2Workflow> deliveryMethodV2WorkflowProvider,
      Provider<ContractsSelectionWorkflow> contractsSelectionWorkflowProvider,
      Provider<EditServiceChargeWorkflow> editServiceChargeWorkflowProvider,
      Provider<CurrencyCode> currencyCodeProvider,
      Provider<CustomFieldWorkflow> customFieldWorkflowProvider,
      Provider<SendInvoiceWorkflow> sendInvoiceWorkflowProvider,
      Provider<InvoicesPlusGatekeeperWorkflow.Factory> gatekeeperWorkflowFactoryProvider,
      Provider<ExitInvoiceConfirmationWorkflow> exitInvoiceConfirmationWorkflowProvider,
      Provider<EditPaymentConditionsWorkflow> editPaymentConditionsWorkflowProvider,
      Provider<ChooseCustomerWorkflow> chooseCustomerWorkflowProvider,
      Provider<VariableServiceChargeEntryWorkflow> variableServiceChargeEntryWorkflowProvider) {
    // Forwards all twenty providers in parameter order. The constructor's parameter list has to
    // match exactly, position for position.
    return new EditInvoiceWorkflow_Factory(chooseDateWorkflowProvider, fileAttachmentsWorkflowProvider, editRecurringWorkflowProvider, editInvoiceDetailsWorkflowProvider, automaticRemindersWorkflowProvider, additionalRecipientsWorkflowProvider, editPaymentScheduleWorkflowProvider, editAcceptedTendersWorkflowProvider, editPaymentMethodsOnFileWorkflowProvider, deliveryMethodV2WorkflowProvider, contractsSelectionWorkflowProvider, editServiceChargeWorkflowProvider, currencyCodeProvider, customFieldWorkflowProvider, sendInvoiceWorkflowProvider, gatekeeperWorkflowFactoryProvider, exitInvoiceConfirmationWorkflowProvider, editPaymentConditionsWorkflowProvider, chooseCustomerWorkflowProvider, variableServiceChargeEntryWorkflowProvider);
  }

  /**
   * Builds the workflow straight from already resolved instances, skipping provider lookup.
   * Callers that hold the objects, such as tests, can use it. The currency parameter stays a
   * Provider because that is what the EditInvoiceWorkflow constructor takes.
   */
  public static EditInvoiceWorkflow newInstance(ChooseDateWorkflow chooseDateWorkflow,
      FileAttachmentsWorkflow fileAttachmentsWorkflow, EditRecurringWorkflow editRecurringWorkflow,
      EditDetailsWorkflow editInvoiceDetailsWorkflow,
      AutomaticRemindersWorkflow automaticRemindersWorkflow,
      AdditionalRecipientsWorkflow additionalRecipientsWorkflow,
      EditPaymentScheduleWorkflow editPaymentScheduleWorkflow,
      EditAcceptedTendersWorkflow editAcceptedTendersWorkflow,
      EditPaymentMethodsOnFileWorkflow editPaymentMethodsOnFileWorkflow,
      DeliveryMethodV2Workflow deliveryMethodV2Workflow,
      ContractsSelectionWorkflow contractsSelectionWorkflow,
      EditServiceChargeWorkflow editServiceChargeWorkflow,
      Provider<CurrencyCode> currencyCodeProvider, CustomFieldWorkflow customFieldWorkflow,
      SendInvoiceWorkflow sendInvoiceWorkflow,
      InvoicesPlusGatekeeperWorkflow.Factory gatekeeperWorkflowFactory,
      ExitInvoiceConfirmationWorkflow exitInvoiceConfirmationWorkflow,
      EditPaymentConditionsWorkflow editPaymentConditionsWorkflow,
      ChooseCustomerWorkflow chooseCustomerWorkflow,
      VariableServiceChargeEntryWorkflow variableServiceChargeEntryWorkflow) {
    // The arguments are positional and must follow the EditInvoiceWorkflow constructor's order.
    // For example, editServiceChargeWorkflow is the twelfth argument and currencyCodeProvider the
    // thirteenth, exactly as in get().
    return new EditInvoiceWorkflow(chooseDateWorkflow, fileAttachmentsWorkflow, editRecurringWorkflow, editInvoiceDetailsWorkflow, automaticRemindersWorkflow, additionalRecipientsWorkflow, editPaymentScheduleWorkflow, editAcceptedTendersWorkflow, editPaymentMethodsOnFileWorkflow, deliveryMethodV2Workflow, contractsSelectionWorkflow, editServiceChargeWorkflow, currencyCodeProvider, customFieldWorkflow, sendInvoiceWorkflow, gatekeeperWorkflowFactory, exitInvoiceConfirmationWorkflow, editPaymentConditionsWorkflow, chooseCustomerWorkflow, variableServiceChargeEntryWorkflow);
  }
}
