package com.squareup.invoices.editv2

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterActionName.INVOICES_APPLET_COPY_LINK
import com.squareup.analytics.RegisterActionName.INVOICES_APPLET_DELETE_INVOICE
import com.squareup.analytics.RegisterActionName.INVOICES_APPLET_SHARE_LINK
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.comms.protos.common.TenderType
import com.squareup.configure.item.ConfigureItemPriceScreen
import com.squareup.configure.item.InvoiceConfigureItemDetailScreen
import com.squareup.configure.item.WorkingDiscount
import com.squareup.configure.item.WorkingItem
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.goBackFrom
import com.squareup.container.pushStack
import com.squareup.contracts.selection.ContractsSelectionWorkflow
import com.squareup.crash.Breadcrumb
import com.squareup.crm.analytics.DirectoryEntryFlow
import com.squareup.crm.customers.search.legacy.ChooseCustomerOutput
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps
import com.squareup.crm.customers.search.legacy.ChooseCustomerProps.DefaultSearchState
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType.REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE
import com.squareup.crm.models.customer.ContactValidationType.REQUIRE_FIRST_LAST_EMAIL
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.shared.edit.workflow.InvoiceShareLinkMessageFactory
import com.squareup.features.invoices.shared.edit.workflow.R
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.AttachmentHelper
import com.squareup.features.invoices.shared.edit.workflow.fileattachments.InvoiceRemindersInfoFactory
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoice.edit.workflows.editacceptedtenders.EditAcceptedTendersOutput
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsOutput
import com.squareup.invoice.edit.workflows.editpaymentconditions.EditPaymentConditionsProps
import com.squareup.invoice.edit.workflows.editpaymentmethodsonfile.EditPaymentMethodsOnFileOutput
import com.squareup.invoice.edit.workflows.exitconfirmation.ExitInvoiceConfirmationOutput
import com.squareup.invoice.edit.workflows.send.SendInvoiceOutput
import com.squareup.invoice.edit.workflows.send.SendInvoiceProps
import com.squareup.invoices.InvoiceCountryFeatureSupport
import com.squareup.invoices.InvoiceUrlHelper
import com.squareup.invoices.Invoices
import com.squareup.invoices.analytics.AddCustomerToInvoiceEvent
import com.squareup.invoices.analytics.AddPaymentSchedule
import com.squareup.invoices.analytics.AddPaymentScheduleClicked
import com.squareup.invoices.analytics.CloseInvoiceCreationSheet
import com.squareup.invoices.analytics.InvoicesAddRecipient
import com.squareup.invoices.analytics.InvoicesAssociateContract
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesCopyShareLink
import com.squareup.invoices.analytics.InvoicesPromptIDVTapLater
import com.squareup.invoices.analytics.InvoicesPromptIDVTapSetupPayments
import com.squareup.invoices.analytics.SendInvoice
import com.squareup.invoices.analytics.SendRecurringSeries
import com.squareup.invoices.analytics.SetupPaymentDialogLaterTapped
import com.squareup.invoices.analytics.SetupPaymentDialogSetupPaymentTapped
import com.squareup.invoices.analytics.ShareInvoice
import com.squareup.invoices.analytics.ViewPromptIDV
import com.squareup.invoices.edit.items.ItemSelectScreen
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreenDataFactory
import com.squareup.invoices.editv2.delivery.InvoiceDeliveryMethodV2PropsFactory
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
import com.squareup.invoices.editv2.firstscreen.EditInvoiceBannerManager
import com.squareup.invoices.editv2.instruments.EditInvoiceInstrumentsStore
import com.squareup.invoices.editv2.instruments.InstrumentsResponse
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
import com.squareup.invoices.editv2.validation.InvoiceValidator
import com.squareup.invoices.editv2.validation.ValidationResult
import com.squareup.invoices.isBeforeOrEqualToday
import com.squareup.invoices.isToday
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.invoices.recurrence.RecurrenceInfo
import com.squareup.invoices.subscription.InvoicesSubscriptionManager
import com.squareup.invoices.subscription.modal.asEntityFeatureAvailability
import com.squareup.invoices.toConfigs
import com.squareup.invoices.toInstances
import com.squareup.invoices.workflow.edit.AdditionalRecipientsResult
import com.squareup.invoices.workflow.edit.AutomaticRemindersOutput
import com.squareup.invoices.workflow.edit.ChooseDateOutput.Converter.selectedDateFromOutput
import com.squareup.invoices.workflow.edit.ChooseDateType
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsInfo
import com.squareup.invoices.workflow.edit.EditInvoiceDetailsResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.DueDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.RecurringServiceDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.ScheduledDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceResult.ServiceDateResult
import com.squareup.invoices.workflow.edit.EditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.invoices.workflow.edit.InvoiceAttachmentResult
import com.squareup.invoices.workflow.edit.InvoiceReminder
import com.squareup.invoices.workflow.edit.RecurringScheduleWorkflowOutput
import com.squareup.invoices.workflow.edit.RecurringScheduleWorkflowOutput.Converter.rRuleFromOutput
import com.squareup.invoices.workflow.edit.StartAttachmentInfo
import com.squareup.invoices.workflow.edit.UploadValidationInfo
import com.squareup.invoices.workflow.edit.autoreminders.reminderDefaults
import com.squareup.invoices.workflow.edit.customfield.CustomFieldOutput
import com.squareup.invoices.workflow.edit.customfield.CustomFieldProps
import com.squareup.invoices.workflow.edit.datepicker.InvoiceChooseDatePropsFactory
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output
import com.squareup.invoices.workflow.edit.fileattachments.FileValidationResult
import com.squareup.invoices.workflow.edit.fileattachments.InvoiceFileValidator
import com.squareup.invoices.workflow.edit.fileattachments.getTotalSizeBytesUploaded
import com.squareup.invoices.workflow.edit.fileattachments.toFileDisplayName
import com.squareup.invoices.workflow.edit.getEditInvoiceWorkflowRunner
import com.squareup.invoices.workflow.edit.paymentschedule.EditPaymentScheduleInputFactory
import com.squareup.invoices.workflow.edit.servicecharge.EditServiceChargeOutputHandler
import com.squareup.invoices.workflow.edit.toProto
import com.squareup.invoices.yearMonthDay
import com.squareup.invoicesappletapi.InvoiceUnitCache
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.mortar.subscribeWith
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.onboarding.OnboardingStarter
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.payment.InvoicePayment
import com.squareup.payment.Order
import com.squareup.payment.Transaction
import com.squareup.payment.crm.HoldsCustomer
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
import com.squareup.protos.client.instruments.InstrumentSummary
import com.squareup.protos.client.invoice.AutomaticPaymentSource
import com.squareup.protos.client.invoice.Invoice
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.SaveDraftRecurringSeriesResponse
import com.squareup.protos.client.invoice.SendOrScheduleInvoiceResponse
import com.squareup.protos.client.invoice.getDefault
import com.squareup.protos.client.invoice.getDefaultReminders
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.CurrencyCode
import com.squareup.receiving.SuccessOrFailure
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.INVOICES_REMOVE_EMAIL_REQUIREMENT
import com.squareup.settings.server.Features.Feature.INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS
import com.squareup.settings.server.Features.Feature.INVOICES_SHOW_SERVICE_DATE
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.time.CurrentTime
import com.squareup.ui.buyer.BuyerFlowStarter
import com.squareup.ui.crm.eventnotifiers.AddCardOnFileForEditInvoiceCallback
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.ui.model.resources.ResourceString
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.url.UrlType.SINGLE_INVOICE
import com.squareup.util.Optional
import com.squareup.util.ProtoDates
import com.squareup.util.Res
import com.squareup.util.addTo
import com.squareup.util.rx2.Observables
import com.squareup.widgets.warning.WarningStrings
import com.squareup.x2.MaybeX2SellerScreenRunner
import flow.Direction
import flow.Flow
import flow.History
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.rx2.asObservable
import mortar.MortarScope
import mortar.bundler.Bundler

/**
 * Handles all interactions for the EditInvoiceScopeV2. Manages both screens and their data
 * within the scope.
 */
