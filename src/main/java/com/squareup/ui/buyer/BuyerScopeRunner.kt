/*
 * Runs the buyer-facing part of checkout while a BuyerScope is active: onEnterScope starts
 * subscriptions to taps, container history, auto-capture events, workflow results and receipt
 * helper signals, and onExitScope undoes them. Results from the buyer flow workflow runner enter
 * handleWorkflowResult and go to per-result handlers, which pick the next screen and either set it
 * on Flow or start another workflow. Most forward navigation passes through goTo or setHistory,
 * which first ask completeBuyerFlowForFastCheckout whether the receipt can be skipped; if so,
 * completeBuyerFlow and navigateFromBuyerFlow end the flow instead of showing the screen. Shared
 * mutable state includes currentHistory, receiptSelectionMade, ignoreReceiptAutomaticExit and the
 * auto-capture subscription, which is live only between a finished traversal and the next history
 * change. buyerPath is set at the start of onEnterScope, and the navigation methods read it.
 */
package com.squareup.ui.buyer

import androidx.core.util.Preconditions.checkNotNull
import com.squareup.IsReaderSdkApp
import com.squareup.analytics.Analytics
import com.squareup.api.ApiTransactionController
import com.squareup.autocapture.AutoCaptureControl
import com.squareup.autocapture.PerformAutoCapture
import com.squareup.badbus.BadBus
import com.squareup.buyer.language.BuyerLanguageSelectionBootstrapScreen
import com.squareup.buyer.language.BuyerLocaleOverride
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.checkout.sideeffects.CheckoutFlowSideEffects
import com.squareup.checkoutflow.PaymentProcessingEventSink
import com.squareup.checkoutflow.analytics.CheckoutCartMismatchAnalytics.CheckoutCartMismatchEvent
import com.squareup.checkoutflow.analytics.CheckoutInformationEventLogger
import com.squareup.checkoutflow.analytics.CheckoutflowAnalytics
import com.squareup.checkoutflow.core.signature.SignatureScreen
import com.squareup.checkoutflow.core.tip.TipScreen
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelection.DigitalReceipt.DigitalDestination.EmailDestination
import com.squareup.checkoutflow.receipt.ReceiptResult.ReceiptSelectionType
import com.squareup.container.ContainerTreeKey
import com.squareup.container.goFromTo
import com.squareup.container.popLastScreen
import com.squareup.container.popWhile
import com.squareup.container.WorkflowTreeKey
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings
import com.squareup.dagger.SingleIn
import com.squareup.invoicesappletapi.InvoicesAppletRunner
import com.squareup.logging.RemoteLog
import com.squareup.loyalty.enrollment.LoyaltyEnrollmentProps
import com.squareup.messagebar.v2.MessageBarController
import com.squareup.mortar.MortarScopes
import com.squareup.navigationbar.legacy.HideNavigationBarScopeRunnerFactory
import com.squareup.notifications.AutoCaptureNotifier
import com.squareup.payment.AutoVoid
import com.squareup.payment.BillPayment
import com.squareup.payment.CompletedBillPayment
import com.squareup.payment.Payment
import com.squareup.payment.PaymentReceipt
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.payment.tender.SmartCardTender
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.print.payload.PaymentReceiptPayloadFactory
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_CLIENT_INITIATED_TIMEOUT
import com.squareup.protos.client.bills.CancelBillRequest.CancelBillType.CANCEL_BILL_HUMAN_INITIATED
import com.squareup.protos.client.coupons.Coupon
import com.squareup.separatedprintouts.api.SeparatedPrintoutsInput
import com.squareup.separatedprintouts.api.SeparatedPrintoutsLauncher
import com.squareup.separatedprintouts.print.PaperReceiptType
import com.squareup.statusbar.event.StatusBarEventManager
import com.squareup.tenderpayment.ChangeHudToaster
import com.squareup.ui.NfcProcessor
import com.squareup.ui.SoftInputPresenter
import com.squareup.ui.UserInteraction
import com.squareup.ui.buyer.BuyerScopeInput.RunningLoyaltyEnrollment
import com.squareup.ui.buyer.BuyerScopeInput.RunningStoreAndForwardQuickEnable
import com.squareup.ui.buyer.NavigationResult.LoyaltyEnrollment
import com.squareup.ui.buyer.NavigationResult.NoLoyaltyEnrollment
import com.squareup.ui.buyer.auth.AuthSpinnerScreen
import com.squareup.ui.buyer.auth.EmvApprovedScreen
import com.squareup.ui.buyer.crm.EmailCollectionScreen
import com.squareup.ui.buyer.emv.contactless.PayContactlessScreen
import com.squareup.ui.buyer.emv.retry.RetryEmvTenderScreen
import com.squareup.ui.buyer.invoice.InvoicePaidScreen
import com.squareup.ui.buyer.loyalty.LoyaltyEnrollmentBootstrapScreen
import com.squareup.ui.buyer.partialauth.PartialAuthWarningScreen
import com.squareup.ui.buyer.receipt.ReceiptBootstrapScreen
import com.squareup.ui.buyer.receipt.ReceiptResultHelper
import com.squareup.ui.buyer.receiptlegacy.BuyerFlowReceiptManager
import com.squareup.ui.buyer.receiptlegacy.ReceiptEmailCollectionHelper
import com.squareup.ui.buyer.signature.RefundPolicy
import com.squareup.ui.buyer.signature.RefundPolicyDialogCard
import com.squareup.ui.buyer.signature.SignatureBootstrapScreen
import com.squareup.ui.buyer.ticketname.BuyerOrderTicketNameScreen
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.AddCardClicked
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptExited
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.ReceiptSelectionMade
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.BuyerWorkflowReceiptResult.UpdateCustomerClicked
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.CheckoutCompleteResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.LoyaltyEnrollmentResult
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.SeparatedPrintoutsFinished
import com.squareup.ui.buyer.workflow.BuyerWorkflowResult.StoreAndForwardQuickEnableResult
import com.squareup.ui.crm.flow.CrmScope
import com.squareup.ui.main.PosContainer
import com.squareup.ui.main.nextScreen
import com.squareup.ui.main.TransactionMetrics
import com.squareup.ui.tender.TenderStarter
import com.squareup.util.ForegroundActivityProvider
import com.squareup.util.exhaustive
import com.squareup.util.isRunning
import com.squareup.workflow.pos.SoftInputMode

import dagger.Lazy

import flow.Direction
import flow.Direction.BACKWARD
import flow.Direction.FORWARD
import flow.Flow
import flow.History

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import mortar.MortarScope
import mortar.Scoped

/**
 * SingleIn(BuyerScope) gives one instance per buyer scope; as a Mortar Scoped it gets onEnterScope
 * and onExitScope, which bracket the subscriptions it makes.
 */
