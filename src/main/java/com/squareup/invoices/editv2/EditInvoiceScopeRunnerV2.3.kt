package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.configure.item.ConfigureItemPriceScreen
import com.squareup.configure.item.InvoiceConfigureItemDetailScreen
import com.squareup.configure.item.WorkingDiscount
import com.squareup.configure.item.WorkingItem
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.Flows
import com.squareup.dagger.SingleIn
import com.squareup.features.invoices.widgets.InvoiceSectionViewEvent
import com.squareup.invoices.analytics.InvoicesCdpLogger
import com.squareup.invoices.analytics.InvoicesPromptIDVTapLater
import com.squareup.invoices.analytics.InvoicesPromptIDVTapSetupPayments
import com.squareup.invoices.analytics.SetupPaymentDialogLaterTapped
import com.squareup.invoices.analytics.SetupPaymentDialogSetupPaymentTapped
import com.squareup.invoices.analytics.ViewPromptIDV
import com.squareup.invoices.edit.items.ItemSelectScreen
import com.squareup.invoices.edit.items.ItemSelectScreenRunner
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreen
import com.squareup.invoices.editv2.confirmation.EditInvoiceV2ConfirmationScreenDataFactory
import com.squareup.invoices.editv2.firstscreen.EditInvoice1Screen
import com.squareup.invoices.editv2.firstscreen.EditInvoiceBannerManager
import com.squareup.invoices.editv2.instruments.EditInvoiceInstrumentsStore
import com.squareup.invoices.editv2.instruments.InstrumentsResponse
import com.squareup.invoices.editv2.overflow.EditInvoiceOverflowDialog
import com.squareup.invoices.editv2.secondscreen.EditInvoice2Screen
import com.squareup.invoices.editv2.validation.InvoiceValidator
import com.squareup.invoices.editv2.validation.ValidationResult
import com.squareup.invoices.keypad.InvoiceKeypadRunner
import com.squareup.invoices.order.WorkingOrderEditor
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.onboarding.OnboardingStarter
import com.squareup.orderentry.KeypadEntryScreen
import com.squareup.payment.Order
import com.squareup.protos.client.invoice.Invoice
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.setupguide.SetupPaymentsDialog
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Res
import com.squareup.util.addTo
import flow.Direction
import flow.Flow
import flow.History
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.bundler.Bundler