@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  private val editInvoice1ScreenDataFactory: EditInvoice1ScreenData.Factory,
  private val editInvoice2ScreenDataFactory: EditInvoice2ScreenData.Factory,
  private val editInvoiceOverflowDialogDataFactory: EditInvoiceOverflowDialogData.Factory,
  private val setupGuideDialogScreenDataFactory: SetupPaymentsDialog.ScreenData.Factory,
  internal val workingInvoiceEditor: WorkingInvoiceEditor,
  private val workingOrderEditor: WorkingOrderEditor,
  private val flow: Flow,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val workingRecurrenceRuleEditor: WorkingRecurrenceRuleEditor,
  private val editInvoiceV2ServiceHelper: EditInvoiceV2ServiceHelper,
  private val confirmationScreenDataFactory: EditInvoiceV2ConfirmationScreenDataFactory,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val invoiceUnitCache: InvoiceUnitCache,
  private val invoicePreparer: InvoicePreparer,
  internal val instrumentsStore: EditInvoiceInstrumentsStore,
  private val res: Res,
  private val currentTime: CurrentTime,
  private val currencyCode: CurrencyCode,
  private val shareLinkMessageFactory: InvoiceShareLinkMessageFactory,
  private val invoiceFileValidator: InvoiceFileValidator,
  private val keypadRunner: InvoiceKeypadRunner,
  private val attachmentHelper: AttachmentHelper,
  private val chooseDatePropsFactory: InvoiceChooseDatePropsFactory,
  private val reminderInfoFactory: InvoiceRemindersInfoFactory,
  private val invoiceUrlHelper: InvoiceUrlHelper,
  private val invoiceShareUrlLauncher: InvoiceShareUrlLauncher,
  private val invoiceValidator: InvoiceValidator,
  private val analytics: Analytics,
  private val onboardingDiverter: OnboardingDiverter,
  private val accountStatusSettings: AccountStatusSettings,
  private val features: Features,
  private val transaction: Transaction,
  private val buyerFlowStarter: BuyerFlowStarter,
  private val paymentScheduleInputFactory: EditPaymentScheduleInputFactory,
  private val addCardOnFileForEditInvoiceCallback: AddCardOnFileForEditInvoiceCallback,
  private val rolodex: RolodexServiceHelper,
  private val editServiceChargeOutputHandler: EditServiceChargeOutputHandler,
  private val deliveryMethodPropsFactory: InvoiceDeliveryMethodV2PropsFactory,
  private val invoicesSubscriptionManager: InvoicesSubscriptionManager,
  private val workingRelativeServiceDateEditor: WorkingRelativeServiceDateEditor,
  private val editInvoiceBannerManager: EditInvoiceBannerManager,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  internal val countryFeatureSupport: InvoiceCountryFeatureSupport,
) : Bundler,
  EditInvoice1Screen.Runner,
  EditInvoice2Screen.Runner,
  ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner,
  EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  // Contact token of the payer at scope entry, recorded only together with the bank-on-file
  // instrument token. editPaymentMethodsOnFile compares it with the current payer's token, so that
  // changing the customer hides the saved bank token and transfer details.
  internal var bankOnFileCustomerContactToken: String? = null

  // Order matters here: the scope key supplies editInvoiceContext and inCheckout, which almost
  // every later step reads. The workflow runner must also be assigned before any start call, since
  // it is lateinit. Subscriptions made with subscribeWith(scope) end with the scope; those
  // collected in disposables are cleared in onExitScope.
  override fun onEnterScope(scope: MortarScope) {
    // The Kotlin cast throws ClassCastException if this runner is registered under any scope key
    // other than EditInvoiceScopeV2.
    editInvoiceScopeV2 = RegisterTreeKey.get(scope) as EditInvoiceScopeV2
    editInvoiceContext = editInvoiceScopeV2.editInvoiceContext
    inCheckout = editInvoiceScopeV2.inCheckout
    // In checkout, the seller screen runner is told an invoice tender is being configured and the
    // working invoice is built from the current transaction; outside checkout it comes from the
    // edit context alone.
    if (inCheckout) {
      x2SellerScreenRunner.configuringTender(TenderType.INVOICE)
      workingInvoiceEditor.loadFromTransaction(transaction, editInvoiceContext)
    } else {
      workingInvoiceEditor.init(editInvoiceContext)
    }
    // An absent rule is how the rest of this class recognizes a one-time invoice: isRecurring is
    // computed everywhere as rule.isPresent.
    workingRecurrenceRuleEditor.set(editInvoiceContext.initialRecurrenceRule)
    // don't track the service date if the feature isn't enabled
    val serviceDate =
      if (features.isEnabled(Features.Feature.INVOICES_SHOW_SERVICE_DATE)) {
        editInvoiceContext.initialRelativeServiceDate
      } else {
        null
      }
    // With the feature off, the editor holds null, so preview, save and send all receive a null
    // relative service date.
    workingRelativeServiceDateEditor.set(serviceDate)
    // The literal string keeps the breadcrumb map free of null values when there are no display
    // details.
    val id = editInvoiceContext.currentDisplayDetails?.id ?: "null"
    // Recurring is reported as true for any of the three recurring-series context types and false
    // for every other context.
    Breadcrumb.drop(
      "Editing Invoice",
      mapOf(
        "In Checkout" to "$inCheckout",
        "New Invoice" to "${editInvoiceContext.isNew}",
        "Invoice ID" to id,
        "Recurring" to (editInvoiceContext is EditInvoiceContext.NewRecurringSeries ||
          editInvoiceContext is EditInvoiceContext.DraftRecurringSeries ||
          editInvoiceContext is EditInvoiceContext.EditRecurringSeries).toString()
      )
    )

    // If we're editing an existing invoice that is charged to its saved bank account,
    // we track its instrument token for later use.
    if (editInvoiceContext.bankTransferDetails != null) {
      // Takes a single snapshot of the working invoice; both tokens are captured only here, and
      // only when the automatic payment source is BANK_ON_FILE, so a later change of source leaves
      // them as they were.
      workingInvoiceEditor.workingInvoice()
          .firstOrError()
          // Here we extract the stored InstrumentToken from the Invoice object.
          .subscribeWith(scope) { invoice ->
            if (Invoices.getAutomaticPaymentSource(invoice) == AutomaticPaymentSource.BANK_ON_FILE) {
              bankOnFileInstrumentToken = Invoices.getInstrumentToken(invoice)
              bankOnFileCustomerContactToken = invoice.payer?.contact_token
            }
          }
    }
    // Later start calls and the two subscriptions below depend on this assignment; reading the
    // lateinit property before it would throw.
    editInvoiceWorkflowRunner = getEditInvoiceWorkflowRunner(scope)
    // Each new top screen the workflow produces is pushed onto the Flow stack above the current
    // history.
    editInvoiceWorkflowRunner
        .onUpdateScreens()
        .subscribeWith(scope) { newTop -> flow.pushStack(newTop) }
    // Every workflow result, whatever child workflow produced it, goes through the single
    // dispatcher.
    editInvoiceWorkflowRunner
        .onResult()
        .subscribeWith(scope) { result -> handleEditInvoiceWorkflowResult(result) }
    addCardOnFileForEditInvoiceCallback.result()
        .subscribeWith(scope, this::handleAddCardOnFile)
    // A keypad close only pops one screen. An entered item price or discount is added to the
    // working order, and the user then returns to the first edit screen instead of stepping back
    // through the keypad history.
    keypadRunner.events().subscribeWith(scope) { event ->
      when (event) {
        InvoiceKeypadRunner.Event.CloseKeypad -> flow.goBack()
        is InvoiceKeypadRunner.Event.ItemPriceEntered -> {
          workingOrderEditor.addItemToCart(event.item)
          goBackToEditInvoice1Screen()
        }
        is InvoiceKeypadRunner.Event.DiscountAmountEntered -> {
          workingOrderEditor.addDiscountToCart(event.discount)
          goBackToEditInvoice1Screen()
        }
      }
    }

    // Looks up the payer's full contact once at entry so that adding a card on file can start from
    // it. The lookup runs only when no contact has been chosen yet and the invoice's payer has a
    // contact token; otherwise Maybe.empty completes with nothing to do.
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .flatMapMaybe { invoice ->
          val customerContactToken = invoice.payer?.contact_token
          if (chosenCustomerContact == null && customerContactToken != null) {
            // busy is true for the duration of the lookup, which drives the screens' progress
            // state through the combined screen data.
            rolodex.getContact(customerContactToken)
                .toMaybe()
                .doOnSubscribe { busy.accept(true) }
                .doAfterTerminate { busy.accept(false) }
          } else {
            Maybe.empty()
          }
        }
        .subscribeWith(scope) {
          // Failures are ignored, leaving chosenCustomerContact null; addCardOnFile then opens the
          // CRM scope without a contact.
          if (it is SuccessOrFailure.HandleSuccess) {
            chosenCustomerContact = it.response.contact
          }
        }
    analytics.logEvent(WidgetAnalyticsEvent)
  }

  // Restoration uses editInvoiceContext, so onEnterScope must already have run; the saved editors
  // replace the values that onEnterScope seeded.
  override fun onLoad(savedInstanceState: Bundle?) {
    if (savedInstanceState != null) {
      workingInvoiceEditor.restoreFromBundle(savedInstanceState, editInvoiceContext)
      workingRecurrenceRuleEditor.restoreFromBundle(savedInstanceState)
      workingRelativeServiceDateEditor.restoreFromBundle(savedInstanceState)

      // The key matches the one written in onSave; without it the relay stays empty and the
      // confirmation screen receives nothing until a save, send or delete supplies data.
      if (savedInstanceState.containsKey("ConfirmationScreenData")) {
        confirmationScreenData.accept(savedInstanceState.getParcelable("ConfirmationScreenData"))
      }
    }
  }

  // The three editors and the confirmation data written here are exactly what onLoad reads back,
  // so anything added to one side needs the other.
  override fun onSave(outState: Bundle) {
    workingInvoiceEditor.writeInvoiceToBundle(outState)
    workingRecurrenceRuleEditor.writeRuleToBundle(outState)
    workingRelativeServiceDateEditor.writeToBundle(outState)

    if (confirmationScreenData.hasValue()) {
      outState.putParcelable("ConfirmationScreenData", confirmationScreenData.value)
    }
  }

  // Only the composite of event-triggered operations is cleared here; scope-bound subscriptions
  // end through the scope itself. clear() disposes the members but leaves the composite usable.
  override fun onExitScope() {
    disposables.clear()
  }

  // combineLatest emits only once each source has produced a value; busy starts as false and
  // instruments() starts with NoResponse, so only the invoice, rule, service date, subscription
  // state and banner sources gate the first emission. Banner updates are discarded in the
  // destructuring and serve only to trigger a rebuild.
  override fun editInvoice1ScreenData(): Observable<EditInvoice1ScreenData> {
    return Observables.combineLatest(
            workingInvoiceEditor.workingInvoice(),
            workingRecurrenceRuleEditor.rule(),
            workingRelativeServiceDateEditor.serviceDate(),
            busy,
            instruments(),
            invoicesSubscriptionManager.subscriptionState(),
            editInvoiceBannerManager.updates().asObservable()
        )
        .map { (
                invoice,
                rule,
                relativeServiceDate,
                isBusy,
                instruments,
                subscription,
                _) ->
          editInvoice1ScreenDataFactory.create(
              invoice,
              rule.valueOrNull,
              relativeServiceDate.valueOrNull,
              editInvoiceContext,
              isBusy,
              inCheckout,
              instruments,
              bankOnFileInstrumentToken,
              subscription
          )
        }
  }

  // Set when the invoice is paid automatically from a bank account on file
  private var bankOnFileInstrumentToken: String? = null

  // Holds the full contact of the chosen customer, set either by the lookup at scope entry or by a
  // choose-customer result, and handed to the CRM scope when adding a card on file.
  internal var chosenCustomerContact: Contact? = null

  // Assigned from the scope in onEnterScope; every start call below needs that to have happened.
  private lateinit var editInvoiceWorkflowRunner: EditInvoiceWorkflowRunner

  // Currently attached contract tokens are passed as selected. The displayed invoice's tokens are
  // passed as lockedContracts only when the context reports payments; otherwise lockedContracts is
  // null.
  private fun attachContracts(invoice: Invoice) {
    editInvoiceWorkflowRunner.startContractsSelection(
        selectedContracts = invoice.associated_contracts?.contract_tokens,
        lockedContracts = if (editInvoiceContext.hasAnyPayments()) {
          editInvoiceContext.currentDisplayDetails?.invoice?.associated_contracts
              ?.contract_tokens
        } else {
          null
        }
    )
  }

  // The key cast throws ClassCastException for keys of other screens, and any first-screen key
  // other than ATTACHMENT_ROW_CLICKED throws IllegalStateException.
  private fun handleAttachmentRowClicked(event: InvoiceSectionViewEvent.AttachmentClicked) {
    when (event.key as EditInvoice1ScreenData.EventKey) {
      EditInvoice1ScreenData.EventKey.ATTACHMENT_ROW_CLICKED ->
        workingInvoiceEditor
            .workingInvoice()
            .firstOrError()
            .subscribe { workingInvoice ->
              val attachmentToken = event.attachmentToken
              // The lookup is by token within the current snapshot; if no attachment has that
              // token, error throws inside the subscriber.
              val attachment = workingInvoice.attachment.find {
                it.token == attachmentToken
              } ?: error("Could not find attachment")

              // An Update start carries the display name, the extension to keep and the MIME type,
              // so the attachment workflow edits the existing file instead of uploading a new one.
              editInvoiceWorkflowRunner.startInvoiceAttachment(
                  StartAttachmentInfo.Update(
                      attachmentToken = attachmentToken,
                      fileName = attachment.toFileDisplayName(),
                      extensionToPreserve = attachment.extension,
                      mimeType = attachment.mime_type)
              )
            }
            .addTo(disposables)

      else -> error("Invalid attachment clicked view event key.")
    }
  }

  // The event index must be within the current custom field list; reading custom_fields at that
  // index throws for an index out of range.
  private fun handleCustomFieldClicked(event: InvoiceSectionViewEvent.CustomFieldClicked) {
    workingInvoiceEditor
        .workingInvoice()
        .firstOrError()
        .subscribe { workingInvoice ->
          editInvoiceWorkflowRunner.startCustomField(
              props = CustomFieldProps(
                  index = event.index,
                  field = workingInvoice.custom_field_wrapper.custom_fields[event.index]
              ),
              featureAvailability = editInvoiceContext.currentDisplayDetails?.featureAvailability
                  ?.asEntityFeatureAvailability()
          )
        }.addTo(disposables)
  }

  // The index is the position of the line item in the order and is handed directly to the item
  // detail screen.
  private fun handleLineItemClicked(event: InvoiceSectionViewEvent.LineItemClicked) {
    when (event.key as EditInvoice1ScreenData.EventKey) {
      EditInvoice1ScreenData.EventKey.LINE_ITEM_CLICKED -> startEditingOrder(event.index)
      else -> error("Invalid line item clicked view event key.")
    }
  }

  /**
   * Emits the preview URL whenever the working invoice, recurrence rule or relative service date
   * changes, starting with an empty value. Failed previews emit an empty value.
   */
  fun previewUrl(): Observable<Optional<String>> = Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule(),
      workingRelativeServiceDateEditor.serviceDate()
  )
      .switchMapSingle { (invoice, ruleOptional, serviceDateFromTodayOptional) ->
        val workingInvoice = invoicePreparer.prepareForSendOrSave(
            invoice = invoice,
            isRecurring = ruleOptional.isPresent
        )
        // A present rule selects the series preview, which also takes the relative service date in
        // days; otherwise a single-invoice preview is requested. switchMapSingle drops the result
        // of an earlier request once the inputs change, so only the latest preview URL reaches the
        // screen.
        if (ruleOptional.isPresent) {
          editInvoiceV2ServiceHelper
              .previewSeries(
                  workingInvoice,
                  ruleOptional.value,
                  serviceDateFromTodayOptional.valueOrNull
              )
              .map { result ->
                if (result is SuccessOrFailure.HandleSuccess) {
                  Optional.of(result.response.preview_url)
                } else {
                  Optional.empty<String>()
                }
              }
        } else {
          editInvoiceV2ServiceHelper
              .previewInvoice(workingInvoice)
              .map { result ->
                if (result is SuccessOrFailure.HandleSuccess) {
                  Optional.of(result.response.preview_url)
                } else {
                  Optional.empty<String>()
                }
              }
        }
      }
      .startWith(Optional.empty())

  // The service charge editor needs the whole working order, so one snapshot of it is read before
  // the key check; any key other than SURCHARGE_CLICKED throws.
  private fun handleSurchargeLineItemClicked(event: InvoiceSectionViewEvent.SurchargeLineItemClicked) {
    workingOrderEditor
        .workingOrder()
        .firstOrError()
        .subscribe { order ->
          when (event.key as EditInvoice1ScreenData.EventKey) {
            EditInvoice1ScreenData.EventKey.SURCHARGE_CLICKED -> {
              editInvoiceWorkflowRunner.startEditServiceCharge(event.surchargeLineItem, order)
            }
            else -> error("Invalid surcharge item clicked view event key.")
          }
        }.addTo(disposables)
  }

  // Declared on Analytics so logAction and logEvent resolve on the receiver. Nothing is logged
  // when the context is editing a non-draft series; otherwise the action and a click event
  // carrying server and client ids go to both analytics and the CDP logger.
  private fun Analytics.logSeriesScheduled() {
    workingInvoiceEditor
        .workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          if (!editInvoiceContext.isEditingNonDraftSeries) {
            logAction(RegisterActionName.INVOICES_APPLET_SEND_RECURRING_SERIES)
            val clickEvent = SendRecurringSeries(
                invoice.id_pair.server_id, invoice.id_pair.client_id
            )
            logEvent(clickEvent)
            invoicesCdpLogger.logInvoicesClickEvent(clickEvent)
          }
        }
        .addTo(disposables)
  }

  // The action is logged only for new or draft contexts, and the share check comes first: a
  // share-link invoice scheduled for a later day still logs CREATE_SHARE_INVOICE. Without share
  // delivery, a scheduled_at after today logs SCHEDULE_INVOICE and today or earlier logs
  // SEND_INVOICE. The SendInvoice event is logged in every context.
  private fun Analytics.logInvoiceSentAction(
    invoice: Invoice
  ) {
    if (editInvoiceContext.isNew || editInvoiceContext.isDraft) {
      logAction(
          when {
            Invoices.isDeliveryMethodShare(invoice) ->
              RegisterActionName.INVOICES_APPLET_CREATE_SHARE_INVOICE
            !isBeforeOrEqualToday(invoice.scheduled_at, currentTime) ->
              RegisterActionName.INVOICES_APPLET_SCHEDULE_INVOICE
            else ->
              RegisterActionName.INVOICES_APPLET_SEND_INVOICE
          }
      )
    }
    logEvent(SendInvoice(invoice.id_pair.client_id, invoice.id_pair.server_id))
  }

  // New single invoices and new series use their template's default reminders, emitted once; every
  // other context uses the reminder defaults from the unit cache.
  private fun defaultReminders(): Observable<List<InvoiceReminderConfig>> {
    return when (val ctx = editInvoiceContext) {
      is EditInvoiceContext.NewSingleInvoice -> Observable.just(ctx.template.getDefaultReminders())
      is EditInvoiceContext.NewRecurringSeries -> Observable.just(ctx.template.getDefaultReminders())
      else -> invoiceUnitCache.reminderDefaults()
    }
  }

  // Mortar uses this key to find the bundle handed to onLoad, so it must stay the same across
  // saves and restores.
  override fun getMortarBundleKey(): String = "EditInvoiceScopeRunnerV2"

  // The delivery method workflow gets props built from the current invoice snapshot and the edit
  // context.
  private fun deliveryMethodV2() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startDeliveryMethodV2(
          props = deliveryMethodPropsFactory.create(invoice, editInvoiceContext),
        )
      }.addTo(disposables)
  }

  // Shared by the due date, single service date and send row events, which differ only in
  // dateType. The factory receives a builder made from the snapshot, plus whether a recurrence
  // rule is present.
  private fun editDate(
    dateType: ChooseDateType.InvoiceDateType
  ) {
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule().map { it.isPresent }
    )
      .firstOrError()
      .subscribe { (invoice, isRecurring) ->
        chooseDatePropsFactory.createForInvoice(
          type = dateType,
          invoice = invoice.newBuilder(),
          displayDetails = editInvoiceContext.currentDisplayDetails,
          isRecurring = isRecurring
        )
          .let { props ->
            editInvoiceWorkflowRunner.startDateChooser(
              chooseDateProps = props,
              type = dateType,
            )
          }
      }.addTo(disposables)
  }

  // The date type carries the current relative service date in days, or null, so the chooser
  // starts from the stored value rather than from an absolute date on the invoice.
  private fun editRecurringServiceDate() {
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule().map { it.isPresent },
      workingRelativeServiceDateEditor.serviceDate()
    )
      .firstOrError()
      .subscribe { (invoice, isRecurring, originalServiceDate) ->
        ChooseDateType.InvoiceDateType.RecurringServiceDate(originalServiceDate.valueOrNull).let { dateType ->
          chooseDatePropsFactory.createForInvoice(
            type = dateType,
            invoice = invoice.newBuilder(),
            displayDetails = editInvoiceContext.currentDisplayDetails,
            isRecurring = isRecurring
          )
            .let { props ->
              editInvoiceWorkflowRunner.startDateChooser(
                chooseDateProps = props,
                type = dateType,
              )
            }
        }
      }.addTo(disposables)
  }

  // Absent title, number or description are shown as empty strings; whether the id field can be
  // edited is decided by the context.
  private fun editInvoiceDetails() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startInvoiceDetails(
          EditInvoiceDetailsInfo(
            invoice.invoice_name ?: "",
            invoice.merchant_invoice_number ?: "",
            invoice.description ?: ""
          ),
          editInvoiceContext.shouldDisableEditingId()
        )
      }.addTo(disposables)
  }

  // Combines four sources and takes the first complete set: recurrence, invoice, the automatic
  // reminder settings from unit metadata, and the default reminder configs. Both the current
  // reminder list and the default list are built for the same invoice and recurrence state.
  private fun editReminders() {
    Observables.combineLatest(
      workingRecurrenceRuleEditor.rule().map { it.isPresent },
      workingInvoiceEditor.workingInvoice(),
      invoiceUnitCache.unitMetadataDisplayDetails().map {
        it.invoice_automatic_reminder_settings
      },
      defaultReminders()
    )
      .firstOrError()
      .subscribe { (isRecurring, invoice, reminderSettings, defaultReminders) ->
        val reminderInfo = reminderInfoFactory.createForInvoice(
          isRecurring = isRecurring,
          workingInvoice = invoice,
          displayDetails = editInvoiceContext.currentDisplayDetails
        )

        val defaultReminderInfo = reminderInfoFactory.createDefaultListForInvoice(
          configs = defaultReminders,
          isRecurring = isRecurring,
          workingInvoice = invoice,
          displayDetails = editInvoiceContext.currentDisplayDetails
        )
        editInvoiceWorkflowRunner.startReminders(
          remindersListInfo = reminderInfo,
          defaultRemindersListInfo = defaultReminderInfo,
          reminderSettings = reminderSettings
        )
      }.addTo(disposables)
  }

  // Both analytics events are logged before the invoice snapshot is read, so they are recorded
  // even if the snapshot never arrives. The AddPaymentSchedule flag is true for every context that
  // is not new.
  private fun addPaymentSchedule() {
    analytics.logEvent(AddPaymentScheduleClicked)
    val addPaymentScheduleEvent = AddPaymentSchedule(!editInvoiceContext.isNew)
    analytics.logEvent(addPaymentScheduleEvent)
    invoicesCdpLogger.logInvoicesClickEvent(addPaymentScheduleEvent)
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      defaultReminders(),
      invoicesSubscriptionManager.subscriptionState()
    )
      .firstOrError()
      .subscribe { (invoice, reminders, subscriptionState) ->
        val editPaymentScheduleInput =
          paymentScheduleInputFactory.createInputForAddPaymentSchedule(
            invoice = invoice,
            displayDetails = editInvoiceContext.currentDisplayDetails,
            today = currentTime.yearMonthDay(),
            defaultConfigs = reminders,
            invoicesPlusState = subscriptionState,
            isEditing = !editInvoiceContext.isNew
          )
        // isEditing follows the same rule as the analytics flag: it is true unless the invoice is
        // new.
        editInvoiceWorkflowRunner.startAddPaymentSchedule(editPaymentScheduleInput)
      }.addTo(disposables)
  }

  // Takes the same inputs as addPaymentSchedule but builds an edit input; both paths start the
  // same payment schedule workflow, and it produces a PaymentScheduleResult either way.
  private fun editPaymentSchedule() {
    Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      defaultReminders(),
      invoicesSubscriptionManager.subscriptionState()
    )
      .firstOrError()
      .subscribe { (invoice, reminders, subscriptionState) ->
        val editPaymentScheduleInput =
          paymentScheduleInputFactory.createInputForEditPaymentSchedule(
            invoice = invoice,
            displayDetails = editInvoiceContext.currentDisplayDetails,
            today = currentTime.yearMonthDay(),
            defaultConfigs = reminders,
            invoicesPlusState = subscriptionState,
            isEditing = !editInvoiceContext.isNew
          )
        editInvoiceWorkflowRunner.startAddPaymentSchedule(editPaymentScheduleInput)
      }.addTo(disposables)
  }

  private fun addAdditionalRecipients() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        handleAddAdditionalRecipients(invoice)
      }.addTo(disposables)
  }

  // Set from the scope key in onEnterScope; it decides defaults, analytics flags and navigation
  // throughout.
  private lateinit var editInvoiceContext: EditInvoiceContext

  // Only the current additional recipient emails are handed to the workflow; saved changes come
  // back as a RecipientsResult.
  private fun handleAddAdditionalRecipients(invoice: Invoice) {
    editInvoiceWorkflowRunner.startAdditionalRecipients(invoice.additional_recipient_email)
  }

  // The validator checks the current attachment count. A failure shows a warning dialog with the
  // validator's title and body and starts nothing. A success starts an upload whose default title
  // is derived from the existing attachments, and it passes the total bytes already uploaded so
  // the size limit can account for them.
  private fun addAttachment() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .flatMap { invoice ->
        invoiceFileValidator.addAttachmentValidation(invoice.attachment.size)
          .map {
            Pair(it, invoice)
          }
      }
      .subscribe { (result, invoice) ->

        when (result) {
          is FileValidationResult.Failure -> flow.set(WarningDialogScreen(WarningStrings(result.errorTitle, result.errorBody), false, "file attachment count limit"))

          is FileValidationResult.Success -> {
            editInvoiceWorkflowRunner.startInvoiceAttachment(
              StartAttachmentInfo.Upload(
                defaultTitle = attachmentHelper.nextFileAttachmentDefaultTitle(
                  attachmentList = invoice.attachment,
                  defaultPhraseId = R.string.invoice_attachment_default_name
                ),
                uploadValidationInfo = UploadValidationInfo(invoice.getTotalSizeBytesUploaded())
              )
            )
          }
        }
      }
      .addTo(disposables)
  }

  // chosenCustomerContact may still be null here, for example when the payer lookup at scope entry
  // failed.
  private fun addCardOnFile() {
    flow.set(CrmScope.forEditInvoiceAddCardOnFile(editInvoiceScopeV2, chosenCustomerContact))
  }

  // The instruments for the payer are fetched first for both outcomes. After a success the store
  // is cleared, the invoice switches to CARD_ON_FILE with the new instrument token and email, and
  // the payment methods list is reopened. After a cancel with no instruments on file the user
  // returns to the first screen; with at least one, the list is shown again.
  internal fun handleAddCardOnFile(result: AddCardOnFileForEditInvoiceCallback.Result) {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .flatMap { invoice ->
        instrumentsStore.instruments(invoice.payer?.contact_token)
      }
      .subscribe { response ->
        when (result) {
          is AddCardOnFileForEditInvoiceCallback.Result.Success -> {
            instrumentsStore.clear()
            with(workingInvoiceEditor) {
              updateAutomaticPaymentSource(AutomaticPaymentSource.CARD_ON_FILE)
              updateInstrumentToken(result.instrumentToken)
              updatePayerEmail(result.email)
            }
            editPaymentMethodsOnFile()
          }
          is AddCardOnFileForEditInvoiceCallback.Result.Cancel -> {
            if (response.instrumentsList.isEmpty()) {
              goBackToEditInvoice1Screen()
            } else {
              editPaymentMethodsOnFile()
            }
          }
        }
      }.addTo(disposables)
  }

  /**
   * Bank transfer is disabled when the invoice has more than one payment request, or when
   * editing a single invoice that already has payments. Other contexts count as zero payments.
   */
  private fun editAcceptedTenders() {
    // In the expression, the elvis operator binds tighter than the comparison, so it reads
    // (payment count or 0) > 0; two payment requests disable bank transfer whatever the context.
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startEditAcceptedTenders(
          acceptedTenderTypes = invoice.accepted_tender_types,
          disableBankTransfer = invoice.payment_request.size > 1 ||
            (
              editInvoiceContext as? EditInvoiceContext.EditSingleInvoice
              )?.invoiceDisplayDetails?.payments?.size ?: 0 > 0
        )
      }.addTo(disposables)
  }

  // busy is true while instruments load. The bank token and transfer details are passed only when
  // the current payer's contact token matches the one recorded at scope entry. The invoice's
  // current instrument token is passed separately.
  private fun editPaymentMethodsOnFile() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .flatMap { invoice ->
        instrumentsStore.instruments(contactToken = invoice.payer?.contact_token)
          .doOnSubscribe { busy.accept(true) }
          .doAfterTerminate { busy.accept(false) }
          .map { Pair(invoice, it) }
      }
      .subscribe { (invoice, response) ->
        // Bank details on file only apply to the customer they were saved for.
        editInvoiceWorkflowRunner.startEditPaymentMethodsOnFile(
          cardOnFileInstruments = response.instrumentsList,
          bankOnFileInstrumentToken = if (bankOnFileCustomerContactToken ==
            invoice.payer?.contact_token
          ) {
            bankOnFileInstrumentToken
          } else {
            null
          },
          bankTransferDetails = if (bankOnFileCustomerContactToken ==
            invoice.payer?.contact_token
          ) {
            editInvoiceContext.bankTransferDetails
          } else {
            null
          },
          instrumentToken = Invoices.getInstrumentToken(invoice)
        )
      }.addTo(disposables)
  }

  // The workflow starts from the invoice's current payment conditions; a Save result replaces them
  // and a Cancel leaves them untouched.
  private fun editPaymentConditions() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startEditPaymentConditions(
          EditPaymentConditionsProps(
            paymentConditions = invoice.payment_conditions
          )
        )
      }.addTo(disposables)
  }

  /**
   * The new field's index is 0 when the wrapper or its field list is null.
   */
  private fun addCustomField() {
    // Passing a null field starts an empty field at the next free index, and a Save result later
    // writes it at that index.
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        editInvoiceWorkflowRunner.startCustomField(
          props = CustomFieldProps(
            index = invoice.custom_field_wrapper?.custom_fields?.size ?: 0,
            null
          ), editInvoiceContext.currentDisplayDetails?.featureAvailability?.asEntityFeatureAvailability()
        )
      }.addTo(disposables)
  }

  // Reads one snapshot of the working invoice so the overload taking an invoice can compute
  // selected and locked contracts from it.
  private fun attachContracts() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice ->
        attachContracts(invoice)
      }.addTo(disposables)
  }

  // For most results, the dispatcher applies the result and then returns to the first screen.
  // Reminders and delivery method return to the second screen, where they are edited. Payment
  // methods on file, send and exit confirmation do their own navigation. A result type not listed
  // throws IllegalStateException.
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
        // No navigation here: the handler returns to the first screen itself and, for
        // AddCardOnFile, goes on to open the CRM scope.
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
        // Navigation depends on the send outcome, so the handler chooses the screen itself.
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

  // Saves one snapshot, scrubbed for sending or saving, with busy set during the request. The
  // response is paired with the scrubbed invoice so doOnSuccess can use both before callers see
  // only the response. Because doOnSuccess runs before the subscriber, the working invoice already
  // holds the saved version when a caller navigates.
  private fun saveDraftSingle(): Single<SaveDraftResponse> {
    return Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule(),
      workingRelativeServiceDateEditor.serviceDate()
    )
      .firstOrError()
      .flatMap { (invoice, rule, serviceDate) ->
        val scrubbedInvoice = invoicePreparer.prepareForSendOrSave(invoice, rule.isPresent)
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

          // The saved invoice from the server replaces the working one, so later saves and sends
          // carry the server's version of the invoice.
          var savedInvoiceBuilder = response.invoice.newBuilder()

          // For a recurring save, scheduled_at is taken from the start date of the series
          // template's recurrence schedule. The casts rely on isSuccess implying a HandleSuccess
          // wrapping a SaveDraftRecurringSeriesResponse, and they throw if it does not.
          if (response is SaveDraftResponse.Recurring) {
            savedInvoiceBuilder.scheduled_at = ((response.successOrFailure as SuccessOrFailure.HandleSuccess<*>).response as SaveDraftRecurringSeriesResponse)
              .recurring_invoice.recurring_series_template.recurrence_schedule.start_date
          }

          workingInvoiceEditor.set(savedInvoiceBuilder.build(), editInvoiceContext)
        }
      }
      .map { it.first }
  }

  // Routes by the type of the key, so each screen's keys reach only that screen's handler; keys of
  // any other type are ignored.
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

  // Due date, single service date and send row all open the same date chooser with different date
  // types. Keys not listed do nothing here.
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

  // The overflow dialog is dismissed before the action runs, so the screens that saving or
  // deleting later set are applied over the history without the dialog.
  private fun handleSimpleEventOverflowDialogScreen(overflowDialogKey: EditInvoiceOverflowDialogData.EventKey) {
    flow.goBackFrom(EditInvoiceOverflowDialog::class.java)
    when (overflowDialogKey) {
      SAVE_AS_DRAFT -> onSaveDraftClicked()
      DELETE_DRAFT -> deleteDraft()
      else -> Unit
    }
  }

  // Toggle keys of any other type are ignored.
  private fun handleToggleEvent(toggleEvent: InvoiceSectionViewEvent.ToggleClicked) {
    when (toggleEvent.key) {
      is EditInvoice1ScreenData.EventKey -> handleToggleEventEditInvoice1Screen(toggleEvent)
      is EditInvoice2ScreenData.EventKey -> handleToggleEventEditInvoice2Screen(toggleEvent)
    }
  }

  // A first-screen key that is not a toggle throws IllegalArgumentException, unlike simple events,
  // where unlisted keys are ignored.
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

  // A payer with a null or empty contact token stops here without navigating. An invoice with no
  // payer still opens the CRM scope, where hasCustomer reports false.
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

  // The adapter's hasCustomer is true whenever a payer exists, and its contact carries only the
  // payer's contact token.
  private fun Invoice.toHoldsCustomer(): HoldsCustomer {
    val invoice = this
    // Exposes the invoice's payer as the customer held by the CRM flow.
    return object : HoldsCustomer {
      override fun hasCustomer(): Boolean = invoice.payer != null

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
    // Clearing cart feature details on both copies means a change confined to those details does
    // not count as an edit. When there is no initial invoice, null never equals the rebuilt
    // invoice, so the invoice counts as changed and closing asks for confirmation.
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
      cart = cart.newBuilder().apply {
        feature_details = null
      }.build()
    }.build()
    return unchangedInvoice == newInvoiceEditorInvoice
  }

  // Only the snapshot is needed to start the choose-customer workflow; the chosen contact returns
  // as a ChooseCustomerResult.
  private fun addCustomer() {
    workingInvoiceEditor.workingInvoice()
      .firstOrError()
      .subscribe { invoice: Invoice ->
        startChooseCustomerForInvoice(invoice)
      }
      .addTo(disposables)
  }

  // Taken from the scope key in onEnterScope and used as the parent of every screen this runner
  // sets.
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2

  /**
   * Necessary disposal slot for serial async operations following from screen callback-triggered
   * events.
   */
  internal val disposables = CompositeDisposable()
  // Set from the scope key in onEnterScope. When true, sends and successful saves re-enter the
  // buyer flow, and closing drops the transaction's payment.
  private var inCheckout = false

  // A selected method writes both the automatic payment source and the instrument token before
  // returning. For AddCardOnFile the first screen is set before the CRM scope, so the CRM flow
  // opens above it. Any other output leaves the current screen in place, because the dispatcher
  // does not navigate for this result.
  private fun handleEditPaymentMethodsOnFileResult(
    editPaymentMethodsOnFileOutput: EditPaymentMethodsOnFileOutput
  ) {
    if (editPaymentMethodsOnFileOutput is EditPaymentMethodsOnFileOutput.SelectedPaymentMethodOnFile) {
      workingInvoiceEditor.updateAutomaticPaymentSource(
        editPaymentMethodsOnFileOutput.automaticPaymentSource
      )
      workingInvoiceEditor.updateInstrumentToken(editPaymentMethodsOnFileOutput.instrumentToken)
      goBackToEditInvoice1Screen()
    } else if (editPaymentMethodsOnFileOutput == EditPaymentMethodsOnFileOutput.AddCardOnFile) {
      goBackToEditInvoice1Screen()
      addCardOnFile()
    }
  }

  // A Save writes the field at its index, which for a new field equals the list size chosen in
  // addCustomField. A Remove deletes the field at its index. Any other output changes nothing.
  private fun handleCustomFieldOutput(customFieldOutput: CustomFieldOutput) {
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
      EditPaymentConditionsOutput.Cancel -> {
      }
      is EditPaymentConditionsOutput.Save ->
        workingInvoiceEditor.updatePaymentConditions(result.paymentConditions)
    }
  }

  // The transaction's invoice payment is filled from the invoice before the buyer flow restarts,
  // so the buyer flow starts from these values.
  private fun launchBuyerFlow(
    invoice: Invoice,
    isSaveDraft: Boolean
  ) {
    populateFromInvoice(transaction.requireInvoicePayment(), invoice, isSaveDraft)
    buyerFlowStarter.startBuyerFlowRecreatingSellerFlow(false)
  }

  // Draft takes priority over everything else. An invoice scheduled for today is marked charged
  // when it uses card on file, or marked as a share-link invoice when delivered by share;
  // otherwise today sets none of these flags. Any other scheduled date marks the payment
  // scheduled. The charged flag is set when findInstrument emits, carrying the instrument summary
  // or null.
  private fun populateFromInvoice(
    invoicePayment: InvoicePayment,
    invoice: Invoice,
    isSaveDraft: Boolean
  ) {
    invoicePayment.apply {
      setBuyerName(invoice.payer.buyer_name)
      setEmail(invoice.payer.buyer_email)
      setIdPair(invoice.id_pair)
      when {
        isSaveDraft -> isDraft = true
        invoice.scheduled_at.isToday(currentTime) -> when {
          Invoices.isCardOnFile(invoice) -> instrumentsStore.findInstrument(invoice)
            .subscribe { setChargedInvoice(true, it.valueOrNull) }
            .addTo(disposables)

          Invoices.isDeliveryMethodShare(invoice) -> isShareLinkInvoice = true
        }

        else -> isScheduled = true
      }
    }
  }

  // The first screen is set for both answers; on CONFIRM, closeScreen then goes back from it.
  private fun handleExitConfirmationOutput(exitInvoiceConfirmationOutput: ExitInvoiceConfirmationOutput) {
    goBackToEditInvoice1Screen()
    when (exitInvoiceConfirmationOutput) {
      ExitInvoiceConfirmationOutput.CONFIRM -> closeScreen()
      ExitInvoiceConfirmationOutput.CANCEL -> {
      }
    }
  }

  // The delivery method chosen in the workflow is converted to the invoice's delivery method type
  // before being stored.
  private fun handleDeliveryMethodV2Result(deliveryMethodV2Output: DeliveryMethodV2Output) {
    workingInvoiceEditor.updateDeliveryMethod(
      deliveryMethodV2Output.deliveryMethodV2.toInvoiceDeliveryMethod()
    )
  }

  // The editor is updated first. The analytics events then read a fresh snapshot for the ids and
  // log how many contract tokens were selected.
  private fun handleContractsSelectedResult(contractSelectionOutput: ContractsSelectionWorkflow.Output) {
    workingInvoiceEditor.updateAssociatedContracts(contractSelectionOutput.contractTokens)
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

  // The payer is set from the contact and the contact is kept for adding a card on file. A missing
  // contact token is logged as the fixed text "No contact token". Any other output leaves the
  // invoice unchanged.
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
      else -> Unit
    }
  }

  // A cancel returns to the second screen. For Sent, the working invoice is replaced and analytics
  // are logged only when an invoice is present, but also runs on the let result whether or not it
  // is null. The confirmation step therefore happens even without an invoice.
  private fun handleSendInvoiceOutput(sendOutput: SendInvoiceOutput) {
    when (sendOutput) {
      is SendInvoiceOutput.Cancelled -> goBackToEditInvoice2Screen(false)

      is SendInvoiceOutput.Sent -> sendOutput.invoice?.let { invoice ->
        workingInvoiceEditor.set(invoice, editInvoiceContext)
        when (sendOutput) {
          is SendInvoiceOutput.Sent.SingleInvoice -> {
            analytics.logInvoiceSentAction(invoice)
            invoicesCdpLogger.logInvoicesClickEvent(
              SendInvoice(
                invoice.id_pair.client_id,
                invoice.id_pair.server_id
              )
            )
          }

          is SendInvoiceOutput.Sent.Recurring -> {
            analytics.logSeriesScheduled()
          }
        }
      }.also {
        goToSendInvoiceConfirmation(sendOutput)
      }
    }
  }

  // A recurring result always goes to the confirmation screen, and so does a single-invoice
  // failure. A single-invoice success in checkout hands the server's invoice to the buyer flow.
  // Outside checkout it looks up the instrument summary before showing confirmation. Other
  // SuccessOrFailure types lead nowhere.
  private fun goToSendInvoiceConfirmation(sendOutput: SendInvoiceOutput.Sent) {
    if (sendOutput is SendInvoiceOutput.Sent.Recurring) {
      goToSendInvoiceConfirmationInEdit((sendOutput))
    } else if (sendOutput is SendInvoiceOutput.Sent.SingleInvoice) {
      val sendSuccessOrFailure = sendOutput.successOrFailure
      if (sendSuccessOrFailure is SuccessOrFailure.ShowFailure) {
        goToSendInvoiceConfirmationInEdit((sendOutput))
      } else if (sendSuccessOrFailure is SuccessOrFailure.HandleSuccess<SendOrScheduleInvoiceResponse>) {
        val invoice = sendSuccessOrFailure.response.invoice.invoice
        if (inCheckout) {
          launchBuyerFlow(invoice, false)
        } else {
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

  // The data is placed in the relay before the screen is set, so the confirmation screen finds it
  // as soon as it subscribes.
  private fun goToSaveDraftInEdit(response: SaveDraftResponse) {
    // Show the save screen
    confirmationScreenData.accept(
      confirmationScreenDataFactory.fromSaveDraftResponse(response)
    )
    flow.set(EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2))
  }

  // shouldShowSent is true only for an existing invoice that is not a draft; new invoices and
  // drafts pass false.
  private fun goToSendInvoiceConfirmationInEdit(
    result: SendInvoiceOutput.Sent,
    instrumentSummary: InstrumentSummary? = null,
  ) {
    val shouldShowSent = !editInvoiceContext.isNew && !editInvoiceContext.isDraft
    confirmationScreenData.accept(
      confirmationScreenDataFactory.fromSendInvoiceResponse(
        result, shouldShowSent,
        instrumentSummary,
      )
    )
    flow.set(EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2))
  }

  // The dialog title is the default error text and the body is the validator's message.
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

  // Shown with the default error title and the variable service charge warning text.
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

  // The id is wrapped as a BackingId before the workflow starts.
  override fun startAddVariableServiceCharge(serviceChargeId: String) {
    editInvoiceWorkflowRunner.startAddVariableServiceCharge(BackingId.Id(serviceChargeId))
  }

  // The recurrence workflow gets the current rule or null, the scheduled date as its start date,
  // and whether a non-draft series is being edited.
  private fun editRecurrenceRule() {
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

  // With INVOICES_REMOVE_EMAIL_REQUIREMENT on, a contact needs first and last name plus email or
  // phone; with it off, first name, last name and email are all required.
  private fun startChooseCustomerForInvoice(invoice: Invoice) {
    editInvoiceWorkflowRunner.startChooseCustomer(
      props = ChooseCustomerProps(
        ResourceString(com.squareup.crmchoosecustomer.R.string.crm_add_customer_to_invoice_title),
        false,
        DefaultSearchState.AllContacts,
        false,
        CrmScopeType.ADD_CUSTOMER_TO_INVOICE,
        true,
        true,
        if (features.isEnabled(INVOICES_REMOVE_EMAIL_REQUIREMENT)) {
          REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE
        } else {
          REQUIRE_FIRST_LAST_EMAIL
        },
        entryPoint = DirectoryEntryFlow.INVOICES
      )
    )
  }

  private fun updateRequestShippingAddress(requestShippingAddress: Boolean) =
    workingInvoiceEditor.updateRequestShippingAddress(requestShippingAddress)

  private fun updateRequestTipping(requestTipping: Boolean) =
    workingInvoiceEditor.updateRequestTipping(requestTipping)

  private fun updateBuyerCofEnabled(buyerCofEnabled: Boolean) =
    workingInvoiceEditor.updateBuyerCofEnabled(buyerCofEnabled)

  // handleRecurringResult also calls this with false when a series becomes a one-time invoice.
  private fun updateAllowAutoPayments(allowAutoPaymentsEnabled: Boolean) {
    workingInvoiceEditor.updateAutomaticPayments(allowAutoPaymentsEnabled)
  }

  // Compares the recurrence state before the change with the new rule. Only the two transitions
  // between one-time and recurring change other fields; a rule change between two recurring rules,
  // or no rule before and after, updates only the rule.
  private fun handleRecurringResult(recurringOutput: RecurringScheduleWorkflowOutput) {
    val wip = Observables.combineLatest(
      workingInvoiceEditor.workingInvoice(),
      workingRecurrenceRuleEditor.rule().map { it.isPresent },
      workingRelativeServiceDateEditor.serviceDate()
    )
      .firstOrError()

    // The snapshot includes the relative service date, which the recurring-to-one-time path
    // converts into an absolute date.
    wip.subscribe { (invoice: Invoice, wasPreviouslyRecurring, relativeServiceDate) ->
      val rule = rRuleFromOutput(recurringOutput)
      val isNowRecurring = rule != null
      // Reminder configs become instances and automatic payments are turned off. With the feature
      // on and a relative value present, the service date becomes the first sent date plus that
      // many days: a first sent date on the 1st with 14 days gives the 15th. The relative value is
      // then cleared.
      if (wasPreviouslyRecurring && !isNowRecurring) {
        // Onetime
        workingInvoiceEditor.updateAutomaticRemindersInstances(
          invoice.automatic_reminder_config.toInstances()
        )
        updateAllowAutoPayments(false)

        val serviceDateDays = relativeServiceDate.valueOrNull
        // The service date is converted only when a relative value exists and the feature is on;
        // otherwise the relative value stays as it was.
        if (serviceDateDays != null && features.isEnabled(INVOICES_SHOW_SERVICE_DATE)) {
          // Create an absolute service date if it was previously relative.
          val invoiceCreationDate = Invoices.getFirstSentDate(
            editInvoiceContext.currentDisplayDetails,
            invoice,
            currentTime.yearMonthDay()
          )
          val newServiceDate = ProtoDates.addDays(invoiceCreationDate, serviceDateDays)
          workingInvoiceEditor.updateServiceDate(newServiceDate)
          workingRelativeServiceDateEditor.set(null)
        }
      } else if (!wasPreviouslyRecurring && isNowRecurring) {
        // Changing frequency from ONCE to something else
        workingInvoiceEditor.updateAutomaticRemindersConfig(
          invoice.payment_request.last().reminders.toConfigs()
        )

        // Reminder configs are taken from the last payment request, which must exist or last()
        // throws. With the feature on, an absolute service date becomes its day count from the
        // first sent date, for example 7 for the 8th against the 1st, and the absolute date is
        // cleared.
        val serviceDate = invoice.service_date
        if (serviceDate != null && features.isEnabled(INVOICES_SHOW_SERVICE_DATE)) {
          // We set a relative service date.
          val invoiceCreationDate = Invoices.getFirstSentDate(
            editInvoiceContext.currentDisplayDetails,
            invoice,
            currentTime.yearMonthDay()
          )
          val relativeServiceDateDays = ProtoDates.countDaysBetweenAsUTC(
            invoiceCreationDate,
            serviceDate
          ).toInt()
          workingRelativeServiceDateEditor.set(relativeServiceDateDays)
          workingInvoiceEditor.updateServiceDate(null)
        }
      }

      // Update the rule last.
      workingRecurrenceRuleEditor.set(rule)
    }.addTo(disposables)
  }

  // The selected date is written as the invoice's scheduled date.
  private fun handleScheduledDateResult(scheduledDateResult: ScheduledDateResult) {
    val newScheduledDate = selectedDateFromOutput(scheduledDateResult.result)
    workingInvoiceEditor.updateScheduledAt(newScheduledDate)
  }

  // A null selection leaves the due date unchanged. Otherwise the new due date is stored together
  // with the first sent date derived from display details, the invoice and today.
  private fun handleDueDateResult(dueDateResult: DueDateResult) {
    val wip = workingInvoiceEditor.workingInvoice()

    wip.firstOrError().subscribe { invoice: Invoice ->
      val newDueDate = selectedDateFromOutput(dueDateResult.result)
      val firstSendDate = Invoices.getFirstSentDate(
        editInvoiceContext.currentDisplayDetails,
        invoice,
        currentTime.yearMonthDay()
      )

      newDueDate?.let {
        workingInvoiceEditor.updateDueDate(it, firstSendDate)
      }
    }.addTo(disposables)
  }

  // The chooser's selected date is written directly as the invoice's service date.
  private fun handleServiceDateResult(serviceDateResult: ServiceDateResult) {
    workingInvoiceEditor.updateServiceDate(selectedDateFromOutput(serviceDateResult.result))
  }

  // Stores the service date as a day count from the first sent date rather than as a date:
  // choosing the 8th when the first sent date is the 1st stores 7. A null selection clears the
  // relative value.
  private fun handleRecurringServiceDateResult(
    serviceDateResult: RecurringServiceDateResult
  ) {
    val wip = workingInvoiceEditor.workingInvoice()
    wip.firstOrError().subscribe { invoice: Invoice ->
      val serviceDate = selectedDateFromOutput(serviceDateResult.result)
      var relativeServiceDate: Int? = null
      if (serviceDate != null) {
        val invoiceCreationDate = Invoices.getFirstSentDate(
          editInvoiceContext.currentDisplayDetails,
          invoice,
          currentTime.yearMonthDay()
        )
        relativeServiceDate = ProtoDates.countDaysBetweenAsUTC(
          invoiceCreationDate,
          serviceDate
        ).toInt()
      }
      workingRelativeServiceDateEditor.set(relativeServiceDate)
    }.addTo(disposables)
  }

  // Title, id and message are written only on Saved; any other result keeps the current details.
  private fun handleInvoiceDetailsResult(detailsWorkflowResult: EditInvoiceDetailsResult) {
    if (detailsWorkflowResult is EditInvoiceDetailsResult.Saved) {
      val invoiceDetailsInfo: EditInvoiceDetailsInfo = detailsWorkflowResult.invoiceDetailsInfo
      workingInvoiceEditor.updateInvoiceTitle(invoiceDetailsInfo.title)
      workingInvoiceEditor.updateInvoiceId(invoiceDetailsInfo.id)
      workingInvoiceEditor.updateInvoiceMessage(invoiceDetailsInfo.message)
    }
  }

  // isConfig decides how the whole list is cast, so every reminder in it must be of that one kind,
  // or the cast throws ClassCastException.
  private fun handleAutomaticRemindersOutput(output: AutomaticRemindersOutput) {
    if (output.isConfig) {
      workingInvoiceEditor.updateAutomaticRemindersConfig(
        output.reminders.map { reminder ->
          (reminder as InvoiceReminder.Config).toProto()
        }
      )
    } else {
      workingInvoiceEditor.updateAutomaticRemindersInstances(
        output.reminders.map { reminder ->
          (reminder as InvoiceReminder.Instance).toProto()
        }
      )
    }
  }

  // Only a Saved result replaces the recipients.
  private fun handleRecipientResults(result: AdditionalRecipientsResult) {
    if (result is AdditionalRecipientsResult.Saved) {
      workingInvoiceEditor.updateRecipients(result.additionalRecipients)
    }
  }

  // An upload adds the file, an update renames it by token and a removal deletes it by token; any
  // other result changes nothing.
  private fun handleAttachmentResult(result: InvoiceAttachmentResult) {
    when (result) {
      is InvoiceAttachmentResult.Uploaded ->
        workingInvoiceEditor.addFileAttachment(result.attachmentMetadata)
      is InvoiceAttachmentResult.Updated ->
        workingInvoiceEditor.updateFileAttachment(result.attachmentToken, result.updatedTitle)
      is InvoiceAttachmentResult.Removed ->
        workingInvoiceEditor.removeFileAttachment(result.attachmentToken)
      else -> Unit
    }
  }

  // Only a Saved result is applied. The invoice snapshot is taken before setPaymentRequests, so
  // the delivery method and empty-config checks below see the invoice as it was before the new
  // requests.
  private fun handlePaymentScheduleResult(result: EditPaymentScheduleResult) {
    if (result is EditPaymentScheduleResult.Saved) {
      val wip = workingInvoiceEditor.workingInvoice()
      // Uses the reminders of the first payment request in the default template. Without a default
      // template, or if it has no payment requests, this throws.
      val defaultTemplateReminders = invoiceUnitCache.invoiceTemplates().map {
        it.getDefault()!!.payment_requests.first().reminders
      }
      Observables.combineLatest(wip, defaultTemplateReminders).firstOrError()
        .subscribe { (invoice, defaultReminders) ->
          val paymentRequests = result.paymentRequests
          // The restore of default reminders below applies only while
          // INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS is off.
          workingInvoiceEditor.setPaymentRequests(paymentRequests)

          // With multiple payment requests on an emailed invoice, restore the default automatic
          // reminders unless there is already a configuration.
          if (!features.isEnabled(INVOICES_SHOW_PAYMENT_SCHEDULE_REMINDERS) &&
            paymentRequests.size > 1 && Invoices.isDeliveryMethodEmail(invoice) &&
            invoice.automatic_reminder_config.isEmpty()
          ) {
            workingInvoiceEditor.updateAutomaticRemindersConfig(defaultReminders)
          }
        }
        .addTo(disposables)
    }
  }

  // The accepted tender types from the workflow replace the invoice's list.
  private fun handleEditAcceptedTendersOutput(output: EditAcceptedTendersOutput) {
    workingInvoiceEditor.setAcceptedTenderTypes(output.acceptedTenderTypes)
  }

  // Item selection then reports back through the ItemSelectScreenRunner methods below.
  private fun addLineItem() {
    flow.set(ItemSelectScreen(editInvoiceScopeV2))
  }

  // Only a successful save in checkout returns to the buyer flow, marked as a draft; a failed save
  // in checkout and every save outside checkout go to the confirmation screen.
  private fun goToSaveDraftConfirmation(response: SaveDraftResponse) {
    if (response.isSuccess && inCheckout) {
      // Allow invoice to re-enter buyer checkout.
      launchBuyerFlow(response.invoice, true)
    } else {
      goToSaveDraftInEdit(response)
    }
  }

  // Starts as false so the screen data streams can emit before any request runs; each request sets
  // it true on subscribe and false after it terminates.
  private val busy = BehaviorRelay.createDefault(false)

  // Has no default, so the confirmation screen emits nothing until a save, send, delete or
  // setup-dialog path supplies data or onLoad restores it.
  private val confirmationScreenData: BehaviorRelay<EditInvoiceV2ConfirmationScreen.ScreenData> =
    BehaviorRelay.create()

  // Filled just before the setup payments dialog is shown, so the dialog reads the prompt that
  // matches its key.
  private val setupGuideDialogScreenData: BehaviorRelay<SetupPaymentsDialog.ScreenData> =
    BehaviorRelay.create()

  // The action is logged before the request. The presence of a rule decides between deleting a
  // series and deleting a single draft. Whatever the response, the factory turns it into
  // confirmation data and the confirmation screen is shown.
  private fun deleteDraft() {
    analytics.logAction(INVOICES_APPLET_DELETE_INVOICE)
    Observables.combineLatest(
        workingInvoiceEditor.workingInvoice()
            .map { it.id_pair },
        workingRecurrenceRuleEditor.rule()
    )
        .firstOrError()
        .flatMap { (idPair, recurrenceRule) ->
          editInvoiceV2ServiceHelper.deleteDraft(
              recurrenceRule.isPresent,
              idPair
          )
              .doOnSubscribe { busy.accept(true) }
              .doAfterTerminate { busy.accept(false) }
        }
        .subscribe { response ->
          confirmationScreenData.accept(
              confirmationScreenDataFactory.fromDeleteDraftResponse(response)
          )
          flow.set(
              EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2)
          )
        }
        .addTo(disposables)
  }

  // An account that cannot yet accept cards gets the setup payments prompt, keyed SEND_INVOICE,
  // instead of sending. The dialog data is accepted before the dialog is set, and the view event
  // goes to both analytics and the CDP logger.
  override fun onSendInvoiceClicked() {
    if (shouldCompleteOnboardingSetUp()) {
      val setupGuideDialogScreenData =
        setupGuideDialogScreenDataFactory.forSetupPaymentsPromptWhenSendingInvoice(
            SetupPaymentsDialogKey.SEND_INVOICE
        )
      this.setupGuideDialogScreenData.accept(setupGuideDialogScreenData)
      flow.set(SetupPaymentsDialog(editInvoiceScopeV2))
      analytics.logEvent(ViewPromptIDV)
      invoicesCdpLogger.logInvoicesViewEvent(ViewPromptIDV)
    } else {
      sendInvoice()
    }
  }

  // The send workflow receives a scrubbed copy, with the rule and relative service date. The
  // working invoice is replaced only when the workflow reports Sent.
  fun sendInvoice() {
    Observables.combineLatest(
        workingInvoiceEditor.workingInvoice(),
        workingRecurrenceRuleEditor.rule(),
        workingRelativeServiceDateEditor.serviceDate()
    )
        .firstOrError()
        .subscribe { (invoice, recurrenceRule, relativeServiceDate) ->
          val invoiceForSend = invoicePreparer.prepareForSendOrSave(
            invoice,
            recurrenceRule.isPresent
          )
          editInvoiceWorkflowRunner.startSendInvoice(
              SendInvoiceProps(
                  invoiceForSend,
                  editInvoiceContext,
                  recurrenceRule.valueOrNull,
                  relativeServiceDate.valueOrNull
              )
          )
        }
        .addTo(disposables)
  }

  // An unchanged invoice closes at once; any difference from the initial invoice, ignoring cart
  // feature details, asks for confirmation first.
  override fun confirmCloseScreen() {
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          if (!invoice.isInitialInvoice()) {
            editInvoiceWorkflowRunner.startExitConfirmation()
          } else {
            closeScreen()
          }
        }
        .addTo(disposables)
  }

  // In checkout, the transaction's payment is dropped as a human-initiated cancel before leaving,
  // so no unfinished invoice tender stays on the transaction. The close event flag is true for
  // every context that is not new.
  private fun closeScreen() {
    if (inCheckout) {
      transaction.dropPayment(
          CANCEL_BILL_HUMAN_INITIATED,
          "EditInvoiceScopeRunnerV2#closeScreen"
      )
    }
    val closeEvent = CloseInvoiceCreationSheet(!editInvoiceContext.isNew)
    analytics.logEvent(closeEvent)
    invoicesCdpLogger.logInvoicesClickEvent(closeEvent)

    flow.goBack()
  }

  override fun confirmationScreenData(): Observable<EditInvoiceV2ConfirmationScreen.ScreenData> =
      confirmationScreenData

  // After a failure, going back returns to the screen the confirmation was shown over; after a
  // success, the applet runner leaves the editing flow.
  override fun goBackFromConfirmationScreen(success: Boolean) {
    if (!success) {
      flow.goBack()
      return
    }

    invoicesAppletRunner.exitInvoiceConfirmation()
  }

  // previewUrl starts with an empty value, so this screen emits without waiting for the first
  // preview request; busy reflects any request currently running.
  override fun editInvoice2ScreenData(): Observable<EditInvoice2ScreenData> {
    return Observables.combineLatest(
        workingInvoiceEditor.workingInvoice(),
        workingRecurrenceRuleEditor.rule(),
        previewUrl(),
        busy
    )
        .map { (invoice, recurrenceRule, optionalUrl, inProgress) ->
          editInvoice2ScreenDataFactory.create(
              invoice,
              recurrenceRule.isPresent,
              editInvoiceContext,
              inProgress,
              optionalUrl.valueOrNull
          )
        }
  }

  override fun goBackFrom2Screen() {
    goBackToEditInvoice1Screen()
  }

  // The server id identifies the link that is copied, and both ids go into the analytics event.
  override fun copyLink() {
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          invoiceUrlHelper.copyUrlToClipboard(invoice.id_pair.server_id, SINGLE_INVOICE)
          analytics.logAction(INVOICES_APPLET_COPY_LINK)
          val copyLinkEvent =
            InvoicesCopyShareLink(invoice.id_pair.server_id, invoice.id_pair.client_id)
          analytics.logEvent(copyLinkEvent)
          invoicesCdpLogger.logInvoicesClickEvent(copyLinkEvent)
        }
        .addTo(disposables)
  }

  // Logs the share action and event, then launches the share sheet for the invoice's ids and payer
  // email.
  override fun moreOptionsPressed() {
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .subscribe { invoice ->
          analytics.logAction(INVOICES_APPLET_SHARE_LINK)
          val shareEvent = ShareInvoice(invoice.id_pair.server_id)
          analytics.logEvent(shareEvent)
          invoicesCdpLogger.logInvoicesClickEvent(shareEvent)
          invoiceShareUrlLauncher.shareUrl(
              invoice.id_pair,
              invoice.payer.buyer_email,
              SINGLE_INVOICE
          )
        }
        .addTo(disposables)
  }

  // Sets the first screen's key rather than popping, so it serves as the return point from any
  // depth of child screens.
  fun goBackToEditInvoice1Screen() {
    flow.set(EditInvoice1Screen(editInvoiceScopeV2))
  }

  private fun goBackToEditInvoice2Screen(updatePreview: Boolean) {
    flow.set(
        EditInvoice2Screen(editInvoiceScopeV2)
    )
  }

  override fun goBackFromOverflowDialog() {
    flow.goBackFrom(EditInvoiceOverflowDialog::class.java)
  }

  // The overflow dialog's content depends only on the edit context.
  override fun overflowDialogScreenData(): Observable<EditInvoiceOverflowDialogData> {
    return editInvoiceOverflowDialogDataFactory.create(editInvoiceContext)
  }

  // Refetches instruments for the payer on every working invoice emission; switchMapSingle drops
  // an in-flight fetch when the invoice changes. The NoResponse start lets the first screen's data
  // emit before any fetch finishes.
  private fun instruments(): Observable<InstrumentsResponse> {
    return workingInvoiceEditor.workingInvoice().switchMapSingle { invoice: Invoice ->
      instrumentsStore.instruments(invoice.payer?.contact_token)
          .doOnSubscribe { busy.accept(true) }
          .doAfterTerminate { busy.accept(false) }
    }.startWith(InstrumentsResponse.NoResponse)
  }

  // Validation runs on the current snapshot before leaving the first screen. A valid invoice opens
  // the second screen, an invalid one shows its message, and any other ValidationResult throws.
  override fun goToEditInvoice2Screen() {
    workingInvoiceEditor.workingInvoice()
        .firstOrError()
        .map { invoice -> invoiceValidator.validate(invoice) }
        .subscribe { validationResult ->
          when (validationResult) {
            is ValidationResult.Valid -> flow.set(EditInvoice2Screen(editInvoiceScopeV2))
            is ValidationResult.InvalidWithMessage -> goToValidationErrorDialog(validationResult)
            else ->
              error("Can't handle validation error case: $validationResult")
          }
        }
        .addTo(disposables)
  }

  // The keypad is labelled with the add string and reports the price back as ItemPriceEntered,
  // which onEnterScope handles.
  override fun startEditingItemVariablePrice(
    workingItem: WorkingItem,
    parentPath: RegisterTreeKey /* Unused, here for interface */
  ) {
    keypadRunner.setupToEditItemVariablePrice(
        workingItem, res.getString(com.squareup.configure.item.R.string.add)
    )
    flow.set(KeypadEntryScreen(editInvoiceScopeV2))
  }

  // The new history pushes the detail screen and, when requested, a price screen above it, so
  // backing out of the price screen lands on the item details. The price screen takes the detail
  // screen's parent key.
  override fun startEditingItemWithModifiers(
    workingItem: WorkingItem,
    showPriceScreenFirst: Boolean,
    parentPath: RegisterTreeKey
  ) {
    keypadRunner.setupToEditItem(workingItem)
    flow.set(
        CalculatedKey { history ->
          val configureItemDetailScreen =
            InvoiceConfigureItemDetailScreen(parentPath, workingItem)

          val builder = history.buildUpon()
          builder.push(configureItemDetailScreen)
          if (showPriceScreenFirst) {
            builder.push(ConfigureItemPriceScreen(configureItemDetailScreen.parentKey))
          }

          Command.setHistory(builder.build(), Direction.FORWARD)
        }
    )
  }

  // pos is the item's position in the order, as passed on from line item click events.
  override fun startEditingOrder(pos: Int) {
    flow.set(InvoiceConfigureItemDetailScreen(editInvoiceScopeV2, pos))
  }

  // The keypad reports the amount back as DiscountAmountEntered, which adds it to the cart and
  // returns to the first screen.
  override fun startEditingDiscount(
    workingDiscount: WorkingDiscount,
    info: KeypadEntryScreen.KeypadInfo,
    parentPath: RegisterTreeKey /* Unused, here for interface */
  ) {
    keypadRunner.setupToEditDiscount(workingDiscount, info)
    flow.set(KeypadEntryScreen(editInvoiceScopeV2))
  }

  // Cancelling a working item goes back to item selection. Otherwise the order is checked once:
  // with an uninteresting item pending, the user goes back to item selection, and with none, back
  // to the first screen.
  fun cancelConfigureItemCard(isWorkingItem: Boolean) {
    if (isWorkingItem) {
      flow.set(ItemSelectScreen(editInvoiceScopeV2))
    } else {
      workingOrderEditor.workingOrder().firstOrError().subscribe { order: Order ->
        if (order.peekUninterestingItem() != null) {
          // Return to item selection and drop the pending uninteresting item
          flow.set(ItemSelectScreen(editInvoiceScopeV2))
          workingOrderEditor.popUninterestingItem()
        } else {
          goBackFromItemSelect()
        }
      }.addTo(disposables)
    }
  }

  override fun goBackFromItemSelect() {
    goBackToEditInvoice1Screen()
  }

  // Its actions come back as simple events with overflow dialog keys.
  override fun showOverflowDialog() {
    flow.set(EditInvoiceOverflowDialog(editInvoiceScopeV2))
  }

  // The banner manager gets the first look at every event; an event it handles is not routed any
  // further.
  override fun onEvent(event: InvoiceSectionViewEvent) {
    val isHandledByBanner = editInvoiceBannerManager.handle(event)
    if (isHandledByBanner) return

    when (event) {
      is InvoiceSectionViewEvent.Simple -> handleSimpleEvent(event)
      is InvoiceSectionViewEvent.ToggleClicked -> handleToggleEvent(event)
      is InvoiceSectionViewEvent.AttachmentClicked -> handleAttachmentRowClicked(event)
      is InvoiceSectionViewEvent.LineItemClicked -> handleLineItemClicked(event)
      is InvoiceSectionViewEvent.SurchargeLineItemClicked -> handleSurchargeLineItemClicked(event)
      is InvoiceSectionViewEvent.CustomFieldClicked -> handleCustomFieldClicked(event)
      else -> Unit
    }
  }

  // Setup is required whenever the onboarding settings report that the account does not accept
  // cards.
  private fun shouldCompleteOnboardingSetUp(): Boolean {
    return !accountStatusSettings.onboardingSettings.acceptsCards()
  }

  // For SAVE_DRAFT the draft was already saved before the dialog appeared, so the user goes
  // straight to onboarding. For SEND_INVOICE the invoice is saved as a draft first: onboarding
  // starts only after a successful save, and a failed save shows its confirmation. Any other key
  // does nothing.
  override fun onSetupPaymentsDialogPrimaryClicked(key: Any) {
    if (key == SetupPaymentsDialogKey.SAVE_DRAFT) {
      analytics.logEvent(SetupPaymentDialogSetupPaymentTapped("Save Invoice"))
      val tapSetupPayments = InvoicesPromptIDVTapSetupPayments("Save Invoice")
      analytics.logEvent(tapSetupPayments)
      invoicesCdpLogger.logInvoicesClickEvent(tapSetupPayments)

      // start onboarding flow
      onboardingDiverter.maybeDivertToOnboarding(OnboardingStarter.ActivationLaunchMode.RESTART)
    } else if (key == SetupPaymentsDialogKey.SEND_INVOICE) {
      analytics.logEvent(SetupPaymentDialogSetupPaymentTapped("Send Invoice"))
      val tapSetupPayments = InvoicesPromptIDVTapSetupPayments("Send Invoice")
      analytics.logEvent(tapSetupPayments)
      invoicesCdpLogger.logInvoicesClickEvent(tapSetupPayments)

      saveDraftSingle()
          .subscribe { saveDraftResponse ->
            if (saveDraftResponse.isSuccess) {
              // start onboarding flow
              onboardingDiverter.maybeDivertToOnboarding(
                  OnboardingStarter.ActivationLaunchMode.RESTART
              )
            } else {
              goToSaveDraftConfirmation(saveDraftResponse)
            }
          }.addTo(disposables)
    }
  }

  // For SAVE_DRAFT the save already succeeded, so success confirmation data is created directly
  // and the confirmation screen shown. For SEND_INVOICE only the taps are logged and no navigation
  // happens here.
  override fun onSetupPaymentsDialogSecondaryClicked(key: Any) {
    if (key == SetupPaymentsDialogKey.SAVE_DRAFT) {
      analytics.logEvent(SetupPaymentDialogLaterTapped("Save Invoice"))
      val tapLater = InvoicesPromptIDVTapLater("Save Invoice")
      analytics.logEvent(tapLater)
      invoicesCdpLogger.logInvoicesClickEvent(tapLater)
      confirmationScreenData.accept(confirmationScreenDataFactory.createSaveDraftSuccess())
      flow.set(EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2))
    } else if (key == SetupPaymentsDialogKey.SEND_INVOICE) {
      analytics.logEvent(SetupPaymentDialogLaterTapped("Send Invoice"))

      val tapLater = InvoicesPromptIDVTapLater("Send Invoice")
      analytics.logEvent(tapLater)
      invoicesCdpLogger.logInvoicesClickEvent(tapLater)
    }
  }

  // Overflow dialog saves and this runner callback both reach the same saveDraft.
  override fun onSaveDraftClicked() {
    saveDraft()
  }

  // Emits the most recent prompt accepted by onSendInvoiceClicked or saveDraft.
  override fun setupPaymentsDialogScreenData(): Observable<SetupPaymentsDialog.ScreenData> {
    return setupGuideDialogScreenData
  }

  override fun goBackFromSetupPaymentsDialog() {
    flow.goBackFrom(SetupPaymentsDialog::class.java)
  }

  // The draft is always saved first. The setup payments prompt follows only when the save
  // succeeded and the account still needs setup; otherwise the response goes to the buyer flow or
  // the confirmation screen.
  fun saveDraft() {
    analytics.logAction(RegisterActionName.INVOICES_APPLET_SAVE)
    saveDraftSingle()
        .subscribe { saveDraftResponse ->
          if (shouldCompleteOnboardingSetUp() && saveDraftResponse.isSuccess) {
            val setupGuideDialogScreenData =
              setupGuideDialogScreenDataFactory.forSetupPaymentsReminder(
                  key =
                  SetupPaymentsDialogKey.SAVE_DRAFT
              )
            this.setupGuideDialogScreenData.accept(setupGuideDialogScreenData)

            flow.set(SetupPaymentsDialog(editInvoiceScopeV2))
            analytics.logEvent(ViewPromptIDV)
            invoicesCdpLogger.logInvoicesViewEvent(ViewPromptIDV)
          } else {
            goToSaveDraftConfirmation(saveDraftResponse)
          }
        }.addTo(disposables)
  }

  // Identifies which action raised the setup payments dialog; the dialog hands it back in the
  // primary and secondary click callbacks, which compare it to decide what to do.
  enum class SetupPaymentsDialogKey {
    SAVE_DRAFT, SEND_INVOICE
  }

}
