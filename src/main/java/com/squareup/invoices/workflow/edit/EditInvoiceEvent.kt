/*
 * Defines a closed set of event values, each carrying the input needed to start one step of
 * editing an invoice or estimate. Every case except the exit confirmation is a data class, so
 * events holding equal inputs compare equal and can be copied. Consumers can branch on them with
 * an exhaustive `when`.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeProps
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryProps
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsProps
import com.squareup.invoice.edit.workflows.send.SendInvoiceProps
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.invoices.workflow.edit.customfield.CustomFieldProps
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Props
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.BankTransferDetails
import com.squareup.protos.client.invoice.Invoice

/**
 * Being sealed, any new subclass must be handled by every exhaustive `when` over this type before
 * it compiles.
 */
sealed class EditInvoiceEvent {
  /**
   * A singleton with no payload, so every exit confirmation is the same instance.
   */
  object StartExitConfirmation : EditInvoiceEvent()
  data class StartAutoReminders(val props: AutomaticRemindersProps) : EditInvoiceEvent()
  data class StartAdditionalRecipients(val recipients: List<String>) : EditInvoiceEvent()
  /**
   * Carries a disableId flag next to the details info, unlike StartEstimateDetails, which takes
   * the same info alone.
   */
  data class StartInvoiceDetails(
    val editInvoiceDetailsInfo: EditInvoiceDetailsInfo,
    val disableId: Boolean
  ) : EditInvoiceEvent()

  data class StartEstimateDetails(
    val editInvoiceDetailsInfo: EditInvoiceDetailsInfo
  ) : EditInvoiceEvent()

  /**
   * The primary property alone drives equals, hashCode and copy, even when the event is built
   * through the secondary constructor.
   */
  data class StartAttachment(val invoiceAttachmentProps: InvoiceAttachmentState) : EditInvoiceEvent() {
    /**
     * Lets callers pass StartAttachmentInfo and turns it into the initial attachment state with
     * InvoiceAttachmentState.startState.
     */
    constructor(startAttachmentInfo: StartAttachmentInfo) : this(
        InvoiceAttachmentState.startState(startAttachmentInfo)
    )
  }

  data class StartDeliveryMethodV2(val props: DeliveryMethodV2Props) : EditInvoiceEvent()
  /**
   * The ChooseDateType travels with the props and takes part in equality, so one event class
   * covers several kinds of date choice.
   */
  data class StartDateChooser(val chooseDateProps: ChooseDateProps, val type: ChooseDateType) :
    EditInvoiceEvent()

  data class StartRecurring(val recurrenceInfo: RecurrenceInfo) : EditInvoiceEvent()
  data class StartEditingPaymentSchedule(val input: EditPaymentScheduleInput) : EditInvoiceEvent()
  data class StartEditAcceptedTenders(
    val acceptedTenderTypes: Invoice.AcceptedTenderTypes,
    val disableBankTransfer: Boolean
  ) : EditInvoiceEvent()

  /**
   * The three nullable fields are independent of each other, and the card instrument list may be
   * empty.
   */
  data class StartEditPaymentMethodsOnFile(
    val cardOnFileInstruments: List<InstrumentSummary>,
    val bankOnFileInstrumentToken: String?,
    val bankTransferDetails: BankTransferDetails?,
    val instrumentToken: String?
  ) : EditInvoiceEvent()

  data class StartContractsSelection(val props: ContractsSelectionWorkflow.Props) : EditInvoiceEvent()
  data class StartEditServiceCharge(val props: EditServiceChargeProps) : EditInvoiceEvent()
  /**
   * featureAvailability is nullable, so this event can be built without availability data.
   */
  data class StartCustomField(
    val props: CustomFieldProps,
    val featureAvailability: EntityFeatureAvailability?
  ) : EditInvoiceEvent()

  data class StartSendInvoice(val props: SendInvoiceProps) : EditInvoiceEvent()

  data class StartEditPaymentConditions(val props: EditPaymentConditionsProps) : EditInvoiceEvent()
  data class StartChooseCustomer(val props: ChooseCustomerProps) : EditInvoiceEvent()
  data class StartAddVariableServiceCharge(
    val props: VariableServiceChargeEntryProps
  ) : EditInvoiceEvent()
}
