package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.container.Flows
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ACCEPTED_PAYMENT_METHODS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADDITIONAL_RECIPIENTS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_ATTACHMENT_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_CARD_ON_FILE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_CUSTOMER_BUTTON_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_CUSTOM_FIELD_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_LINE_ITEM_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ADD_PAYMENT_SCHEDULE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.ATTACH_CONTRACTS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.AUTO_PAYMENTS_TOGGLED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.DUE_ROW_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_INVOICE_DETAILS_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_PAYMENT_CONDITIONS
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_PAYMENT_METHODS_ON_FILE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_PAYMENT_SCHEDULE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_SERVICE_DATE_RECURRING_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.EDIT_SERVICE_DATE_SINGLE_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.FREQUENCY_ROW_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.REQUEST_A_TIP_TOGGLED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.REQUEST_SHIPPING_ADDRESS_TOGGLED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.SEND_ROW_CLICKED
import com.squareup.invoices.editv2.firstscreen.EditInvoice1ScreenData.EventKey.VIEW_CUSTOMER_ROW_CLICKED
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialogData
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialogData.EventKey.DELETE_DRAFT
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialogData.EventKey.SAVE_AS_DRAFT
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData.EventKey.BUYER_COF_TOGGLED
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData.EventKey.DELIVERY_METHOD_V2_CLICKED
import com.squareup.invoices.editv2.secondscreen.EditInvoice2ScreenData.EventKey.REMINDERS_CLICKED
import com.squareup.invoices.editv2.service.EditInvoiceV2ServiceHelper
import com.squareup.invoices.editv2.service.InvoicePreparer
import com.squareup.invoices.editv2.service.SaveDraftResponse
import com.squareup.invoices.workflow.edit.ChooseDateType
import com.squareup.invoices.workflow.edit.EditInvoiceResult
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargeOutputHandler
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.receiving.SuccessOrFailure
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import flow.Flow
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

