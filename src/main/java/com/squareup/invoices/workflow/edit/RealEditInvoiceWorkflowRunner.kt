/*
 * Routes requests to open invoice-editing sub-flows into one shared workflow. Each public start
 * method packs its arguments into a matching EditInvoiceEvent, sometimes building or defaulting a
 * props object first. It then hands the event to startWorkflowWithEvent. That helper writes the
 * event into the inherited props property and calls ensureWorkflow. As a result, the most recent
 * start call decides which event the workflow sees. Renderings come back as a map of PosLayering
 * to Screen and are passed to the container unchanged.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.checkout.v2.cart.servicecharge.OperationMode
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryProps
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.container.AbstractPosWorkflowRunner
import com.squareup.container.PosLayering
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsProps
import com.squareup.invoice.edit.workflows.send.SendInvoiceProps
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartAddVariableServiceCharge
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartAdditionalRecipients
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartAttachment
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartAutoReminders
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartChooseCustomer
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartContractsSelection
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartCustomField
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartDateChooser
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartDeliveryMethodV2
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartEditAcceptedTenders
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartEditPaymentConditions
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartEditPaymentMethodsOnFile
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartEditServiceCharge
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartEditingPaymentSchedule
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartEstimateDetails
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartExitConfirmation
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartInvoiceDetails
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartRecurring
import com.squareup.invoices.workflow.edit.EditInvoiceEvent.StartSendInvoice
import com.squareup.invoices.workflow.edit.customfield.CustomFieldProps
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Props
import com.squareup.invoices.workflow.edit.paymentrequest.EditPaymentScheduleInput
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargePropsFactory
import com.squareup.payment.Order
import com.squareup.protos.client.bills.SurchargeLineItem
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.BankTransferDetails
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.UnitMetadataDisplayDetails
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.legacy.Screen
import javax.inject.Inject

/**
 * Registers with the base runner under the EditInvoiceWorkflowRunner interface's class name rather
 * than this class's name, with history from container.nextHistory(). Callers depend only on that
 * interface. The injected EditServiceChargePropsFactory is used only by startEditServiceCharge.
 */