@SingleIn(BuyerScope::class)
class BuyerScopeRunner @Inject constructor(
  private val analytics: Analytics,
  private val autoCaptureControl: AutoCaptureControl,
  private val autoCaptureNotifier: AutoCaptureNotifier,
  private val autoVoid: AutoVoid,
  private val transaction: Transaction,
  private val badBus: BadBus,
  private val foregroundActivityProvider: ForegroundActivityProvider,
  private val checkoutInformationEventLogger: CheckoutInformationEventLogger,
  private val userInteraction: UserInteraction,
  private val nfcProcessor: NfcProcessor,
  private val buyerWorkflow: BuyerWorkflow,
  private val mainContainer: PosContainer,
  private val tenderStarter: TenderStarter,
  private val changeHudToaster: ChangeHudToaster,
  private val buyerFacingScreensState: BuyerFacingScreensState,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val tenderInEdit: TenderInEdit,
  private val activeCardReader: ActiveCardReader,
  private val softInput: SoftInputPresenter,
  private val customerManagementSettings: CustomerManagementSettings,
  private val apiTransactionController: ApiTransactionController,
  private val flow: Flow,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  @IsReaderSdkApp private val isReaderSdk: Boolean,
  private val invoicesAppletRunner: InvoicesAppletRunner,
  private val buyerFlowReceiptManager: BuyerFlowReceiptManager,
  private val statusBarEventManager: StatusBarEventManager,
  private val buyerFlowWorkflowRunner: BuyerFlowWorkflowRunner,
  private val transactionMetrics: TransactionMetrics,
  private val buyerLocaleOverride: BuyerLocaleOverride,
  private val receiptEmailCollectionHelper: ReceiptEmailCollectionHelper,
  private val separatedPrintoutsLauncher: SeparatedPrintoutsLauncher,
  private val receiptHelper: Lazy<ReceiptResultHelper>,
  private val paymentProcessingEventSink: PaymentProcessingEventSink,
  private val postReceiptNavigation: PostReceiptNavigation,
  hideNavigationBarScopeRunnerFactory: HideNavigationBarScopeRunnerFactory,
  private val checkoutFlowSideEffects: CheckoutFlowSideEffects,
  private val messageBarController: MessageBarController
) : Scoped {

  // Kept as a field so onEnterScope can register a navigation-bar-hiding runner with the scope it
  // enters.
  private val hideNavigationBarScopeRunnerFactory = hideNavigationBarScopeRunnerFactory

  // Cleared in both completeBuyerFlow and onExitScope; after a clear, the history tracking, locale
  // and receipt helper handlers added in onEnterScope stop for the rest of the scope, while
  // subscriptions bound with disposeOnExit keep running.
  private val disposables = CompositeDisposable()

  /**
   * Keeps only the latest [PerformAutoCapture], so later emitted values overrule earlier ones.
   */
  private val autoCaptureSubject = BehaviorSubject.create<PerformAutoCapture>()
  // Because autoCaptureSubject is a BehaviorSubject, each new subscription made by
  // enableAutoCapture at once receives the last event if it passes PerformAutoCaptureFilter, so an
  // event that arrived while auto-capture was disabled is acted on once it is enabled again.
  private val performAutoCapture: Observable<PerformAutoCapture> =
    autoCaptureSubject.filter(
      PerformAutoCaptureFilter()
    )
  // Non-null exactly while auto-capture is enabled: enableAutoCapture subscribes only when it is
  // null, and disableAutoCapture disposes it and sets it back to null.
  private var autoCaptureDisposable: Disposable? = null

  // Set from the email collection helper's finishing signal and by the trigger in
  // afterReceiptNavigationSetup; while true, automatic exits from the receipt or checkout-complete
  // screen do nothing, while manual exits still proceed.
  private var ignoreReceiptAutomaticExit = false

  // Latches to true the first time a BuyerOrderTicketNameScreen is on top of a buyer history;
  // nothing in this class resets it.
  private var displayedOrderTicketNameScreen = false

  // Starts as UNSET and is set in handleReceiptSelectionMade; the exit, separated printouts and
  // paper receipt type decisions later read it.
  var receiptSelectionMade: ReceiptSelectionType = ReceiptSelectionType.UNSET
    get() = checkNotNull(field)

  /*
   * Completing this ends the fullscreen mode entered in onEnterScope.
   */
  private val enterFullscreenModeUntil = PublishSubject.create<Unit>()

  /** The buyer scope key, set in [onEnterScope]. */
  internal lateinit var buyerPath: BuyerScope
  // Latest container history whose top screen is in BuyerScope; several navigation helpers
  // dereference it with !!, so they need at least one buyer history to have been seen first.
  private var currentHistory: History? = null

  // buyerPath is assigned first because NFC monitoring, workflow handlers and navigation all build
  // screens from it. Subscriptions meant to stop at completeBuyerFlow go into disposables; the
  // bus, foreground, and workflow result subscriptions use disposeOnExit and live until the scope
  // ends.
  override fun onEnterScope(scope: MortarScope) {
    buyerPath = ContainerTreeKey.get(scope) as BuyerScope

    messageBarController.hide()

    // The passcode timer stays disabled until the signal from completeOnExit fires as the scope
    // ends.
    passcodeEmployeeManagement.disableTimer(MortarScopes.completeOnExit(scope))

    // Fullscreen lasts until enterFullscreenModeUntil completes, which happens in onExitScope or
    // in startSeparatedPrintoutsWorkflow; ignoreElements turns the Unit subject into a
    // completion-only signal.
    statusBarEventManager.enterFullscreenMode(enterFullscreenModeUntil.ignoreElements())

    (transaction.asBillPayment() as? BillPayment)?.let {
      // The change HUD is prepared only for a BillPayment that already has a last added tender;
      // the as? cast yields null for any other payment, so nothing is prepared.
      if (it.hasLastAddedTender()) changeHudToaster.prepare(CompletedBillPayment(it))
    }

    val itemClientId = transaction.peekItemClientId()
    // amountDue.amount is force-unwrapped, so entering the scope needs a transaction whose amount
    // due is set.
    val amountDue = transaction.amountDue.amount!!
    checkoutInformationEventLogger.startCheckoutIfHasNot(itemClientId, amountDue)

    // Each user interaction restarts the auto-capture quick timer and records a tap for checkout
    // logging.
    disposables.add(userInteraction.userInteractions.subscribe {
      restartQuickTimer()
      checkoutInformationEventLogger.tap()
    })

    // On each new buyer history: store it in currentHistory, turn auto-capture off before the
    // screen shows (the traversal subscription below turns it back on), and update buyer-facing,
    // payment, ticket-name and keyboard state.
    disposables.add(mainContainer.nextHistory()
        .filter { it.top<ContainerTreeKey>().isInScopeOf(BuyerScope::class.java) }
        .subscribe { history ->
          currentHistory = history

          // Disable auto-capture before showing any screen in buyer flow
          val screen = history.top<ContainerTreeKey>()
          // A screen counts as buyer-facing when its class has RequiresBuyerInteraction or it is a
          // tip or signature screen; for example a TipScreen without the annotation still marks a
          // buyer-facing screen as shown, which later feeds shouldSkipReceiptScreen.
          val skipBuyerInteractionScreen =
            (screen.javaClass.getAnnotation(RequiresBuyerInteraction::class.java) == null &&
                !TipScreen.isTipScreen(screen) && !SignatureScreen.isSignScreen(screen))
          disableAutoCapture()
          checkoutInformationEventLogger.showScreen()
          if (!skipBuyerInteractionScreen) buyerFacingScreensState.buyerFacingScreenShown()

          val isBuyerFlowWorkflowRunning = buyerFlowWorkflowRunner.isWorkflowRunning()

          // Buyer screens need a payment, unless they are PaymentExempt or a workflow screen
          // while the buyer flow workflow is running.
          val isStackReloadWorkflowRunning = isBuyerFlowWorkflowRunning && screen is WorkflowTreeKey

          // This check only logs a remote warning; navigation still goes ahead when a screen that
          // needs a payment finds none.
          if (!screen.isInScopeOf(PaymentExempt::class.java) &&
            !isStackReloadWorkflowRunning &&
            transaction.getPayment() == null
          ) {
            RemoteLog.w(
              IllegalStateException(
                String.format("Screen %s requires a payment (does not implement PaymentExempt).", screen)
              )
            )
          }

          displayedOrderTicketNameScreen = (displayedOrderTicketNameScreen ||
              screen is BuyerOrderTicketNameScreen)
          // Every buyer screen gets the keyboard prepared in RESIZE mode.
          softInput.prepKeyboardForScreen(screen, SoftInputMode.RESIZE)
        })

    // Re-arms auto-capture once traversal to a buyer screen completes; with disableAutoCapture in
    // the history subscription, auto-capture runs only while a buyer screen is fully shown.
    disposables.add(mainContainer.topOfTraversalCompleting()
        .filter { it.isInScopeOf(BuyerScope::class.java) }
        .subscribe {
          enableAutoCapture()
        })

    // Bus events are always pushed into autoCaptureSubject, whether or not auto-capture is
    // enabled; only the enabled subscription acts on them.
    badBus.events(PerformAutoCapture::class.java)
      .subscribe(this::onAutoCapture)
      .also { MortarScopes.disposeOnExit(scope, it) }

    foregroundActivityProvider.isRunning()
      .subscribe { running ->
        if (running) {
          // Restart the quick auth timer whenever the app is running in the foreground.
          restartQuickTimer()
        }
      }
      .also { MortarScopes.disposeOnExit(scope, it) }

    val scopeName = "buyer-scope"
    // Registers a Scoped with this Mortar scope under the fixed name, so it gets the scope's enter
    // and exit callbacks.
    scope.register(hideNavigationBarScopeRunnerFactory.create(scopeName))

    // Keep contactless monitoring running during the buyer flow; onExitScope stops it
    // for single tender payments.
    nfcProcessor.continueMonitoring(buyerPath.toString())

    // Workflow results are handled for the whole scope lifetime, including after
    // completeBuyerFlow, because this subscription is not in disposables.
    buyerFlowWorkflowRunner.onResult()
      .subscribe(this::handleWorkflowResult)
      .also { MortarScopes.disposeOnExit(scope, it) }

    // The buyer's chosen locale goes to the tender being edited if there is one, otherwise to the
    // last added tender of a bill payment; with no tender added yet, return@subscribe skips the
    // update and the locale is not stored here.
    disposables.add(buyerLocaleOverride.localeOverrideFactory().subscribe { factory ->
      if (tenderInEdit.isEditingTender) {
        tenderInEdit.requireBaseTender().setBuyerSelectedLocale(factory.locale)
      } else {
        (transaction.asBillPayment() as? BillPayment)?.let {
          if (!it.hasLastAddedTender()) {
            return@subscribe
          }
          // Reached only after the cast confirmed a BillPayment that has a last added tender, so
          // both require calls have something to return.
          transaction.requireBillPayment().requireLastAddedTender()
            .setBuyerSelectedLanguage(factory.locale)
        }
      }
    })

    // The helper's navigation signals are in disposables, so completeBuyerFlow stops them along
    // with the other buyer handlers.
    disposables.add(receiptEmailCollectionHelper.onGoToEmailCollectionScreen().subscribe {
      goToEmailCollectionScreen()
    })

    disposables.add(receiptEmailCollectionHelper.onStartSeparatedPrintoutsWorkflow().subscribe {
      startSeparatedPrintoutsWorkflow(it)
    })

    // The helper's finishing value is copied straight into ignoreReceiptAutomaticExit, so it can
    // turn the flag off as well as on.
    disposables.add(receiptEmailCollectionHelper.onIsFinishing().subscribe {
      ignoreReceiptAutomaticExit = it
    })
  }

  // Using the when as the receiver of exhaustive makes it an expression, so the compiler rejects
  // it until every BuyerWorkflowResult subtype has a branch.
  private fun handleWorkflowResult(buyerWorkflowResult: BuyerWorkflowResult) {
    when (buyerWorkflowResult) {
      BuyerWorkflowResult.SelectingLanguage -> {
        showSelectBuyerLanguageScreen()
      }
      is StoreAndForwardQuickEnableResult -> {
        // Enable pushes the auth spinner going FORWARD; any other StoreAndForwardQuickEnableResult
        // subtype goes BACKWARD to the trimmed history.
        finishStoreAndForwardQuickEnableScreen(buyerWorkflowResult is StoreAndForwardQuickEnableResult.Enable)
      }
      is BuyerWorkflowResult.BuyerWorkflowTipResult -> {
        handleTipResult(buyerWorkflowResult)
      }
      is BuyerWorkflowResult.EmoneyPaymentProcessingResult -> {
        handleEmoneyPaymentProcessingResult(buyerWorkflowResult)
      }
      is BuyerWorkflowResult.BuyerWorkflowSignatureResult -> {
        handleSignatureResult(buyerWorkflowResult)
      }
      is BuyerWorkflowResult.BuyerWorkflowReceiptResult -> {
        handleReceiptResult(buyerWorkflowResult)
      }
      is SeparatedPrintoutsFinished -> {
        handleSeparatedPrintoutsFinished()
      }
      is BuyerWorkflowResult.CashAppPaymentProcessingResult -> {
        handleCashAppPaymentProcessingResult(buyerWorkflowResult)
      }
      is CheckoutCompleteResult -> {
        handleCheckoutCompleteResult(buyerWorkflowResult)
      }
      is BuyerWorkflowResult.LoyaltyEnrollmentResult -> {
        handleLoyaltyEnrollmentResult(buyerWorkflowResult)
      }
      is BuyerWorkflowResult.LoyaltyCardLinkedRedemptionResult -> {
        handleLoyaltyCardLinkedRedemptionResult(buyerWorkflowResult)
      }
    }.exhaustive
  }

  private fun handleTipResult(tipResult: BuyerWorkflowResult.BuyerWorkflowTipResult) {
    // TipEntered moves on to authorization, signature or capture; ExitTip asks to confirm
    // cancelling, with authFailed false.
    when (tipResult) {
      is BuyerWorkflowResult.BuyerWorkflowTipResult.TipEntered -> {
        standAloneTipSelected()
      }
      is BuyerWorkflowResult.BuyerWorkflowTipResult.ExitTip -> {
        confirmCancelPayment(false)
      }
    }.exhaustive
  }

  private fun handleCashAppPaymentProcessingResult(
    cashAppResult: BuyerWorkflowResult.CashAppPaymentProcessingResult
  ) {
    when (cashAppResult) {
      is BuyerWorkflowResult.CashAppPaymentProcessingResult.Success -> {
        // Success captures and heads to the receipt through goTo, which may skip the receipt
        // screen and leave the buyer flow instead.
        goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true))
      }
      is BuyerWorkflowResult.CashAppPaymentProcessingResult.Failed -> {
        // A failed Cash App payment drops the payment or tender as human-initiated, with
        // authFailed false.
        dropPaymentOrTender(false, "BuyerScopeRunner#CashAppPaymentProcessingResult.Failed")
      }
    }.exhaustive
  }

  private fun handleEmoneyPaymentProcessingResult(
    emoneyResult: BuyerWorkflowResult.EmoneyPaymentProcessingResult
  ) {
    when (emoneyResult) {
      is BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneySuccess -> {
        // Same capture-and-receipt path as a Cash App success, including the possible receipt skip
        // in goTo.
        goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true))
      }
      is BuyerWorkflowResult.EmoneyPaymentProcessingResult.EmoneyAbort -> {
        // An aborted e-money payment is dropped like a failed Cash App payment, as human-initiated
        // and not as an auth failure.
        dropPaymentOrTender(false, "BuyerScopeRunner#EmoneyAbort")
      }
    }.exhaustive
  }

  private fun handleSignatureResult(
    signatureResult: BuyerWorkflowResult.BuyerWorkflowSignatureResult
  ) {
    when (signatureResult) {
      is BuyerWorkflowResult.BuyerWorkflowSignatureResult.ExitSignature -> {
        exitSignature()
      }
      is BuyerWorkflowResult.BuyerWorkflowSignatureResult.SubmitSignature -> {
        submitSignature()
      }
      is BuyerWorkflowResult.BuyerWorkflowSignatureResult.ShowRefundPolicy -> {
        // The title and policy text from the result are shown in a RefundPolicyDialogCard set on
        // Flow.
        showRefundPolicy(signatureResult.title, signatureResult.refundPolicy)
      }
    }.exhaustive
  }

  private fun exitSignature() {
    confirmCancelPayment(false /* authFailed */)
  }

  private fun submitSignature() {
    // A submitted signature goes straight to capture and the receipt.
    showReceiptScreen()
  }

  private fun showRefundPolicy(title: String, refundPolicy: String) {
    flow.set(RefundPolicyDialogCard(RefundPolicy(title, refundPolicy)))
  }

  private fun handleReceiptResult(
    receiptResult: BuyerWorkflowResult.BuyerWorkflowReceiptResult
  ) {
    // Fetched before the when, so every receipt result, exits included, needs a receipt for the
    // last payment and fails without one.
    val receiptForLastPayment = transaction.requireReceiptForLastPayment()
    when (receiptResult) {
      is ReceiptExited -> {
        onExitOfReceiptOrCheckoutComplete(
          wasExitedAutomatically = receiptResult is ReceiptExited.ExitedAutomatically
        )
      }
      is ReceiptSelectionMade -> handleReceiptSelectionMade(receiptResult)
      is UpdateCustomerClicked -> onUpdateCustomerClicked(receiptForLastPayment)
      is AddCardClicked -> goToFirstAddCardScreen(receiptForLastPayment)
    }.exhaustive
  }

  // The selection type is stored before navigating, so later exit and printout decisions see it;
  // for example a paper selection stores PAPER, which startSeparatedPrintoutsOrCompleteBuyerFlow
  // later maps to PaperReceiptType.NORMAL. onReceiptSelectionMade runs after either branch has
  // started.
  private fun handleReceiptSelectionMade(
    receiptSelectionMade: ReceiptSelectionMade
  ) {
    val uniqueKey = receiptSelectionMade.uniqueKey
    val receiptSelection = receiptSelectionMade.receiptSelection

    // Remember this so we know how to handle buyer flow completion later
    this.receiptSelectionMade = receiptSelection.receiptSelectionType

    // With loyalty enrollment, checkout complete is put off: the enrollment workflow keeps the
    // whole selection so that, if it skips itself automatically, handleLoyaltyEnrollmentResult
    // shows checkout complete with the same selection.
    when (val navResult = getPostReceiptNavigation(receiptSelection)) {
      is LoyaltyEnrollment -> {
        goToLoyaltyEnrollmentWorkflow(
          loyaltyEnrollmentProps = navResult.loyaltyEnrollmentProps,
          nextStateIfAutomaticallySkipped =
            RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped.ShowCheckoutCompleteScreen(
              receiptSelectionMade
            )
        )
      }
      is NoLoyaltyEnrollment -> {
        goToCheckoutCompleteAndMaybeStartPrintedReceiptOrEmailCollection(
          receiptSelectionMade = receiptSelectionMade
        )
      }
    }.exhaustive

    onReceiptSelectionMade(uniqueKey = uniqueKey)
  }

  private fun handleCheckoutCompleteResult(
    checkoutCompleteResult: BuyerWorkflowResult.CheckoutCompleteResult
  ) {
    // As for receipt results, a receipt for the last payment must exist before any
    // checkout-complete result is handled.
    val receiptForLastPayment = transaction.requireReceiptForLastPayment()

    when (checkoutCompleteResult) {
      is CheckoutCompleteResult.Exited -> {
        onExitOfReceiptOrCheckoutComplete(
          wasExitedAutomatically = checkoutCompleteResult is CheckoutCompleteResult.Exited.ExitedAutomatically
        )
      }

      CheckoutCompleteResult.UpdateCustomerClicked -> onUpdateCustomerClicked(receiptForLastPayment)
      CheckoutCompleteResult.AddCardClicked -> goToFirstAddCardScreen(receiptForLastPayment)
    }.exhaustive
  }

  /**
   * Ignores an automatic exit while [ignoreReceiptAutomaticExit] is set.
   */
  private fun onExitOfReceiptOrCheckoutComplete(wasExitedAutomatically: Boolean) {
    // For example, wasExitedAutomatically true with ignoreReceiptAutomaticExit true does nothing;
    // a manual exit, or an automatic one with the flag false, proceeds to the uniqueKey overload.
    if (!wasExitedAutomatically || !ignoreReceiptAutomaticExit) {
      onExitOfReceiptOrCheckoutComplete(uniqueKey = transaction.getUniqueKey())
    }
  }

  private fun onUpdateCustomerClicked(receiptForLastPayment: PaymentReceipt) {
    goToFirstCrmScreen(receiptForLastPayment)
    checkoutInformationEventLogger.updateTentativeEndTime()
  }

  private fun onReceiptSelectionMade(uniqueKey: String) {
    // isPaymentComplete is read when this runs, so it reflects whether the transaction still holds
    // a payment at selection time.
    receiptHelper.get().endTransaction(isPaymentComplete, uniqueKey)
  }

  /**
   * Sets up the email collection and separated printouts triggers that follow a receipt selection.
   */
  @Deprecated(
    "We should navigate without delays and RxJava. This method sets up triggers" +
        "for ReceiptEmailAndLoyaltyHelper, which is in the process of being replaced by " +
        "PostReceiptNavigation"
  )
  // The merged trigger subscription is added before receiptOptionSelected and
  // maybeGoToEmailCollection run, so a trigger emitted during those calls reaches it. The
  // separated printouts check reads the stored receiptSelectionMade type, which
  // handleReceiptSelectionMade set just before this call.
  private fun afterReceiptNavigationSetup(
    receiptSelection: ReceiptSelection,
    uniqueKey: String
  ) {
    // Key of the next screen, passed to the helper with the transaction's unique key.
    val postKeyOfScreenWePreResult = mainContainer.nextScreen()

    receiptEmailCollectionHelper.init(postKeyOfScreenWePreResult, uniqueKey)

    // Both streams are mapped to Unit so they can merge; the first trigger terminates the helper,
    // and a later emission only repeats the same two steps.
    disposables.add(Observable.merge(
      receiptEmailCollectionHelper.onStartSeparatedPrintoutsWorkflow().map { Unit },
      receiptEmailCollectionHelper.onShouldGoToEmailCollectionScreen().map { Unit }
    ).subscribe {
      // Once printouts or email collection take over, ignore automatic receipt exits.
      ignoreReceiptAutomaticExit = true
      receiptEmailCollectionHelper.terminate()
    })

    receiptEmailCollectionHelper.receiptOptionSelected()

    // Only a digital receipt sent to an email destination counts; for example a paper selection,
    // or a digital receipt to some other destination, gives false.
    val hasEmailAddress =
      (receiptSelection as? DigitalReceipt)?.digitalDestination is EmailDestination
    maybeGoToEmailCollectionScreen(hasEmailAddress)

    if (buyerFlowReceiptManager.willSeparatedPrintoutsLaunchForReceiptSelection(
        receiptSelectionMade
      )
    ) {
      receiptEmailCollectionHelper.maybeStartSeparatedPrintouts(receiptSelectionMade)
    }
  }

  private fun maybeGoToEmailCollectionScreen(hasEmailAddress: Boolean) {
    receiptEmailCollectionHelper.setHasEmailAddress(hasEmailAddress)
    receiptEmailCollectionHelper.maybeGoToEmailCollection()
  }

  // When separated printouts will launch, the ending is left to handleSeparatedPrintoutsFinished;
  // otherwise this path checks for a missed digital receipt, ends the transaction, finishes the
  // receipt helper, completes the buyer flow and navigates away, in that order.
  private fun onExitOfReceiptOrCheckoutComplete(uniqueKey: String) {
    val receiptForLastPayment = transaction.requireReceiptForLastPayment()
    val receiptHelper = receiptHelper.get()
    // Read once so the launch check and the start args use the same selection type.
    val receiptSelectionMade = receiptSelectionMade
    if (buyerFlowReceiptManager.willSeparatedPrintoutsLaunchForReceiptSelection(
        receiptSelectionMade
      )
    ) {
      startSeparatedPrintoutsWorkflow(
        buyerFlowReceiptManager.getSeparatedPrintoutsStartArgsForReceiptSelection(
          receiptSelectionMade,
          uniqueKey
        )
      )
    } else {
      // Check for a missed digital receipt opportunity once the buyer flow completes.
      val idPair =
        if (transaction.hasReceiptForLastPayment()) {
          transaction.requireReceiptForLastPayment()
            .tenderIdPair
        } else {
          null
        }

      // Both must hold; idPair is null whenever hasReceiptForLastPayment is false.
      if (receiptForLastPayment.payment.isComplete && idPair != null) {
        receiptHelper.checkAndEnqueueMissedOpportunity(idPair)
      }

      receiptHelper.endTransaction(isPaymentComplete, uniqueKey)
      receiptHelper.finish(receiptForLastPayment, transaction.peekItemClientId())
      completeBuyerFlow(receiptForLastPayment.payment)
      navigateFromBuyerFlow(receiptForLastPayment.payment)
    }
  }

  // Runs when the separated printouts workflow reports it finished; it completes and leaves the
  // buyer flow without the receipt helper's endTransaction and finish calls made on the
  // non-printout exit path.
  private fun handleSeparatedPrintoutsFinished() {
    val paymentReceipt = transaction.requireReceiptForLastPayment()
    completeBuyerFlow(paymentReceipt.payment)
    navigateFromBuyerFlow(paymentReceipt.payment)
  }

  // Reverses onEnterScope: contactless monitoring is stopped only when there is no split tender
  // bill payment, disposables are cleared, cart renaming is re-enabled, auto-capture is disarmed,
  // fullscreen ends, the receipt helper is terminated and the message bar is shown again.
  override fun onExitScope() {
    if (!transaction.hasSplitTenderBillPayment()) {
      // Only stop monitoring when this isn't a split tender payment
      nfcProcessor.stopMonitoringSoon("BuyerScopeRunner isSingleTender")
    }
    disposables.clear()
    transaction.setCanRenameCart(true)
    disableAutoCapture()
    // Completing a PublishSubject that startSeparatedPrintoutsWorkflow already completed has no
    // further effect.
    enterFullscreenModeUntil.onComplete()
    receiptEmailCollectionHelper.terminate()
    messageBarController.show()
  }

  // The latest event replaces any earlier one in the subject even when no subscriber is active,
  // and is replayed on the next enable.
  fun onAutoCapture(event: PerformAutoCapture) = autoCaptureSubject.onNext(event)

  // Calling it while enabled does nothing. On each filtered event it calls
  // employeePermissionEnforcer.dismiss, then either captures, if the auth payment allows it, or
  // reports a void on timeout and drops the payment as a client-initiated timeout.
  private fun enableAutoCapture() {
    if (autoCaptureDisposable == null) {
      autoCaptureDisposable =
        performAutoCapture.subscribe { performAutoCapture ->
          employeePermissionEnforcer.dismiss(
            false,
            true
          )

          val authorization = transaction.requireAuthPayment()
          if (authorization.canAutoCapture()) {
            if (!isReaderSdk) {
              // The notifier is skipped in the Reader SDK app; capture still happens.
              autoCaptureNotifier.show(authorization.total)
            }

            // A CancelNonEmvPaymentScreen on top is popped before the capture screen is pushed, so
            // it is not left under the receipt in the history.
            val builder = currentHistory!!.buildUpon().apply {
              if (peek() is CancelNonEmvPaymentScreen) {
                pop()
              }
              push(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, false))
            }

            // setHistory may skip the receipt and leave the buyer flow instead of showing the
            // pushed capture screen.
            setHistory(history = builder.build(), direction = FORWARD)
          } else {
            autoVoid.reportVoidOnTimeout(authorization.total)
            dropPayment(
              CANCEL_BILL_CLIENT_INITIATED_TIMEOUT,
              "BuyerScopeRunner#performAutoCapture"
            )
          }
        }
    }
  }

  private fun disableAutoCapture() {
    // Disposing stops reacting to events; the subject keeps the latest one for the next
    // enableAutoCapture.
    autoCaptureDisposable?.dispose()
    autoCaptureDisposable = null
  }

  // Cases are checked in order: a paper or formal paper selection when printouts include a paper
  // receipt, then printouts without a paper receipt, else finish. For example FORMAL_PAPER with
  // paper-receipt printouts gives PaperReceiptType.FORMAL, while any other selection type goes on
  // to the no-paper check.
  fun startSeparatedPrintoutsOrCompleteBuyerFlow() {
    val payment = transaction.requireReceiptForLastPayment().payment
    val orderDisplayName = transaction.requireReceiptForLastPayment().orderDisplayName
    val transactionKey = transaction.getUniqueKey()
    val receiptSelectionMade = receiptSelectionMade
    when {
      (receiptSelectionMade == ReceiptSelectionType.PAPER ||
          receiptSelectionMade == ReceiptSelectionType.FORMAL_PAPER) &&
          buyerFlowReceiptManager.willSeparatedPrintoutsLaunchWithPaperReceipt() -> {
        val paperReceiptType = if (receiptSelectionMade == ReceiptSelectionType.PAPER) {
          PaperReceiptType.NORMAL
        } else {
          PaperReceiptType.FORMAL
        }
        startSeparatedPrintoutsWorkflow(
          SeparatedPrintoutsInput.withPaperReceipt(orderDisplayName, transactionKey, paperReceiptType)
        )
      }
      buyerFlowReceiptManager.willSeparatedPrintoutsLaunchWithNoPaperReceipt() -> {
        startSeparatedPrintoutsWorkflow(
          SeparatedPrintoutsInput.noPaperReceipt(orderDisplayName, transactionKey)
        )
      }
      else -> {
        // Transaction metrics end only when isPaymentComplete, that is, when the transaction no
        // longer holds a payment.
        if (isPaymentComplete) {
          transactionMetrics.endTransaction(transactionKey)
        }
        completeBuyerFlow(payment)
        navigateFromBuyerFlow(payment)
      }
    }
  }

  fun goToFirstScreenAfterTicketName() {
    goTo(buyerWorkflow.getFirstScreenAfterTicketName(buyerPath))
  }

  fun goToFirstCrmScreen(receipt: PaymentReceipt) {
    // Navigation happens only in the success callback of the MANAGE_CUSTOMERS check, and it goes
    // through goTo.
    employeePermissionEnforcer.runWhenAccessGranted(
      Permission.MANAGE_CUSTOMERS,
      object : EmployeePermissionEnforcer.When() {
        override fun success() = goTo(CrmScope.firstPostTransactionCrmScreen(buyerPath, receipt))
      }
    )
  }

  /**
   * Navigate to first add card screen with permission check
   */
  fun goToFirstAddCardScreen(receipt: PaymentReceipt) {
    // The callback object gets the receipt and this runner, and runWhenAccessGranted runs it under
    // the CARD_ON_FILE permission.
    employeePermissionEnforcer.runWhenAccessGranted(
      Permission.CARD_ON_FILE,
      GoToFirstAddCardScreenWhen(receipt, this)
    )
  }

  /**
   * @return `false` if the next screen after the [AuthSpinnerScreen] is still an
   * [AuthSpinnerScreen], `true` once navigation happened. Throws if the current screen is neither
   * an [EmvApprovedScreen] nor an [AuthSpinnerScreen].
   */
  fun goToFirstScreenAfterAuthSpinner(): Boolean {
    val currentKey = currentHistory!!.top<Any>()

    if (currentKey is EmvApprovedScreen) {
      // On the EMV approved path the next screen is shown unless fast checkout completes the flow;
      // then loyalty enrollment may start through its bootstrap screen before leaving the buyer
      // flow.
      val nextScreen = buyerWorkflow.getFirstScreenAfterAuthApproved(buyerPath, false)
      if (!completeBuyerFlowForFastCheckout(nextScreen)) {
        flow.set(nextScreen)
      } else {
        when (val navResult = getPostReceiptNavigation()) {
          is LoyaltyEnrollment -> {
            goToLoyaltyEnrollmentWorkflowWithBootstrapScreen(
              navResult.loyaltyEnrollmentProps,
              RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped.NavigateFromBuyerFlow
            )
          }
          is NoLoyaltyEnrollment -> {
            navigateFromBuyerFlow(transaction.requireReceiptForLastPayment().payment)
          }
        }.exhaustive
      }
      return true
    } else if (currentKey is AuthSpinnerScreen) {
      // A mag stripe auth that still yields an AuthSpinnerScreen returns false without touching
      // the history.
      val firstScreen = buyerWorkflow.getFirstPostAuthMagStripeScreen(buyerPath)
      if (firstScreen is AuthSpinnerScreen) {
        return false
      }
      // The spinner is popped from currentHistory so the next screen replaces it instead of
      // stacking on top.
      val builder = popLastScreen(AuthSpinnerScreen::class.java)
      if (!completeBuyerFlowForFastCheckout(firstScreen)) {
        builder.push(firstScreen)
        flow.setHistory(builder.build(), FORWARD)
      } else {
        when (val navResult = getPostReceiptNavigation()) {
          is LoyaltyEnrollment -> {
            goToLoyaltyEnrollmentWorkflowWithBootstrapScreen(
                navResult.loyaltyEnrollmentProps,
                RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped.NavigateFromBuyerFlow
            )
          }
          is NoLoyaltyEnrollment -> {
            navigateFromBuyerFlow(transaction.requireReceiptForLastPayment().payment)
          }
        }.exhaustive
      }
      return true
    } else {
      throw IllegalStateException(
        String.format(
          "Unexpected screen. Found %s but needed EmvApprovedScreen or AuthSpinnerScreen",
          currentHistory!!.top<Any>()
              .javaClass.name
        )
      )
    }
  }

  fun showReceiptScreen() {
    goTo(buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true))
  }

  fun showSelectBuyerLanguageScreen() {
    flow.set(BuyerLanguageSelectionBootstrapScreen)
  }

  // Clearing disposables here stops the history, locale and helper subscriptions while the scope
  // is still alive; the workflow result, bus and foreground subscriptions stay until the scope
  // ends.
  fun completeBuyerFlow(payment: Payment) {
    if (customerManagementSettings.isAddCustomerToSaleEnabled) {
      payment.enqueueAttachContactTask()
    }
    disposables.clear()
  }

  // There are three exits: an incomplete payment in a split tender bill returns to split tender
  // entry; an invoice order reports completion to the invoices applet; anything else reports
  // completion and runs the end-of-flow checks before the history reset.
  fun navigateFromBuyerFlow(payment: Payment) {
    if (!payment.isComplete && transaction.hasSplitTenderBillPayment()) {
      tenderStarter.goToSplitTender()
    } else if (payment.order.hasInvoice()) {
      paymentProcessingEventSink.paymentCompleted()
      invoicesAppletRunner.invoicePaymentSucceeded()
    } else {
      paymentProcessingEventSink.paymentCompleted()
      normalBuyerFlowCompleted()
      // Reset history unless an API transaction handles the completion.
      if (!apiTransactionController.handleBuyerFlowCompleted()) {
        mainContainer.resetHistory()
      }
    }
  }

  // With a payment, the cancel confirmation screen is shown through goTo; with none, the drop side
  // effects run at once as human-initiated.
  fun confirmCancelPayment(authFailed: Boolean) {
    if (transaction.hasPayment()) {
      goTo(CancelNonEmvPaymentScreen(buyerPath, authFailed))
    } else {
      checkoutFlowSideEffects.afterPaymentOrTenderDropped(CANCEL_BILL_HUMAN_INITIATED)
    }
  }

  fun dropPayment(
    reason: CancelBillType,
    logReason: String
  ) {
    transaction.dropPayment(reason, logReason)
    checkoutFlowSideEffects.afterPaymentOrTenderDropped(reason)
  }

  // The payment is dropped first; the active reader is unset only when one is set, otherwise only
  // the drop happens.
  fun dropPaymentAndUnsetCardReader(reason: CancelBillType) {
    dropPayment(
        reason,
        "BuyerScopeRunner#dropPaymentAndUnsetCardReader"
    )
    activeCardReader.getActiveCardReaderId()?.let {
      activeCardReader.unsetActiveCardReader(it)
    }
  }

  // Logs the cart mismatch and shows the cart mismatch error screen.
  fun exitCheckoutflowDueToInvalidCartSnapshot() {
    // Contactless payments are cancelled before logging. calculatedAmount falls back to -1 when
    // there is no payment config or snapshot amount, while the current amount is force-unwrapped;
    // the error screen is pushed on currentHistory, keeping the buyer screens beneath it.
    nfcProcessor.cancelPaymentOnAllContactlessReaders()
    val itemClientId = transaction.peekItemClientId()
    val calculatedAmount = transaction.paymentConfig?.orderAmountDueSnapshot?.amount ?: -1L
    val currentAmount = transaction.order.amountDue.amount!!
    val serializedCartSnapshot = transaction.order.getLineItemsProto(null, false, false).toString()
    analytics.logEvent(
        CheckoutCartMismatchEvent(
            itemClientId, calculatedAmount, currentAmount, serializedCartSnapshot
        )
    )
    val history = currentHistory!!.buildUpon().push(CartMismatchErrorScreen(buyerPath)).build()
    flow.setHistory(history, FORWARD)
  }

  fun dropPaymentOrTender(
    authFailed: Boolean,
    logReason: String
  ) {
    // authFailed only goes to the transaction; the side effects always use
    // CANCEL_BILL_HUMAN_INITIATED.
    transaction.dropPaymentOrTender(
      authFailed,
      CANCEL_BILL_HUMAN_INITIATED,
      logReason
    )
    checkoutFlowSideEffects.afterPaymentOrTenderDropped(CANCEL_BILL_HUMAN_INITIATED)
  }

  fun goToStoreAndForward() {
    // The quick-enable workflow's result returns through handleWorkflowResult to
    // finishStoreAndForwardQuickEnableScreen.
    buyerFlowWorkflowRunner.start(RunningStoreAndForwardQuickEnable)
  }

  private fun finishStoreAndForwardQuickEnableScreen(enableStoreAndForward: Boolean) {
    // An EMV last tender is dropped and its reader unset whatever the choice. Otherwise the
    // history is trimmed with popWhile for workflow and EMV retry screens, then enabling pushes
    // the auth spinner.
    if (hasEmvPayment()) {
      dropPaymentAndUnsetCardReader(CANCEL_BILL_HUMAN_INITIATED)
    } else {
      val builder = currentHistory!!.buildUpon().popWhile(
        WorkflowTreeKey::class.java, RetryEmvTenderScreen::class.java
      )

      val direction: Direction
      if (enableStoreAndForward) {
        builder.push(getAuthSpinnerScreen())
        direction = FORWARD
      } else {
        direction = BACKWARD
      }
      setHistory(history = builder.build(), direction = direction)
    }
  }

  /**
   * True if the last added tender of the bill payment is a [SmartCardTender].
   * False otherwise.
   */
  private fun hasEmvPayment(): Boolean {
    return transaction.hasBillPayment() &&
      transaction.requireBillPayment().hasLastAddedTender() &&
      transaction.requireBillPayment().requireLastAddedTender() is SmartCardTender
  }

  /**
   * Once partial-auth warning screen is dismissed, resume the workflow.
   */
  fun finishPartialAuthWarningScreen() {
    flow.goFromTo(PartialAuthWarningScreen::class.java, buyerWorkflow.getPostPartialAuthWarningScreen(buyerPath)
    )
  }

  // The branches are checked in order: mag stripe, smart card, instrument, any other tender in
  // edit (which throws) and no tender at all, so the first matching tender kind decides the next
  // screen.
  private fun standAloneTipSelected() {
    when {
      tenderInEdit.isMagStripeTender -> {
        // Promote here so we have a valid Tender.
        val t = transaction.requireBillPayment().promoteMagStripeCardTender()
        flow.set(
          if (transaction.requireBillPayment().shouldCallAuthOnTender(t)) {
            getAuthSpinnerScreen()
          } else {
            buyerWorkflow.getFirstPostAuthScreen(buyerPath)
          }
        )
      }

      tenderInEdit.isSmartCardTender -> {
        // This is pre-auth tip for EMV, so start auth.
        if (tenderInEdit.requireSmartCardTender().isContactless) {
          flow.set(PayContactlessScreen(buyerPath))
        } else {
          flow.set(buyerWorkflow.getFirstScreenToStartEmvAuth(buyerPath))
        }
      }

      tenderInEdit.isInstrumentTender -> {
        // Handled like the MagStripeTender case.
        val t = transaction.requireBillPayment().promoteInstrumentTender()
        flow.set(when {
          transaction.requireBillPayment().shouldCallAuthOnTender(t) -> {
            getAuthSpinnerScreen()
          }
          else -> buyerWorkflow.getFirstPostAuthScreen(buyerPath)
        })
      }

      tenderInEdit.isEditingTender -> {
        // This shouldn't ever happen, so assert.
        throw IllegalStateException("Expected a pre-auth tip screen, where no tender should be in edit.")
      }

      else -> {
        // This is non-tender based tipping, no auth to do.
        flow.set(
          if (transaction.requireSignedPayment().askForSignature()) {
            SignatureBootstrapScreen(buyerPath)
          } else {
            buyerWorkflow.doCaptureAndGetReceiptScreen(buyerPath, true)
          }
        )
      }
    }
  }

  /**
   * Once tip is collected and contactless payment started, remove pre-tip screen(s).
   */
  fun contactlessPaymentStartedAfterPreAuthTip() {
    flow.goFromTo(PayContactlessScreen::class.java,
      buyerWorkflow.getFirstScreenToStartEmvAuth(buyerPath))
  }

  // Coupon screens go through goTo, so finishing or claiming a coupon can end the buyer flow when
  // the next screen is a skippable receipt.
  fun finishCouponScreen() {
    goTo(buyerWorkflow.doFinishCouponScreen(buyerPath))
  }

  fun claimCoupon(coupon: Coupon) {
    goTo(buyerWorkflow.doClaimCoupon(buyerPath, coupon, false))
  }

  private fun normalBuyerFlowCompleted() {
    // Checks the end state: no card, and either no payment (then fee and discount checks run) or
    // an incomplete one; a complete payment throws. In transaction lock mode the employee is
    // cleared unless a split tender bill with at least one tender is in progress.
    transaction.assertNoCard()
    val payment = transaction.getPayment()
    if (payment == null) {
      transaction.assertNoPayment()
      transaction.checkFees()
      transaction.checkDiscounts()
    } else if (payment.isComplete) {
      throw IllegalStateException("Unexpected completed payment after buyer flow completed.")
    }

    if (passcodeEmployeeManagement.isTransactionLockModeEnabled() && !transaction.hasSplitTenderBillPaymentWithAtLeastOneTender()) {
      passcodeEmployeeManagement.clearCurrentEmployee()
    }
  }

  /**
   * Exits the buyer flow by asking to confirm the cancellation.
   */
  fun exit() = confirmCancelPayment(false)

  // Returns true only for a ReceiptBootstrapScreen that is not an InvoicePaidScreen, when the
  // receipt manager allows skipping given whether any buyer-facing screen was shown, and the
  // tender does not force the receipt. On true it has already completed the buyer flow, so callers
  // must navigate away themselves.
  fun completeBuyerFlowForFastCheckout(screen: ContainerTreeKey): Boolean {
    if (screen is ReceiptBootstrapScreen && screen !is InvoicePaidScreen &&
      buyerFlowReceiptManager.shouldSkipReceiptScreen(buyerFacingScreensState.isAnyBuyerFacingScreenShown())
    ) {
      val receipt = transaction.requireReceiptForLastPayment()
      // Auto-print starts before the paper signature check, so printing may begin even when this
      // method then returns false.
      buyerFlowReceiptManager.maybeAutoPrintReceipt(receipt).subscribe()

      if (showReceiptScreenPaperSigAndTipUnsupported(receipt)) {
        return false
      }

      // Log the finished checkout for a completed payment.
      if (receipt.payment.isComplete) {
        checkoutInformationEventLogger.setEmailOnFile(receipt.hasDefaultEmail())
        checkoutInformationEventLogger.finishCheckout(
          receipt.payment.tenderTypeForLogging,
          receipt.payment.billId.server_id,
          true,
          CheckoutflowAnalytics.ChosenApi.Bills,
          transaction.peekItemClientId()
        )
      }

      receipt.getRemainingBalanceTextForHud()?.let {
        changeHudToaster.prepareRemainingBalanceToast(it)
      }

      completeBuyerFlow(receipt.payment)
      return true
    }
    return false
  }

  // Every caller of goTo gets the same rule: show the screen, or leave the buyer flow when fast
  // checkout completed it.
  internal fun goTo(screen: ContainerTreeKey) {
    if (!completeBuyerFlowForFastCheckout(screen)) {
      flow.set(screen)
    } else {
      navigateFromBuyerFlow(transaction.requireReceiptForLastPayment().payment)
    }
  }

  // Starts from currentHistory and pops the last screen, expected to be of the given class; the
  // builder is not applied until the caller sets it.
  private fun <T : ContainerTreeKey> popLastScreen(expectedFlowScreen: Class<T>): History.Builder {
    val builder = currentHistory!!.buildUpon()
    return builder.popLastScreen(expectedFlowScreen)
  }

  private fun restartQuickTimer() {
    // Only an auth payment has a quick timer; for other payments asAuthPayment gives null and
    // nothing restarts.
    transaction.asAuthPayment()?.let {
      autoCaptureControl.restartQuickTimer(it)
    }
  }

  // Same fast-checkout rule as goTo, applied to the top of a whole history and keeping the given
  // direction.
  private fun setHistory(
    history: History,
    direction: Direction
  ) {
    val screen = history.top<ContainerTreeKey>()
    if (!completeBuyerFlowForFastCheckout(screen)) {
      flow.setHistory(history, direction)
    } else {
      navigateFromBuyerFlow(transaction.requireReceiptForLastPayment().payment)
    }
  }

  /**
   * True when the tender for printing can't take signature and tip on paper and the receipt
   * isn't skipped, so the receipt screen has to be shown.
   */
  private fun showReceiptScreenPaperSigAndTipUnsupported(paymentReceipt: PaymentReceipt): Boolean {
    // A null tender gives false, since null == false is false; for example a tender that does not
    // support paper signature and tip, with receipts not skipped, gives true and keeps the receipt
    // screen.
    val tender = PaymentReceiptPayloadFactory.getTenderForPrinting(paymentReceipt)
    return tender?.supportsPaperSigAndTip() == false && !transaction.shouldSkipReceipt()
  }

  fun goToEmailCollectionScreen() {
    flow.set(EmailCollectionScreen(buyerPath))
  }

  fun gotoAuthSpinnerScreen() {
    flow.set(getAuthSpinnerScreen())
  }

  fun startSeparatedPrintoutsWorkflow(args: SeparatedPrintoutsInput) {
    // Completes enterFullscreenModeUntil so fullscreen ends before the printouts bootstrap screen
    // is launched.
    enterFullscreenModeUntil.onComplete()
    separatedPrintoutsLauncher.launchViaBootstrapScreen(buyerPath, args)
  }

  private fun goToCheckoutCompleteAndMaybeStartPrintedReceiptOrEmailCollection(
    receiptSelectionMade: ReceiptSelectionMade
  ) {
    // Triggers are set up before the checkout-complete workflow starts, with the same selection
    // and unique key.
    afterReceiptNavigationSetup(
      receiptSelection = receiptSelectionMade.receiptSelection,
      uniqueKey = receiptSelectionMade.uniqueKey
    )
    val checkoutCompleteProps = buyerWorkflow.getCheckoutCompleteProps(
      receiptSelectionMade.receiptSelection,
      receiptSelectionMade.smsMarketingSelection,
      receiptSelectionMade.displayName,
      receiptSelectionMade.withOrderNotificationOptIn
    )
    buyerFlowWorkflowRunner.start(checkoutCompleteProps)
  }

  private fun handleLoyaltyEnrollmentResult(loyaltyEnrollmentResult: LoyaltyEnrollmentResult) {
    // An automatic skip resumes what was chosen when enrollment started: leave the buyer flow, or
    // show checkout complete with the stored selection. NewSale logs a finished checkout for a
    // complete payment, then prints separately or completes.
    when (loyaltyEnrollmentResult) {
      is LoyaltyEnrollmentResult.AutomaticallySkipped -> {
        when (val nextState = loyaltyEnrollmentResult.nextStateIfAutomaticallySkipped) {
          RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped.NavigateFromBuyerFlow -> {
            navigateFromBuyerFlow(
              payment = transaction.requireReceiptForLastPayment().payment
            )
          }
          is RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped.ShowCheckoutCompleteScreen -> {
            goToCheckoutCompleteAndMaybeStartPrintedReceiptOrEmailCollection(
              receiptSelectionMade = nextState.receiptSelectionMade
            )
          }
        }
      }
      LoyaltyEnrollmentResult.NewSale -> {
        val paymentReceipt = transaction.requireReceiptForLastPayment()
        // Log the finished checkout for a completed payment.
        if (paymentReceipt.payment.isComplete) {
          checkoutInformationEventLogger.finishCheckout(
            paymentReceipt.payment.tenderTypeForLogging,
            paymentReceipt.payment.billId.server_id,
            false,
            CheckoutflowAnalytics.ChosenApi.Bills,
            transaction.peekItemClientId()
          )
        }
        startSeparatedPrintoutsOrCompleteBuyerFlow()
      }
    }
  }

  private fun handleLoyaltyCardLinkedRedemptionResult(
    loyaltyCardLinkedRedemptionResult: BuyerWorkflowResult.LoyaltyCardLinkedRedemptionResult
  ) {
    // The result's contents are not read; navigation always continues to the first screen after
    // auth approval, with true as the second argument.
    val firstScreen = buyerWorkflow.getFirstScreenAfterAuthApproved(
      buyerPath,
      true
    )

    flow.set(firstScreen)
  }

  private fun getPostReceiptNavigation(
    receiptSelection: ReceiptSelection? = null
  ): NavigationResult {
    // The auth-spinner path passes no selection and the receipt path passes the buyer's; both use
    // the last payment's receipt and the buyer locale.
    return postReceiptNavigation.postReceiptNavigation(
      paymentReceipt = transaction.requireReceiptForLastPayment(),
      receiptSelection = receiptSelection,
      buyerLocale = buyerLocaleOverride.buyerLocale
    )
  }

  private fun goToLoyaltyEnrollmentWorkflow(
    loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
    nextStateIfAutomaticallySkipped: RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped
  ) {
    // Starts the enrollment workflow directly on the runner; its result returns through
    // handleLoyaltyEnrollmentResult.
    buyerFlowWorkflowRunner.start(
      RunningLoyaltyEnrollment(
        loyaltyEnrollmentProps = loyaltyEnrollmentProps,
        nextStateIfAutomaticallySkipped = nextStateIfAutomaticallySkipped
      )
    )
  }

  private fun goToLoyaltyEnrollmentWorkflowWithBootstrapScreen(
    loyaltyEnrollmentProps: LoyaltyEnrollmentProps,
    nextStateIfAutomaticallySkipped: RunningLoyaltyEnrollment.NextStateIfAutomaticallySkipped
  ) {
    // Shows a bootstrap screen instead of starting the workflow runner directly; only
    // goToFirstScreenAfterAuthSpinner uses this.
    flow.set(
      LoyaltyEnrollmentBootstrapScreen(
        buyerPath,
        loyaltyEnrollmentProps,
        nextStateIfAutomaticallySkipped
      )
    )
  }

  private fun getAuthSpinnerScreen(): ContainerTreeKey = AuthSpinnerScreen(buyerPath)

  // True when the transaction holds no payment; the receipt helper and transaction metrics calls
  // read it at call time.
  val isPaymentComplete
    get() = !transaction.hasPayment()
}
