/*
 * Runs one invoice or estimate editing step at a time. The state is an EditInvoiceEvent that names
 * the step. render picks the child workflow for that step, gives it the data held in the state,
 * and turns the child's output into an action from this package. The state starts as the props, or
 * as whatever restoreState rebuilds from a snapshot. render never reads renderProps, so later
 * props from the parent leave the current step unchanged. Custom fields are the one step that goes
 * through an Invoices Plus gatekeeper, by way of renderChildIfSubscribed.
 */
package com.squareup.invoices.workflow.edit

import com.squareup.calc.constants.CalculationPhase
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeProps
import com.squareup.checkout.v2.cart.servicecharge.EditServiceChargeWorkflow
import com.squareup.checkout.v2.cart.servicecharge.OperationMode
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryProps
import com.squareup.checkout.v2.cart.servicecharge.VariableServiceChargeEntryWorkflow
import com.squareup.checkout.v2.data.cart.model.CartServiceCharge
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerWorkflow
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsInput
import com.squareup.features.invoices.shared.edit.workflow.additionalrecipients.AdditionalRecipientsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.autoreminders.AutomaticRemindersWorkflow
import com.squareup.features.invoices.shared.edit.workflow.customfield.CustomFieldWorkflow
import com.squareup.features.invoices.shared.edit.workflow.datepicker.ChooseDateWorkflow
import com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2.DeliveryMethodV2Workflow
import com.squareup.features.invoices.shared.edit.workflow.details.EditDetailsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.details.EditInvoiceDetailsInput
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.FileAttachmentsWorkflow
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceAttachmentState
import com.squareup.features.invoices.shared.edit.workflow.paymentschedule.EditPaymentScheduleWorkflow
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersProps
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersWorkflow
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsWorkflow
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileProps
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileWorkflow
import com.squareup.invoice.edit.workflows.exitconfirmation.ExitInvoiceConfirmationWorkflow
import com.squareup.invoice.edit.workflows.send.SendInvoiceWorkflow
import com.squareup.invoices.analytics.cdp.InvoicesPlusUpsellType
import com.squareup.invoices.subscription.gatekeeper.InvoicesPlusGatekeeperWorkflow
import com.squareup.invoices.subscription.gatekeeper.renderIfHasInvoicesPlus
import com.squareup.invoices.subscription.modal.EntityFeatureAvailability
import com.squareup.invoices.workflow.edit.ChooseDateType.EstimateDateType
import com.squareup.invoices.workflow.edit.ChooseDateType.InvoiceDateType
import com.squareup.invoices.workflow.edit.ChooseDateType.InvoiceDateType.RecurringServiceDate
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
import com.squareup.invoices.workflow.edit.recurring.EditRecurringWorkflow
import com.squareup.money.of
import com.squareup.protos.common.CurrencyCode
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Workflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.readUtf8WithLength
import okio.Buffer
import okio.BufferedSource
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Provider

/**
 * The parent's EditInvoiceEvent is both props and state, EditInvoiceResult is what goes up to the
 * parent, and the rendering is a map from PosLayering to legacy screens. Each injected child
 * workflow serves one step. currencyCodeProvider is read only by restoreState.
 */