@SingleIn(EditInvoiceScopeV2::class)
class EditInvoiceScopeRunnerV2 @Inject constructor(
  private val flow: Flow,
  private val workingOrderEditor: WorkingOrderEditor,
  private val res: Res,
  private val keypadRunner: InvoiceKeypadRunner,
  private val invoiceValidator: InvoiceValidator,
  private val analytics: Analytics,
  private val onboardingDiverter: OnboardingDiverter,
  private val accountStatusSettings: AccountStatusSettings,
  private val editInvoiceBannerManager: EditInvoiceBannerManager,
  private val invoicesCdpLogger: InvoicesCdpLogger,
  private val setupGuideDialogScreenDataFactory: SetupPaymentsDialog.ScreenData.Factory,
  internal val workingInvoiceEditor: WorkingInvoiceEditor,
  private val confirmationScreenDataFactory: EditInvoiceV2ConfirmationScreenDataFactory,
  internal val instrumentsStore: EditInvoiceInstrumentsStore
) : Bundler, EditInvoice1Screen.Runner, EditInvoice2Screen.Runner, ItemSelectScreenRunner,
  EditInvoiceV2ConfirmationScreen.Runner, EditInvoiceOverflowDialog.Runner,
  SetupPaymentsDialog.Runner {

  /**
   * Must be assigned before any navigation method runs, because every screen key here is built
   * from it and an unassigned lateinit read throws.
   */
  private lateinit var editInvoiceScopeV2: EditInvoiceScopeV2
  internal val disposables = CompositeDisposable()
  /**
   * BehaviorRelay replays the latest value to new subscribers, so a screen that subscribes after a
   * change still gets the current value.
   */
  private val busy = BehaviorRelay.create<Boolean>()
  private val confirmationScreenData =
    BehaviorRelay.create<EditInvoiceV2ConfirmationScreen.ScreenData>()
  private val setupGuideDialogScreenData = BehaviorRelay.create<SetupPaymentsDialog.ScreenData>()

  private fun instruments(): Observable<InstrumentsResponse> {
    // Switching on each new working invoice drops the previous payer's instruments request, so
    // only the latest payer's result is emitted. NoResponse is emitted first so subscribers get a
    // value before any request finishes. busy is true while a request runs.
    return workingInvoiceEditor.workingInvoice().switchMapSingle { invoice: Invoice ->
      instrumentsStore.instruments(invoice.payer?.contact_token)
          .doOnSubscribe { busy.accept(true) }
          .doAfterTerminate { busy.accept(false) }
    }.startWith(InstrumentsResponse.NoResponse)
  }

  override fun goToEditInvoice2Screen() {
    // Validates a single snapshot of the current invoice and does not keep listening. Any result
    // other than Valid or InvalidWithMessage throws.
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

  override fun startEditingItemVariablePrice(
    workingItem: WorkingItem,
    parentPath: RegisterTreeKey /* Unused, here for interface */
  ) {
    keypadRunner.setupToEditItemVariablePrice(
        workingItem, res.getString(com.squareup.configure.item.R.string.add)
    )
    flow.set(KeypadEntryScreen(editInvoiceScopeV2))
  }

  override fun startEditingItemWithModifiers(
    workingItem: WorkingItem,
    showPriceScreenFirst: Boolean,
    parentPath: RegisterTreeKey
  ) {
    keypadRunner.setupToEditItem(workingItem)
    // Builds on the current history. The detail screen is pushed first and the price screen on top
    // of it, so the price screen shows first and going back lands on the detail screen.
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

  override fun startEditingOrder(pos: Int) {
    flow.set(InvoiceConfigureItemDetailScreen(editInvoiceScopeV2, pos))
  }

  override fun startEditingDiscount(
    workingDiscount: WorkingDiscount,
    info: KeypadEntryScreen.KeypadInfo,
    parentPath: RegisterTreeKey /* Unused, here for interface */
  ) {
    keypadRunner.setupToEditDiscount(workingDiscount, info)
    flow.set(KeypadEntryScreen(editInvoiceScopeV2))
  }

  fun cancelConfigureItemCard(isWorkingItem: Boolean) {
    if (isWorkingItem) {
      flow.set(ItemSelectScreen(editInvoiceScopeV2))
    } else {
      // Reads the current order once. A pending uninteresting item means the card was opened for
      // it, so it is dropped and item selection is shown again.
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

  override fun showOverflowDialog() {
    flow.set(EditInvoiceOverflowDialog(editInvoiceScopeV2))
  }

  override fun onEvent(event: InvoiceSectionViewEvent) {
    // The banner manager sees every event first. An event it handles never reaches the handlers
    // below.
    val isHandledByBanner = editInvoiceBannerManager.handle(event)
    if (isHandledByBanner) return

    when (event) {
      is InvoiceSectionViewEvent.Simple -> handleSimpleEvent(event)
      is InvoiceSectionViewEvent.ToggleClicked -> handleToggleEvent(event)
      is InvoiceSectionViewEvent.AttachmentClicked -> handleAttachmentRowClicked(event)
      is InvoiceSectionViewEvent.LineItemClicked -> handleLineItemClicked(event)
      is InvoiceSectionViewEvent.SurchargeLineItemClicked -> handleSurchargeLineItemClicked(event)
      is InvoiceSectionViewEvent.CustomFieldClicked -> handleCustomFieldClicked(event)
    }
  }

  private fun shouldCompleteOnboardingSetUp(): Boolean {
    // Onboarding counts as unfinished while the account cannot accept cards.
    return !accountStatusSettings.onboardingSettings.acceptsCards()
  }

  override fun onSetupPaymentsDialogPrimaryClicked(key: Any) {
    // SAVE_DRAFT only reaches this dialog after a successful save in saveDraft(), so onboarding
    // starts without saving again.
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

      // For SEND_INVOICE the draft is saved first. Onboarding starts only if the save succeeds;
      // otherwise the confirmation screen shows the failed response.
      saveDraftSingle()
          .subscribe { saveDraftResponse ->
            if (saveDraftResponse.isSuccess()) {
              // start onboarding flow
              onboardingDiverter.maybeDivertToOnboarding(
                  OnboardingStarter.ActivationLaunchMode.RESTART
              )
            } else {
              goToSaveDraftConfirmation(saveDraftResponse)
            }
          }
    }
  }

  override fun onSetupPaymentsDialogSecondaryClicked(key: Any) {
    if (key == SetupPaymentsDialogKey.SAVE_DRAFT) {
      analytics.logEvent(SetupPaymentDialogLaterTapped("Save Invoice"))
      val tapLater = InvoicesPromptIDVTapLater("Save Invoice")
      analytics.logEvent(tapLater)
      invoicesCdpLogger.logInvoicesClickEvent(tapLater)
      // The draft was already saved, so choosing later shows the save-draft success confirmation.
      // The data is pushed before the screen is set so the screen finds it on subscribe.
      confirmationScreenData.accept(confirmationScreenDataFactory.createSaveDraftSuccess())
      flow.set(EditInvoiceV2ConfirmationScreen(editInvoiceScopeV2))
    } else if (key == SetupPaymentsDialogKey.SEND_INVOICE) {
      // For SEND_INVOICE, choosing later only logs and does not navigate.
      analytics.logEvent(SetupPaymentDialogLaterTapped("Send Invoice"))

      val tapLater = InvoicesPromptIDVTapLater("Send Invoice")
      analytics.logEvent(tapLater)
      invoicesCdpLogger.logInvoicesClickEvent(tapLater)
    }
  }

  override fun onSaveDraftClicked() {
    saveDraft()
  }

  override fun setupPaymentsDialogScreenData(): Observable<SetupPaymentsDialog.ScreenData> {
    return setupGuideDialogScreenData
  }

  override fun goBackFromSetupPaymentsDialog() {
    // Leaves the setup-payments dialog by going back from that dialog's screen type.
    Flows.goBackFrom(flow, SetupPaymentsDialog::class.java)
  }

  fun saveDraft() {
    analytics.logAction(RegisterActionName.INVOICES_APPLET_SAVE)
    saveDraftSingle()
        .subscribe { saveDraftResponse ->
          if (shouldCompleteOnboardingSetUp() && saveDraftResponse.isSuccess()) {
            val setupGuideDialogScreenData =
              setupGuideDialogScreenDataFactory.forSetupPaymentsReminder(
                  setupPaymentsDialogKey =
                  SetupPaymentsDialogKey.SAVE_DRAFT
              )
            // The relay is filled before navigating, so the dialog reads this data from the
            // relay's latest value when it subscribes.
            this.setupGuideDialogScreenData.accept(setupGuideDialogScreenData)

            flow.set(SetupPaymentsDialog(editInvoiceScopeV2))
            analytics.logEvent(ViewPromptIDV)
            invoicesCdpLogger.logInvoicesViewEvent(ViewPromptIDV)
          } else {
            goToSaveDraftConfirmation(saveDraftResponse)
          }
        }.addTo(disposables)
  }

  /**
   * Passed into the setup-payments dialog and handed back on clicks, so the handlers know whether
   * the dialog came from saving a draft or from sending.
   */
  enum class SetupPaymentsDialogKey {
    SAVE_DRAFT, SEND_INVOICE
  }
}