class RealEditInvoiceWorkflowRunner @Inject constructor(
  container: PosContainer,
  override val workflow: EditInvoiceWorkflow,
  override val viewBuilder: EditInvoiceViewBuilder,
  private val editServiceChargePropsFactory: EditServiceChargePropsFactory
) : AbstractPosWorkflowRunner<
    EditInvoiceEvent,
    EditInvoiceResult,
    Map<PosLayering, Screen<*, *>>>(
  EditInvoiceWorkflowRunner::class.java.name,
  container.nextHistory(),
  true
), EditInvoiceWorkflowRunner {
  /**
   * Like every other start method here, this returns right after the event is handed off and
   * produces no result itself.
   */
  override fun startRecurring(recurrenceInfo: RecurrenceInfo) {
    startWorkflowWithEvent {
      StartRecurring(recurrenceInfo)
    }
  }

  override fun startDateChooser(
    chooseDateProps: ChooseDateProps,
    type: ChooseDateType
  ) {
    startWorkflowWithEvent {
      StartDateChooser(chooseDateProps, type)
    }
  }

  override fun startInvoiceAttachment(startAttachmentInfo: StartAttachmentInfo) {
    startWorkflowWithEvent {
      StartAttachment(startAttachmentInfo)
    }
  }

  /**
   * disableId is forwarded untouched in the event; this runner does not read it.
   */
  override fun startInvoiceDetails(detailsInfo: EditInvoiceDetailsInfo, disableId: Boolean) {
    startWorkflowWithEvent {
      StartInvoiceDetails(detailsInfo, disableId)
    }
  }

  override fun startEstimateDetails(detailsInfo: EditInvoiceDetailsInfo) {
    startWorkflowWithEvent {
      StartEstimateDetails(detailsInfo)
    }
  }

  /**
   * The three reminder arguments are grouped into one AutomaticRemindersProps, so the event
   * carries a single value.
   */
  override fun startReminders(
    remindersListInfo: InvoiceRemindersListInfo,
    defaultRemindersListInfo: InvoiceRemindersListInfo,
    reminderSettings: UnitMetadataDisplayDetails.InvoiceAutomaticReminderSettings
  ) {
    startWorkflowWithEvent {
      StartAutoReminders(
          AutomaticRemindersProps(
              remindersListInfo,
              defaultRemindersListInfo,
              reminderSettings
          )
      )
    }
  }

  override fun startAdditionalRecipients(recipients: List<String>) {
    startWorkflowWithEvent {
      StartAdditionalRecipients(recipients)
    }
  }

  override fun startAddPaymentSchedule(editPaymentScheduleInput: EditPaymentScheduleInput) {
    startWorkflowWithEvent {
      StartEditingPaymentSchedule(editPaymentScheduleInput)
    }
  }

  /**
   * The accepted tender types and the bank-transfer flag travel together in one event, in the
   * order given.
   */
  override fun startEditAcceptedTenders(
    acceptedTenderTypes: Invoice.AcceptedTenderTypes,
    disableBankTransfer: Boolean
  ) {
    startWorkflowWithEvent {
      StartEditAcceptedTenders(acceptedTenderTypes, disableBankTransfer)
    }
  }

  /**
   * Any of the three nullable arguments may be null; they are passed through as-is, with no
   * defaulting or validation here.
   */
  override fun startEditPaymentMethodsOnFile(
    cardOnFileInstruments: List<InstrumentSummary>,
    bankOnFileInstrumentToken: String?,
    bankTransferDetails: BankTransferDetails?,
    instrumentToken: String?
  ) {
    startWorkflowWithEvent {
      StartEditPaymentMethodsOnFile(
          cardOnFileInstruments,
          bankOnFileInstrumentToken,
          bankTransferDetails,
          instrumentToken
      )
    }
  }

  override fun startDeliveryMethodV2(props: DeliveryMethodV2Props) {
    startWorkflowWithEvent {
      StartDeliveryMethodV2(props)
    }
  }

  /**
   * A null selectedContracts or lockedContracts becomes an empty list, so
   * ContractsSelectionWorkflow.Props never receives null. For example,
   * startContractsSelection(null, listOf("a")) yields Props(emptyList, listOf("a")).
   */
  override fun startContractsSelection(
    selectedContracts: List<String>?,
    lockedContracts: List<String>?
  ) {
    startWorkflowWithEvent {
      StartContractsSelection(
          ContractsSelectionWorkflow.Props(
              selectedContracts ?: listOf(),
              lockedContracts ?: listOf()
          )
      )
    }
  }

  /**
   * The factory converts the line item and order into service-charge props inside the lambda.
   * Because startWorkflowWithEvent runs the lambda at once, this conversion happens during this
   * call and before ensureWorkflow. Any exception it throws leaves props unchanged.
   */
  override fun startEditServiceCharge(
    surchargeLineItem: SurchargeLineItem,
    order: Order
  ) {
    startWorkflowWithEvent {
      StartEditServiceCharge(editServiceChargePropsFactory.create(surchargeLineItem, order))
    }
  }

  override fun startCustomField(
    props: CustomFieldProps,
    featureAvailability: EntityFeatureAvailability?
  ) {
    startWorkflowWithEvent { StartCustomField(props, featureAvailability) }
  }

  override fun startSendInvoice(props: SendInvoiceProps) {
    startWorkflowWithEvent { StartSendInvoice(props) }
  }

  /**
   * StartExitConfirmation is an object with no payload, so repeated calls produce the same event
   * instance.
   */
  override fun startExitConfirmation() {
    startWorkflowWithEvent { StartExitConfirmation }
  }

  override fun startEditPaymentConditions(props: EditPaymentConditionsProps) {
    startWorkflowWithEvent { StartEditPaymentConditions(props) }
  }

  override fun startChooseCustomer(props: ChooseCustomerProps) {
    startWorkflowWithEvent { StartChooseCustomer(props) }
  }

  /**
   * The props are always built in OperationMode.CREATE, since this method only adds a charge. They
   * are created before the lambda, but they still reach props through the same helper.
   */
  override fun startAddVariableServiceCharge(serviceChargeBackingId: BackingId) {
    val props =
      VariableServiceChargeEntryProps(serviceChargeBackingId, OperationMode.CREATE)

    startWorkflowWithEvent { StartAddVariableServiceCharge(props) }
  }

  /**
   * The lambda runs right away; it is not kept for later. Its event overwrites any earlier value
   * of props, so of two start calls the second one wins. props is assigned before ensureWorkflow
   * is called, so ensureWorkflow runs only after the new event is in place.
   */
  private fun startWorkflowWithEvent(block: () -> EditInvoiceEvent) {
    props = block()
    ensureWorkflow()
  }

  /**
   * This is an identity mapping. The workflow already renders a PosLayering-to-Screen map, which
   * is the shape the base runner expects, so no screens are moved or dropped.
   */
  override fun renderingToLayering(
    rendering: Map<PosLayering, Screen<*, *>>
  ): Map<PosLayering, Screen<*, *>> = rendering
}