/**
 * One instance per EditInvoiceScopeV2 serves as the runner for both edit screens, the confirmation
 * screen, the overflow dialog and the setup-payments dialog. Every subscription it starts is added
 * to the injected disposables.
 */
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  private val workingInvoiceEditor: WorkingInvoiceEditor,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val editInvoiceV2ServiceHelper: EditInvoiceV2ServiceHelper,
  private val disposables: CompositeDisposable,
  private val flow: Flow,
  private val invoicePreparer: InvoicePreparer,
  private val busy: BehaviorRelay<Boolean>,
  private val editServiceChargeOutputHandler: EditServiceChargeOutputHandler,
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor
) : EditInvoice1Screen.Runner,
  EditInvoice2Screen.Runner,
  ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner,
  Bundler,
  EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  /**
   * Both lateinit fields throw if read before they are assigned. Every navigation and save below
   * reads at least one of them.
   */
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2
  private lateinit var editInvoiceContext: EditInvoiceContext

  /**
   * Every result is applied to the working state before navigating. Reminder and delivery-method
   * results return to the second screen; most others return to the first. Payment-methods-on-file,
   * send and exit-confirmation results do no navigation here, so their handlers decide where to
   * go. An unlisted result type throws.
   */
  fun handleEditInvoiceWorkflowResult(output: EditInvoiceResult) {
    when (output) {
      is EditInvoiceResult.ScheduledDateResult -> {
        handleScheduledDateResult(output)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.DueDateResult -> {
        handleDueDateResult(output)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.ServiceDateResult -> {
        handleServiceDateResult(output)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.RecurringServiceDateResult -> {
        handleRecurringServiceDateResult(output)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.RecurringResult -> {
        handleRecurringResult(output.result)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.PaymentScheduleResult -> {
        handlePaymentScheduleResult(output.editPaymentScheduleResult)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.InvoiceDetailsResult -> {
        handleInvoiceDetailsResult(output.editInvoiceDetailsResult)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.AutoRemindersResult -> {
        handleAutomaticRemindersOutput(output.output)
        goBackToEditInvoice2Screen(false)
      }
      is EditInvoiceResult.RecipientsResult -> {
        handleRecipientResults(output.additionalRecipientsResult)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.AttachmentResult -> {
        handleAttachmentResult(output.invoiceAttachmentResult)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.EditAcceptedTendersResult -> {
        handleEditAcceptedTendersOutput(output.editAcceptedTendersOutput)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.EditPaymentMethodsOnFileResult -> {
        handleEditPaymentMethodsOnFileResult(output.editPaymentMethodsOnFileOutput)
      }
      is EditInvoiceResult.DeliveryMethodV2Result -> {
        handleDeliveryMethodV2Result(output.deliveryMethodV2Output)
        goBackToEditInvoice2Screen(false)
      }
      is EditInvoiceResult.ContractsSelectionResult -> {
        handleContractsSelectedResult(output.contractsSelectionOutput)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.EditServiceChargeResult -> {
        editServiceChargeOutputHandler.handle(output.editServiceChargeOutput)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.CustomFieldResult -> {
        handleCustomFieldOutput(output.customFieldOutput)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.SendInvoiceResult -> {
        handleSendInvoiceOutput(output.sendInvoiceOutput)
      }
      is EditInvoiceResult.ExitConfirmationResult -> {
        handleExitConfirmationOutput(output.exitInvoiceConfirmationOutput)
      }
      is EditInvoiceResult.EditPaymentConditionsResult -> {
        handleEditPaymentConditionsOutput(output.editPaymentConditionsOutput)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.ChooseCustomerResult -> {
        handleChooseCustomerResult(output.chooseCustomerOutput)
        goBackToEditInvoice1Screen()
      }
      is EditInvoiceResult.AddVariableServiceChargeResult -> {
        editServiceChargeOutputHandler.handle(output.variableServiceChargeOutput)
        goBackToEditInvoice1Screen()
      }
      else -> throw IllegalStateException("Unknown result type.")
    }
  }

  /**
   * Saves the current draft once. firstOrError takes one snapshot of the invoice, the recurrence
   * rule and the service date, so edits made while the request is in flight are not part of this
   * save.
   */
  private fun saveDraftSingle(): Single<SaveDraftResponse> {
    return Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule(),
      workingRelativeServiceDateEditor.serviceDate()
    )
      .firstOrError()
      .flatMap { (invoice, rule, serviceDate) ->
        val scrubbedInvoice = invoicePreparer.prepareForSendOrSave(invoice, rule.isPresent)
        // busy is set true only while the save request itself is subscribed. doAfterTerminate
        // clears it on error as well as on success.
        editInvoiceV2ServiceHelper.saveDraft(
          rule, scrubbedInvoice, serviceDate.valueOrNull, editInvoiceContext.templateToken
        )
          .doOnSubscribe { busy.accept(true) }
          .doAfterTerminate { busy.accept(false) }
          .map { it to scrubbedInvoice }
      }
      // Replace the working invoice with the saved draft
      .doOnSuccess { (response: SaveDraftResponse, invoice: Invoice) ->
        if (response.isSuccess) {
          // The user created some invoices, so they haven't invoiced for the first time.
          invoiceUnitCache.setHasInvoicesTrue()

          var savedInvoiceBuilder = response.invoice.newBuilder()

          if (response is SaveDraftResponse.Recurring) {
            // The cast only holds because this runs inside the isSuccess branch. For a recurring
            // draft, the working invoice's scheduled date is taken from the saved series'
            // recurrence start date, not from the invoice the response carries.
            savedInvoiceBuilder.scheduled_at = ((response.successOrFailure as SuccessOrFailure.HandleSuccess<*>).response as SaveDraftRecurringSeriesResponse)
              .recurring_invoice.recurring_series_template.recurrence_schedule.start_date
          }

          // editInvoiceContext is lateinit, so it must be assigned before any save. Otherwise this
          // throws UninitializedPropertyAccessException.
          workingInvoiceEditor.set(savedInvoiceBuilder.build(), editInvoiceContext)
        }
      }
      .map { it.first }
  }

  private fun handleSimpleEvent(simpleViewEvent: InvoiceSectionViewEvent.Simple) {
    when (val key = simpleViewEvent.key) {
      is EditInvoice1ScreenData.EventKey -> handleSimpleEventEditInvoice1Screen(
        key
      )
      is EditInvoice2ScreenData.EventKey -> handleSimpleEventEditInvoice2Screen(
        key
      )
      is EditInvoiceOverflowDialogData.EventKey -> handleSimpleEventOverflowDialogScreen(
        key
      )
    }
  }

  private fun handleSimpleEventEditInvoice1Screen(secondScreenKey: EditInvoice1ScreenData.EventKey) {
    when (secondScreenKey) {
      ADD_CUSTOMER_BUTTON_CLICKED -> addCustomer()
      VIEW_CUSTOMER_ROW_CLICKED -> viewCustomer()
      ADD_LINE_ITEM_CLICKED -> addLineItem()
      FREQUENCY_ROW_CLICKED -> editRecurrenceRule()
      DUE_ROW_CLICKED -> editDate(ChooseDateType.InvoiceDateType.Due)
      ADD_PAYMENT_SCHEDULE_CLICKED -> addPaymentSchedule()
      EDIT_PAYMENT_SCHEDULE_CLICKED -> editPaymentSchedule()
      ACCEPTED_PAYMENT_METHODS_CLICKED -> editAcceptedTenders()
      EDIT_INVOICE_DETAILS_CLICKED -> editInvoiceDetails()
      ADDITIONAL_RECIPIENTS_CLICKED -> addAdditionalRecipients()
      ADD_ATTACHMENT_CLICKED -> addAttachment()
      ADD_CARD_ON_FILE_CLICKED -> addCardOnFile()
      EDIT_PAYMENT_METHODS_ON_FILE_CLICKED -> editPaymentMethodsOnFile()
      ATTACH_CONTRACTS_CLICKED -> attachContracts()
      ADD_CUSTOM_FIELD_CLICKED -> addCustomField()
      EDIT_PAYMENT_CONDITIONS -> editPaymentConditions()
      EDIT_SERVICE_DATE_SINGLE_CLICKED -> {
        editDate(ChooseDateType.InvoiceDateType.ServiceDate)
      }
      EDIT_SERVICE_DATE_RECURRING_CLICKED -> editRecurringServiceDate()
      // Tapping the send row edits the scheduled date, i.e. when the invoice is sent.
      SEND_ROW_CLICKED -> editDate(ChooseDateType.InvoiceDateType.Scheduled)
      else -> Unit
    }
  }

  private fun handleSimpleEventEditInvoice2Screen(secondScreenKey: EditInvoice2ScreenData.EventKey) {
    when (secondScreenKey) {
      REMINDERS_CLICKED -> editReminders()
      DELIVERY_METHOD_V2_CLICKED -> deliveryMethodV2()
      else -> Unit
    }
  }

  private fun handleSimpleEventOverflowDialogScreen(overflowDialogKey: EditInvoiceOverflowDialogData.EventKey) {
    // The overflow dialog is closed before the chosen action runs. Any screen the action opens is
    // therefore not stacked on top of the dialog.
    Flows.goBackFrom(flow, EditInvoiceOverflowDialog::class.java)
    when (overflowDialogKey) {
      SAVE_AS_DRAFT -> onSaveDraftClicked()
      DELETE_DRAFT -> deleteDraft()
      else -> Unit
    }
  }

  /**
   * Toggle keys from other screens are ignored here. Inside each screen's handler, though, an
   * unmatched key throws, whereas unmatched simple-event keys fall through to Unit.
   */
  private fun handleToggleEvent(toggleEvent: InvoiceSectionViewEvent.ToggleClicked) {
    when (toggleEvent.key) {
      is EditInvoice1ScreenData.EventKey -> handleToggleEventEditInvoice1Screen(toggleEvent)
      is EditInvoice2ScreenData.EventKey -> handleToggleEventEditInvoice2Screen(toggleEvent)
    }
  }

  private fun handleToggleEventEditInvoice1Screen(toggleEvent: InvoiceSectionViewEvent.ToggleClicked) {
    when (toggleEvent.key) {
      REQUEST_SHIPPING_ADDRESS_TOGGLED -> updateRequestShippingAddress(toggleEvent.checked)
      REQUEST_A_TIP_TOGGLED -> updateRequestTipping(toggleEvent.checked)
      AUTO_PAYMENTS_TOGGLED -> updateAllowAutoPayments(toggleEvent.checked)
      else -> throw IllegalArgumentException("$toggleEvent has the wrong key.")
    }
  }

  private fun handleToggleEventEditInvoice2Screen(toggleEvent: InvoiceSectionViewEvent.ToggleClicked) {
    when (toggleEvent.key) {
      BUYER_COF_TOGGLED -> updateBuyerCofEnabled(toggleEvent.checked)
      else -> throw IllegalArgumentException("$toggleEvent has the wrong key.")
    }
  }

  /**
   * Reads the current invoice once. A payer with a null or empty contact token opens nothing. A
   * null payer still opens the customer view, with hasCustomer() returning false.
   */
  private fun viewCustomer() {
    workingInvoiceEditor.workingInvoice().firstOrError()
      .subscribe { invoice ->
        if (invoice.payer != null && invoice.payer?.contact_token.isNullOrEmpty()) {
          return@subscribe
        }
        flow.set(
          CrmScope.forInvoiceLikeInEditViewCustomer(
            editInvoiceScopeV2 as RegisterTreeKey,
            invoice.toHoldsCustomer(),
            false
          )
        )
      }
      .addTo(disposables)
  }

  private fun Invoice.toHoldsCustomer(): HoldsCustomer {
    val invoice = this
    // Exposes the invoice's payer as the customer held by the CRM flow.
    return object : HoldsCustomer {
      override fun hasCustomer(): Boolean = invoice.payer != null

      /**
       * The contact carries only the payer's token and no other fields. A null payer yields a null
       * contact.
       */
      override fun getCustomerContact(): Contact? = invoice.payer?.let { payer ->
        Contact.Builder()
          .contact_token(payer.contact_token)
          .build()
      }
    }
  }

  /**
   * Returns true if this invoice matches the invoice when the
   * WorkingInvoiceEditor was created.
   */
  private fun Invoice.isInitialInvoice(): Boolean {
    // When initialInvoice is null, this side is null and the comparison below is always false.
    val unchangedInvoice = workingInvoiceEditor.initialInvoice?.let {
      // Treat cart feature details as system generated for diff
      it.newBuilder().apply {
        cart = cart.newBuilder().apply {
          feature_details = null
        }.build()
      }.build()
    }
    // Treat cart feature details as system generated for diff
    val newInvoiceEditorInvoice = newBuilder().apply {
      // cart feature_details are cleared on both sides, so changes confined to them do not count
      // as edits.
      cart = cart.newBuilder().apply {
        feature_details = null
      }.build()
    }.build()
    // Proto value equality: any other differing field, including system-set ones, makes this
    // false.
    return unchangedInvoice == newInvoiceEditorInvoice
  }

  private fun addCustomer() {
    // Like viewCustomer, this uses only the invoice current at tap time. Later edits do not
    // re-open the chooser.
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice: Invoice ->
        flow.set(
          CrmScope.forInvoiceLikeInEditChooseCustomer(
            editInvoiceScopeV2 as RegisterTreeKey, invoice.toHoldsCustomer()
          )
        )
      }
      .addTo(disposables)
  }
}
