package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.dagger.SingleIn
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsOutput
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileOutput
import com.squareup.invoice.edit.workflows.exitconfirmation.ExitInvoiceConfirmationOutput
import com.squareup.invoice.edit.workflows.send.SendInvoiceOutput
import com.squareup.invoices.isToday
import com.squareup.invoices.Invoices
import com.squareup.invoices.analytics.AddCustomerToInvoiceEvent
import com.squareup.invoices.analytics.InvoicesAddRecipient
import com.squareup.invoices.analytics.InvoicesAssociateContract
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.SendInvoice
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreenDataFactory
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.instruments.EditInvoiceInstrumentsStore
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.service.SaveDraftResponse
import com.squareup.invoices.editv2.validation.ValidationResult
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.customfield.CustomFieldOutput
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output
import com.squareup.payment.InvoicePayment
import com.squareup.payment.Transaction
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.time.CurrentTime
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import com.squareup.widgets.warning.WarningStrings
import flow.Flow
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

/**
 * Runner that handles results from the invoice editing screens and workflows: customers,
 * payment methods, custom fields, sending, saving drafts, and recurrence.
 */
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject internal constructor(
  internal val workingInvoiceEditor: WorkingInvoiceEditor,
  private val flow: Flow,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val confirmationScreenDataFactory: EditInvoiceV2ConfirmationScreenDataFactory,
  internal val instrumentsStore: EditInvoiceInstrumentsStore,
  private val res: Res,
  private val currentTime: CurrentTime,
  private val analytics: Analytics,
  private val transaction: Transaction,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val confirmationScreenData: BehaviorRelay<EditInvoiceV2ConfirmationScreen.ScreenData>,
  private val invoicesCdpLogger: InvoicesCdpLogger,
) : EditInvoice1Screen.Runner, EditInvoice2Screen.Runner, ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner, Bundler, EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  /**
   * Necessary disposal slot for serial async operations following from screen callback-triggered
   * events.
   */
  internal val disposables = CompositeDisposable()

  /**
   * Holds the full contact from the last chosen customer, alongside the payer written into the
   * invoice.
   */
  internal var chosenCustomerContact: Contact? = null
  /**
   * The lateinit fields must be assigned before any handler reads them; an early read throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var editInvoiceContext: EditInvoiceContext
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner
  /**
   * Decides whether a successful single send goes to the buyer flow or to the confirmation screen.
   */
  private var inCheckout = false

  private fun handleEditPaymentMethodsOnFileResult(
    editPaymentMethodsOnFileOutput: EditPaymentMethodsOnFileOutput
  ) {
    // Any other output leaves the invoice unchanged and stays on the current screen.
    if (editPaymentMethodsOnFileOutput is EditPaymentMethodsOnFileOutput.SelectedPaymentMethodOnFile) {
      workingInvoiceEditor.updateAutomaticPaymentSource(
        editPaymentMethodsOnFileOutput.automaticPaymentSource
      )
      workingInvoiceEditor.updateInstrumentToken(editPaymentMethodsOnFileOutput.instrumentToken)
      goBackToEditInvoice1Screen()
    } else if (editPaymentMethodsOnFileOutput == EditPaymentMethodsOnFileOutput.AddCardOnFile) {
      // Return to the first edit screen before starting the card-on-file flow, so the picker is no
      // longer on the stack.
      goBackToEditInvoice1Screen()
      addCardOnFile()
    }
  }

  private fun handleCustomFieldOutput(customFieldOutput: CustomFieldOutput) {
    // Outputs other than Save and Remove leave custom fields unchanged.
    if (customFieldOutput is CustomFieldOutput.Save) {
      workingInvoiceEditor.updateCustomField(
        customFieldOutput.index,
        customFieldOutput.customField
      )
    } else if (customFieldOutput is CustomFieldOutput.Remove) {
      workingInvoiceEditor.removeCustomField(customFieldOutput.index)
    }
  }

  private fun handleEditPaymentConditionsOutput(result: EditPaymentConditionsOutput) {
    when (result) {
      // Cancel keeps the existing payment conditions.
      EditPaymentConditionsOutput.Cancel -> {
      }
      is EditPaymentConditionsOutput.Save ->
        workingInvoiceEditor.updatePaymentConditions(result.paymentConditions)
    }
  }

  private fun launchBuyerFlow(
    invoice: Invoice,
    isSaveDraft: Boolean
  ) {
    // Fails through requireInvoicePayment if the transaction holds no invoice payment.
    populateFromInvoice(transaction.requireInvoicePayment(), invoice, isSaveDraft)
    buyerFlowStarter.startBuyerFlowRecreatingSellerFlow(false)
  }

  private fun populateFromInvoice(
    invoicePayment: InvoicePayment,
    invoice: Invoice,
    isSaveDraft: Boolean
  ) {
    invoicePayment.apply {
      setBuyerName(invoice.payer.buyer_name)
      setEmail(invoice.payer.buyer_email)
      setIdPair(invoice.id_pair)
      // Draft takes priority: a saved draft is never marked scheduled or charged, whatever its
      // scheduled date.
      when {
        isSaveDraft -> isDraft = true
        // Scheduled for today with neither card on file nor share delivery sets no flag at all.
        invoice.scheduled_at.isToday(currentTime) -> when {
          // setChargedInvoice runs only when findInstrument emits, which may be after
          // launchBuyerFlow has already started the buyer flow.
          Invoices.isCardOnFile(invoice) -> instrumentsStore.findInstrument(invoice)
            .subscribe { setChargedInvoice(true, it.valueOrNull) }
            .addTo(disposables)

          Invoices.isDeliveryMethodShare(invoice) -> isShareLinkInvoice = true
        }

        else -> isScheduled = true
      }
    }
  }

  private fun handleExitConfirmationOutput(exitInvoiceConfirmationOutput: ExitInvoiceConfirmationOutput) {
    // The exit dialog is dismissed first in both cases; only CONFIRM then closes the screen.
    goBackToEditInvoice1Screen()
    when (exitInvoiceConfirmationOutput) {
      ExitInvoiceConfirmationOutput.CONFIRM -> closeScreen()
      ExitInvoiceConfirmationOutput.CANCEL -> {
      }
    }
  }

  private fun handleDeliveryMethodV2Result(deliveryMethodV2Output: DeliveryMethodV2Output) {
    workingInvoiceEditor.updateDeliveryMethod(
      deliveryMethodV2Output.deliveryMethodV2.toInvoiceDeliveryMethod()
    )
  }

  private fun handleContractsSelectedResult(contractSelectionOutput: ContractsSelectionWorkflow.Output) {
    workingInvoiceEditor.updateAssociatedContracts(contractSelectionOutput.contractTokens)
    // firstOrError takes one snapshot, so the events are logged once per selection; an empty
    // selection logs a count of zero.
    workingInvoiceEditor.workingInvoice().firstOrError().subscribe { workingInvoice ->
      analytics.logEvent(
        InvoiceAssociateContractsEvent(
          workingInvoice.id_pair.server_id,
          workingInvoice.id_pair.client_id,
          contractSelectionOutput.contractTokens.size
        )
      )
      val invoicesQuickView = InvoicesAssociateContract(
        !editInvoiceContext.isNew,
        workingInvoice.id_pair.server_id,
        workingInvoice.id_pair.client_id,
        contractSelectionOutput.contractTokens.size
      )
      analytics.logEvent(invoicesQuickView)
      invoicesCdpLogger.logInvoicesClickEvent(invoicesQuickView)
    }.addTo(disposables)
  }

  private fun handleChooseCustomerResult(result: ChooseCustomerOutput) {
    when (result) {
      is ChooseCustomerOutput.CustomerChosen -> {
        workingInvoiceEditor.updatePayer(
          Invoices.toInvoiceContact(result.contact)
        )
        chosenCustomerContact = result.contact
        analytics.logEvent(
          AddCustomerToInvoiceEvent(
            result.contact.contact_token ?: "No contact token"
          )
        )
        val addRecipientAction = InvoicesAddRecipient(
          !editInvoiceContext.isNew,
          result.contact.contact_token ?: "No contact token"
        )
        analytics.logEvent(addRecipientAction)
        invoicesCdpLogger.logInvoicesClickEvent(addRecipientAction)
      }
    }
  }

  private fun handleSendInvoiceOutput(sendOutput: SendInvoiceOutput) {
    when (sendOutput) {
      is SendInvoiceOutput.Cancelled -> goBackToEditInvoice2Screen(false)

      is SendInvoiceOutput.Sent -> sendOutput.invoice?.let { invoice ->
        workingInvoiceEditor.set(invoice, editInvoiceContext)
        // The subtype is checked again because single invoices and recurring series log different
        // events.
        when (sendOutput) {
          is SendInvoiceOutput.Sent.SingleInvoice -> {
            logInvoiceSentAction(analytics, invoice)
            invoicesCdpLogger.logInvoicesClickEvent(
              SendInvoice(
                invoice.id_pair.client_id,
                invoice.id_pair.server_id
              )
            )
          }

          is SendInvoiceOutput.Sent.Recurring -> {
            logSeriesScheduled(analytics)
          }
        }
      }.also {
        goToSendInvoiceConfirmation(sendOutput)
      }
    }
  }

  private fun goToSendInvoiceConfirmation(sendOutput: SendInvoiceOutput.Sent) {
    if (sendOutput is SendInvoiceOutput.Sent.Recurring) {
      goToSendInvoiceConfirmationInEdit((sendOutput))
    } else if (sendOutput is SendInvoiceOutput.Sent.SingleInvoice) {
      val sendSuccessOrFailure = sendOutput.successOrFailure
      // Only ShowFailure and HandleSuccess are handled; any other outcome leaves the current
      // screen in place.
      if (sendSuccessOrFailure is SuccessOrFailure.ShowFailure) {
        goToSendInvoiceConfirmationInEdit((sendOutput))
      } else if (sendSuccessOrFailure is SuccessOrFailure.HandleSuccess<SendOrScheduleInvoiceResponse>) {
        val invoice = sendSuccessOrFailure.response.invoice.invoice
        // In checkout a successful send opens the buyer flow instead of the confirmation screen,
        // using the invoice returned by the server rather than the working copy.
        if (inCheckout) {
          launchBuyerFlow(invoice, false)
        } else {
          // Navigation waits for the instrument lookup; an empty result passes a null instrument
          // summary to the confirmation screen.
          instrumentsStore.findInstrument(invoice)
            .subscribe { instrumentSummaryOptional ->
              goToSendInvoiceConfirmationInEdit(
                (sendOutput),
                instrumentSummaryOptional.valueOrNull,
              )
            }
            .addTo(disposables)
        }
      }
    }
  }

  private fun goToSaveDraftInEdit(response: SaveDraftResponse) {
    // Show the save screen
    confirmationScreenData.accept(
      confirmationScreenDataFactory.fromSaveDraftResponse(response)
    )
    flow.set(EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2))
  }

  private fun goToSendInvoiceConfirmationInEdit(
    result: SendInvoiceOutput.Sent,
    instrumentSummary: InstrumentSummary? = null,
  ) {
    // Sent wording applies only to an existing invoice that is not a draft.
    val shouldShowSent = !editInvoiceContext.isNew && !editInvoiceContext.isDraft
    confirmationScreenData.accept(
      confirmationScreenDataFactory.fromSendInvoiceResponse(
        result, shouldShowSent,
        instrumentSummary,
      )
    )
    flow.set(EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2))
  }

  private fun goToValidationErrorDialog(validationResult: ValidationResult.InvalidWithMessage) {
    flow.set(
      WarningDialogScreen(
        WarningStrings(
          res.getString(com.squareup.common.strings.R.string.error_default),
          validationResult.errorMessage
        )
      )
    )
  }

  override fun showVariableSurchargeWarningDialog() {
    flow.set(
      WarningDialogScreen(
        WarningStrings(
          res.getString(com.squareup.common.strings.R.string.error_default),
          res.getString(
            com.squareup.features.invoices.R.string.invoice_variable_service_charge_warning_message
          )
        )
      )
    )
  }

  override fun startAddVariableServiceCharge(serviceChargeId: String) {
    editInvoiceWorkflowRunner.startAddVariableServiceCharge(BackingId.Id(serviceChargeId))
  }

  private fun editRecurrenceRule() {
    // combineLatest waits until both the invoice and the rule have emitted; firstOrError takes
    // only that first pair, so later edits do not restart the recurrence workflow.
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule()
    ).firstOrError()
      .subscribe { (invoice, optionalRule) ->
        editInvoiceWorkflowRunner.startRecurring(
          RecurrenceInfo(
            optionalRule.valueOrNull,
            ProtoDates.getDateForYearMonthDay(invoice.scheduled_at),
            editInvoiceContext.isEditingNonDraftSeries
          )
        )
      }
      .addTo(disposables)
  }
}