class EditInvoiceWorkflow @Inject constructor(
  private val chooseDateWorkflow: ChooseDateWorkflow,
  private val fileAttachmentsWorkflow: FileAttachmentsWorkflow,
  private val editRecurringWorkflow: EditRecurringWorkflow,
  private val editInvoiceDetailsWorkflow: EditDetailsWorkflow,
  private val automaticRemindersWorkflow: AutomaticRemindersWorkflow,
  private val additionalRecipientsWorkflow: AdditionalRecipientsWorkflow,
  private val editPaymentScheduleWorkflow: EditPaymentScheduleWorkflow,
  private val editAcceptedTendersWorkflow: EditAcceptedTendersWorkflow,
  private val editPaymentMethodsOnFileWorkflow: EditPaymentMethodsOnFileWorkflow,
  private val deliveryMethodV2Workflow: DeliveryMethodV2Workflow,
  private val contractsSelectionWorkflow: ContractsSelectionWorkflow,
  private val editServiceChargeWorkflow: EditServiceChargeWorkflow,
  private val currencyCodeProvider: Provider<CurrencyCode>,
  private val customFieldWorkflow: CustomFieldWorkflow,
  private val sendInvoiceWorkflow: SendInvoiceWorkflow,
  private val gatekeeperWorkflowFactory: InvoicesPlusGatekeeperWorkflow.Factory,
  private val exitInvoiceConfirmationWorkflow: ExitInvoiceConfirmationWorkflow,
  private val editPaymentConditionsWorkflow: EditPaymentConditionsWorkflow,
  private val chooseCustomerWorkflow: ChooseCustomerWorkflow,
  private val variableServiceChargeEntryWorkflow: VariableServiceChargeEntryWorkflow
) : StatefulWorkflow<EditInvoiceEvent, EditInvoiceEvent,
  EditInvoiceResult, Map<PosLayering, Screen<*, *>>>() {

  // A non-null snapshot takes priority over props, so the restored state comes from restoreState
  // and the event passed in now is ignored. If restoreState hits an unknown name it throws, and so
  // does this method.
  override fun initialState(
    props: EditInvoiceEvent,
    snapshot: Snapshot?
  ): EditInvoiceEvent = snapshot?.let { restoreState(it) } ?: props

  // Only renderState drives the output; renderProps is not read here.
  override fun render(
    renderProps: EditInvoiceEvent,
    renderState: EditInvoiceEvent,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // This when has no else branch, so it must cover every EditInvoiceEvent subtype. Adding a
    // subtype means adding a branch here, and also a case in restoreState if that step should
    // survive a snapshot. The chosen branch's rendering goes through withPersistence(false) before
    // it is returned.
    return when (renderState) {
      is StartDateChooser ->
        when (renderState.type) {
          // All five date branches render the same chooseDateWorkflow with the same props. Only
          // the action that wraps the result differs, and the invoice and estimate Scheduled types
          // share ScheduledDateAction. The inner when also has no else branch, so every
          // ChooseDateType case must appear here.
          InvoiceDateType.Scheduled, EstimateDateType.Scheduled ->
            context.renderChild(chooseDateWorkflow, renderState.chooseDateProps) { result ->
              ScheduledDateAction(result)
            }

          InvoiceDateType.Due ->
            context.renderChild(chooseDateWorkflow, renderState.chooseDateProps) { result ->
              DueDateAction(result)
            }

          InvoiceDateType.ServiceDate ->
            context.renderChild(chooseDateWorkflow, renderState.chooseDateProps) { result ->
              ServiceDateAction(result)
            }

          is RecurringServiceDate ->
            context.renderChild(chooseDateWorkflow, renderState.chooseDateProps) { result ->
              RecurringServiceDateAction(result)
            }

          EstimateDateType.Expiry ->
            context.renderChild(chooseDateWorkflow, renderState.chooseDateProps) { result ->
              ExpiryDateResultAction(result)
            }
        }

      is StartAttachment -> {
        // The attachments child's rendering is nullable; when it is null, this step shows nothing
        // and returns an empty layer map.
        context.renderChild(
          fileAttachmentsWorkflow, renderState.invoiceAttachmentProps
        ) { result ->
          AttachmentResultAction(result)
        }.rendering ?: emptyMap()
      }
      is StartInvoiceDetails -> {
        // An invoice takes disableId from the state, while an estimate always passes false and
        // sets forEstimate.
        context.renderChild(
          editInvoiceDetailsWorkflow,
          EditInvoiceDetailsInput(
              invoiceDetailsInfo = renderState.editInvoiceDetailsInfo,
              disableId = renderState.disableId,
              forEstimate = false
          )
      ) { result ->
          InvoiceDetailsResultAction(result)
        }
      }
      is StartEstimateDetails -> {
        // This is the same child and input type as invoice details; what differs is the flag
        // values and that the output goes to EstimateDetailsResultAction.
        context.renderChild(
          editInvoiceDetailsWorkflow,
          EditInvoiceDetailsInput(
              invoiceDetailsInfo = renderState.editInvoiceDetailsInfo,
              disableId = false,
              forEstimate = true
          )
      ) { result ->
          EstimateDetailsResultAction(result)
        }
      }
      is StartAutoReminders -> {
        context.renderChild(automaticRemindersWorkflow, renderState.props) { result ->
          AutoRemindersResultAction(result)
        }
      }
      is StartAdditionalRecipients -> {
        // Only the recipients list from the state reaches the child, wrapped in
        // AdditionalRecipientsInput.
        context.renderChild(
          additionalRecipientsWorkflow,
          AdditionalRecipientsInput(renderState.recipients)
        ) { result ->
          RecipientsAction(result)
        }
      }
      is StartRecurring -> {
        context.renderChild(editRecurringWorkflow, renderState.recurrenceInfo) { result ->
          RecurringAction(result)
        }
      }
      is StartEditingPaymentSchedule ->
        context.renderChild(editPaymentScheduleWorkflow, renderState.input) { result ->
          PaymentScheduleAction(result)
        }

      is StartEditAcceptedTenders -> {
        // The two state fields are copied one by one into the child's props; restoreState rebuilds
        // them the other way, from the child's IGNORED_PROPS.
        context.renderChild(
          editAcceptedTendersWorkflow,
          EditAcceptedTendersProps(
              acceptedTenderTypes = renderState.acceptedTenderTypes,
              disableBankTransfer = renderState.disableBankTransfer
          )
      ) { result ->
          EditAcceptedTendersAction(result)
        }
      }

      is StartEditPaymentMethodsOnFile -> {
        // The four payment-method fields are copied one by one from the state into the child's
        // props type.
        context.renderChild(
          editPaymentMethodsOnFileWorkflow,
          EditPaymentMethodsOnFileProps(
              cardOnFileInstruments = renderState.cardOnFileInstruments,
              bankOnFileInstrumentToken = renderState.bankOnFileInstrumentToken,
              bankTransferDetails = renderState.bankTransferDetails,
              instrumentToken = renderState.instrumentToken
          )
      ) { result ->
          EditPaymentMethodsOnFileAction(result)
        }
      }

      is StartDeliveryMethodV2 -> {
        context.renderChild(deliveryMethodV2Workflow, renderState.props) { result ->
          DeliveryMethodV2Action(result)
        }
      }

      is StartContractsSelection -> {
        context.renderChild(contractsSelectionWorkflow, renderState.props) { result ->
          ContractsSelectionAction(result)
        }
      }

      is StartEditServiceCharge -> {
        context.renderChild(editServiceChargeWorkflow, renderState.props){ result ->
          EditServiceChargeAction(result)
        }
      }

      is StartCustomField ->
        context.renderChildIfSubscribed(
          customFieldWorkflow,
          renderState.props,
          renderState.featureAvailability,
          InvoicesPlusUpsellType.InvoiceCustomFields,
          mapRendering = invoicesGatekeeperRenderingToPosLayersScreen,
          onNoAccess = { CustomFieldCancelAction },
          onChildOutput = { CustomFieldAction(it) }
        )

      is StartSendInvoice -> {
        context.renderChild(sendInvoiceWorkflow, renderState.props) { result ->
          SendInvoiceAction(result)
        }
      }

      is StartEditPaymentConditions -> {
        // This child renders a single screen rather than a layer map. It is converted with
        // asLegacyScreen and placed alone under PosLayering.CARD, while the exit confirmation
        // below goes under PosLayering.DIALOG.
        context.renderChild(
          child = editPaymentConditionsWorkflow,
          props = renderState.props,
          handler = { EditPaymentConditionsAction(it) }
        )
          .asLegacyScreen()
          .toPosLayer(PosLayering.CARD)
      }

      // This branch is matched without is, so StartExitConfirmation is a single object; its child
      // takes Unit props.
      StartExitConfirmation -> {
        context.renderChild(
          child = exitInvoiceConfirmationWorkflow,
          props = Unit,
          handler = { ExitConfirmationAction(it) }
        )
          .asLegacyScreen()
          .toPosLayer(PosLayering.DIALOG)
      }

      is StartChooseCustomer -> {
        context.renderChild(chooseCustomerWorkflow, renderState.props) { result ->
          ChooseCustomerAction(result)
        }
      }

      is StartAddVariableServiceCharge -> {
        context.renderChild(variableServiceChargeEntryWorkflow, renderState.props) { result ->
          AddVariableServiceChargeAction(result)
        }
      }
    }.withPersistence(false)
  }

  // The writing is done by writeEditInvoiceState, which must match what restoreState reads back.
  // That is a length-prefixed simple class name of the state, followed, for StartDateChooser only,
  // by a length-prefixed full class name of the date type.
  override fun snapshotState(state: EditInvoiceEvent): Snapshot =
    Snapshot.write { it.writeEditInvoiceState(state) }

  // Only the kind of state is restored; child props are replaced with placeholders.
  private fun restoreState(snapshot: Snapshot): EditInvoiceEvent {
    // The snapshot's bytes are copied into an okio Buffer so they can be read front to back.
    val source: BufferedSource = Buffer().write(snapshot.bytes)
    // readUtf8WithLength reads a 4-byte length and then that many UTF-8 bytes. For example, the
    // 14-character name StartRecurring arrives as the length 14 followed by those 14 bytes, and it
    // matches the first branch. A name with no branch ends in error, which throws
    // IllegalStateException.
    return when (val eventStateName = source.readUtf8WithLength()) {
      StartRecurring::class.java.simpleName ->
        StartRecurring(EditRecurringWorkflow.IGNORED_PROPS)

      StartDateChooser::class.java.simpleName -> {
        // Here the date type is compared by Class.name, which includes package and enclosing
        // class, not by simpleName as the state name above is. Only these four types are
        // recognised; any other name throws.
        val type = when (val typeName = source.readUtf8WithLength()) {
          InvoiceDateType.Scheduled::class.java.name -> InvoiceDateType.Scheduled
          InvoiceDateType.Due::class.java.name -> InvoiceDateType.Due
          EstimateDateType.Scheduled::class.java.name -> EstimateDateType.Scheduled
          EstimateDateType.Expiry::class.java.name -> EstimateDateType.Expiry
          else -> error("Unknown StartDateChooser type: $typeName")
        }
        // For example, the names StartDateChooser and then the full name of
        // EstimateDateType.Expiry give StartDateChooser(ChooseDateWorkflow.IGNORED_PROPS,
        // EstimateDateType.Expiry).
        StartDateChooser(ChooseDateWorkflow.IGNORED_PROPS, type)
      }

      // This cast throws ClassCastException if FileAttachmentsWorkflow.IGNORED_PROPS is not an
      // InvoiceAttachmentState.
      StartAttachment::class.java.simpleName ->
        StartAttachment(FileAttachmentsWorkflow.IGNORED_PROPS as InvoiceAttachmentState)

      // Both details branches read from the same EditDetailsWorkflow.IGNORED_PROPS; the estimate
      // branch below takes only invoiceDetailsInfo and drops disableId.
      StartInvoiceDetails::class.java.simpleName ->
        EditDetailsWorkflow.IGNORED_PROPS.run {
          StartInvoiceDetails(invoiceDetailsInfo, disableId)
        }

      StartEstimateDetails::class.java.simpleName ->
        EditDetailsWorkflow.IGNORED_PROPS.run {
          StartEstimateDetails(invoiceDetailsInfo)
        }

      StartAutoReminders::class.java.simpleName ->
        StartAutoReminders(AutomaticRemindersWorkflow.IGNORED_PROPS)

      // Only the recipients field of AdditionalRecipientsWorkflow.IGNORED_PROPS is kept.
      StartAdditionalRecipients::class.java.simpleName ->
        StartAdditionalRecipients(AdditionalRecipientsWorkflow.IGNORED_PROPS.recipients)

      StartEditingPaymentSchedule::class.java.simpleName ->
        StartEditingPaymentSchedule(EditPaymentScheduleWorkflow.IGNORED_PROPS)

      StartEditAcceptedTenders::class.java.simpleName ->
        EditAcceptedTendersWorkflow.IGNORED_PROPS.run {
          StartEditAcceptedTenders(acceptedTenderTypes, disableBankTransfer)
        }

      // Each field is taken from the child's IGNORED_PROPS through run, in the same order render
      // reads them from the state.
      StartEditPaymentMethodsOnFile::class.java.simpleName ->
        EditPaymentMethodsOnFileWorkflow.IGNORED_PROPS.run {
          StartEditPaymentMethodsOnFile(
              cardOnFileInstruments,
              bankOnFileInstrumentToken,
              bankTransferDetails,
              instrumentToken
          )
        }

      StartDeliveryMethodV2::class.java.simpleName ->
        StartDeliveryMethodV2(DeliveryMethodV2Workflow.IGNORED_PROPS)

      // No IGNORED_PROPS is used here. The service charge is built in place: both money fields are
      // 0 in the currency from currencyCodeProvider, the decimal field is BigDecimal.ZERO, the
      // phase is SURCHARGE_TOTAL_PHASE and the set is empty. The provider is called once per money
      // field.
      StartEditServiceCharge::class.java.simpleName ->
        StartEditServiceCharge(
          EditServiceChargeProps(
            CartServiceCharge(
              BackingId.Id(""),
              BackingId.Id(""),
              "",
              of(currencyCodeProvider.get(), 0L),
              BigDecimal.ZERO,
              CalculationPhase.SURCHARGE_TOTAL_PHASE,
              of(currencyCodeProvider.get(), 0L),
              emptySet()
            )
          )
        )

      // The snapshot does not record the operation mode, so this step always comes back in
      // OperationMode.CREATE.
      StartAddVariableServiceCharge::class.java.simpleName ->
        StartAddVariableServiceCharge(
          VariableServiceChargeEntryProps(BackingId.Id(""), OperationMode.CREATE)
        )

      else -> error("Unknown state $eventStateName")
    }
  }

  // The generic parameters let any child workflow be wrapped, as long as its output and rendering
  // types are non-null, because of the Any bounds. MappedRenderingT is whatever mapRendering
  // produces, and for custom fields it must match this workflow's layer map.
  private fun <PropsT, OutputT : Any, RenderingT : Any, MappedRenderingT>
    RenderContext.renderChildIfSubscribed(
    child: Workflow<PropsT, OutputT, RenderingT>,
    props: PropsT,
    featureAvailability: EntityFeatureAvailability?,
    upsellType: InvoicesPlusUpsellType,
    mapRendering: (InvoicesPlusGatekeeperWorkflow.Rendering<RenderingT>) -> MappedRenderingT,
    onNoAccess: () -> WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>,
    onChildOutput: (OutputT) -> WorkflowAction<EditInvoiceEvent, EditInvoiceEvent, EditInvoiceResult>
  ): MappedRenderingT {
    // A gatekeeper is created from gatekeeperWorkflowFactory.create(child) on each render call,
    // and props goes to it unchanged as its props. featureAvailability may be null and is passed
    // on as it is. The gatekeeper's output handler is built by outputHandler from onChildOutput
    // and onNoAccess; for custom fields that means CustomFieldAction or CustomFieldCancelAction.
    return renderIfHasInvoicesPlus(
      gatekeeper = gatekeeperWorkflowFactory.create(child),
      gatekeeperProps = props,
      featureAvailability = featureAvailability,
      upsellType = upsellType,
      mapRendering = mapRendering,
      handleGatekeeperOutput = outputHandler(
        onChildOutput,
        onNoAccess
      )
    )
  }
}
