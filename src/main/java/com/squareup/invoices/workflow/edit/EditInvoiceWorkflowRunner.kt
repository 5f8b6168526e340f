/*
 * Declares the entry points that start each step of editing an invoice or estimate, from details
 * and customer choice through reminders and sending. Each start method takes only the inputs its
 * step needs, and the runner's results come back typed as EditInvoiceResult through
 * PosWorkflowRunner. Callers reach the runner either through ParentComponent or through
 * getEditInvoiceWorkflowRunner on a Mortar scope.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.container.PosWorkflowRunner
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsProps
import com.squareup.invoice.edit.workflows.send.SendInvoiceProps
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.invoices.workflow.edit.customfield.CustomFieldProps
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Props
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.payment.Order
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.BankTransferDetails
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails

interface EditInvoiceWorkflowRunner : PosWorkflowRunner<EditInvoiceResult> {
  /**
   * Implemented by a component that can hand out the runner.
   */
  interface ParentComponent {
    fun editInvoiceWorkflowRunner(): EditInvoiceWorkflowRunner
  }

  fun startInvoiceDetails(
    detailsInfo: EditInvoiceDetailsInfo,
    disableId: Boolean
  )

  /**
   * Estimates reuse EditInvoiceDetailsInfo but take no disableId flag.
   */
  fun startEstimateDetails(detailsInfo: EditInvoiceDetailsInfo)

  fun startChooseCustomer(props: ChooseCustomerProps)

  fun startInvoiceAttachment(startAttachmentInfo: StartAttachmentInfo)

  /**
   * ChooseDateType tells which date the shared chooser edits.
   */
  fun startDateChooser(
    chooseDateProps: ChooseDateProps,
    type: ChooseDateType
  )

  /**
   * Both lists may be null; lockedContracts defaults to null so callers that lock nothing can
   * leave it out.
   */
  fun startContractsSelection(
    selectedContracts: List<String>?,
    lockedContracts: List<String>? = null
  )

  fun startDeliveryMethodV2(props: DeliveryMethodV2Props)

  fun startCustomField(
    props: CustomFieldProps,
    featureAvailability: EntityFeatureAvailability?
  )

  /**
   * Takes the current accepted tender types together with a flag about the bank transfer choice.
   */
  fun startEditAcceptedTenders(
    acceptedTenderTypes: Invoice.AcceptedTenderTypes,
    disableBankTransfer: Boolean
  )

  /**
   * The tokens and the bank transfer details may be null.
   */
  fun startEditPaymentMethodsOnFile(
    cardOnFileInstruments: List<InstrumentSummary>,
    bankOnFileInstrumentToken: String?,
    bankTransferDetails: BankTransferDetails?,
    instrumentToken: String?
  )

  fun startEditPaymentConditions(props: EditPaymentConditionsProps)

  fun startRecurring(recurrenceInfo: RecurrenceInfo)

  /**
   * Adding a service charge needs only its backing id, while editing one below needs the existing
   * line item and the order holding it.
   */
  fun startAddVariableServiceCharge(serviceChargeBackingId: BackingId)
  fun startEditServiceCharge(
    surchargeLineItem: SurchargeLineItem,
    order: Order
  )

  fun startAddPaymentSchedule(editPaymentScheduleInput: EditPaymentScheduleInput)

  fun startExitConfirmation()

  /**
   * Takes the current list and a default list separately.
   */
  fun startReminders(
    remindersListInfo: InvoiceRemindersListInfo,
    defaultRemindersListInfo: InvoiceRemindersListInfo,
    reminderSettings: UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings
  )

  fun startSendInvoice(props: SendInvoiceProps)

  fun startAdditionalRecipients(recipients: List<String>)
}
