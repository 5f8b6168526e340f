/*
 * Runs the tender payment step as a state machine: each state renders one child workflow, and the
 * result is returned as screens keyed by PosLayering. initialState either restores a parcelled
 * state from the snapshot or starts at select-method or manual card entry, depending on the props.
 * snapshotState writes the state back. In the select-method state, render also runs workers for
 * the seller screen runner, Cash App buyer linking and polling, and reader toasts. The reader
 * tender payment child is rendered first so its reader state can feed the select-method props.
 * Child outputs are turned into actions by actionFactory, and a shown toast is reset to NONE in
 * state.
 */
package com.squareup.tenderpayment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.api.ApiTransactionState
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_DIP_AND_HAS_SS
import com.squareup.cardreader.CardReaderHubUtils.ConnectedReaderCapabilities.SUPPORTS_TAP_AND_HAS_SS
import com.squareup.cardreader.R
import com.squareup.checkoutflow.core.cash.PayCashProps
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryProps
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryWorkflow
import com.squareup.checkoutflow.core.selectpaymentmethod.ContactlessRowSettings
import com.squareup.checkoutflow.core.selectpaymentmethod.NfcState
import com.squareup.checkoutflow.core.selectpaymentmethod.RestartSelectMethodWorkflowData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodV2Workflow
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectPaymentMethodProps
import com.squareup.checkoutflow.legacycash.LegacyCashWorkflow
import com.squareup.checkoutflow.payother.PayOtherWorkflow
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD
import com.squareup.container.toPosLayer
import com.squareup.externalpayments.paywithsquarecash.buyerlink.CashAppBuyerLinkAutoAdvanceStatus
import com.squareup.externalpayments.paywithsquarecash.buyerlink.poll.CashAppBuyerPollingWorker
import com.squareup.externalpayments.paywithsquarecash.state.CashAppBuyer
import com.squareup.externalpayments.paywithsquarecash.state.PayWithCashStateProvider
import com.squareup.giftcard.GiftCardSettings
import com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_CONTACTLESS
import com.squareup.hudtoaster.HudToaster
import com.squareup.payment.CardOptionEnabled
import com.squareup.payment.CardOptionEnabled.ShouldBeDisabled.AboveMax
import com.squareup.payment.CardOptionEnabled.ShouldBeDisabled.BelowMin
import com.squareup.payment.CardOptionEnabled.ShouldBeEnabled
import com.squareup.payment.PaymentHudToaster
import com.squareup.payment.Transaction
import com.squareup.permissions.DisableLockscreenTimeoutWorker
import com.squareup.readertenderpayment.ReaderTenderPaymentWorkflow
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.tenderpayment.TenderPaymentConfig.StartAtStep
import com.squareup.tenderpayment.TenderPaymentOutput.PayWithCashApp
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InCustomCash
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InManualCardEntry
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InPayOther
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InSelectMethod
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InTenderOption
import com.squareup.tenderpayment.ToastDataType.CONTACTLESS_REENABLED
import com.squareup.tenderpayment.ToastDataType.NONE
import com.squareup.tenderpayment.ToastDataType.PAYMENT_OUT_OF_RANGE
import com.squareup.tenderpayment.ToastDataType.PAYMENT_OUT_OF_RANGE_GIFT_CARD
import com.squareup.tenderpayment.ToastDataType.REMOVE_CHIP_CARD
import com.squareup.tenderpayment.ToastDataType.SWIPE_STRAIGHT
import com.squareup.tenderpayment.ToastDataType.TRY_AGAIN
import com.squareup.thread.Main
import com.squareup.ui.cardreader.HudToasts.MUST_REMOVE_CARD
import com.squareup.ui.cardreader.HudToasts.SWIPE_FAILED_SWIPE_STRAIGHT
import com.squareup.ui.cardreader.HudToasts.SWIPE_FAILED_TRY_AGAIN
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toSnapshot
import com.squareup.x2.BadMaybeSquareDeviceCheck
import com.squareup.x2.MaybeX2SellerScreenRunner
import io.reactivex.BackpressureStrategy.BUFFER
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow

class TenderPaymentWorkflow @Inject constructor(
  private val apiTransactionState: ApiTransactionState,
  private val settings: AccountStatusSettings,
  private val tenderOptionMap: TenderOptionMap,
  private val selectMethodWorkflow: SelectMethodV2Workflow,
  private val payOtherWorkflow: PayOtherWorkflow,
  private val payCashWorkflow: LegacyCashWorkflow,
  private val manualCardEntry: ManualCardEntryWorkflow,
  private val disableLockscreenTimeoutWorker: DisableLockscreenTimeoutWorker,
  private val actionFactory: TenderPaymentWorkflowActionFactory,
  private val readerTenderPaymentWorkflow: ReaderTenderPaymentWorkflow,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner,
  private val badMaybeSquareDeviceCheck: BadMaybeSquareDeviceCheck,
  val transaction: Transaction,
  private val changeHudToaster: ChangeHudToaster,
  private val cardOnFileSummaryFactory: CardOnFileSummaryFactory,
  val hudToaster: HudToaster,
  val paymentHudToaster: PaymentHudToaster,
  private val payWithCashStateProvider: PayWithCashStateProvider,
  private val cashAppBuyerLinkAutoAdvanceStatus: CashAppBuyerLinkAutoAdvanceStatus,
  private val cashAppBuyerPollingWorker: CashAppBuyerPollingWorker,
  private val contactlessRowSettings: ContactlessRowSettings,
  private val rootContainerConfig: RootContainerConfiguration,
  val giftCardSettings: GiftCardSettings,
  @Main private val mainScheduler: Scheduler
) : StatefulWorkflow<TenderPaymentProps, TenderPaymentWorkflowState, TenderPaymentOutput, Map<PosLayering, Screen<*, *>>>(),
  TenderPaymentV2Workflow {

  // Built once as a field, so the same worker instance is handed to runningWorker on every render.
  // When app refresh is disabled, each trigger emission is delayed by one millisecond on the main
  // scheduler; when it is enabled, the trigger is used as is. BUFFER backpressure keeps emissions
  // from being dropped before conversion to a flow.
  @Suppress("DEPRECATION")
  private val autoAdvanceBuyerLinked: Worker<CashAppBuyer> = cashAppBuyerLinkAutoAdvanceStatus.getAutoAdvanceBuyerLinkedTrigger().run {
    if (rootContainerConfig.isAppRefreshEnabled) this
    else delay(1, TimeUnit.MILLISECONDS, mainScheduler)
  }.toFlowable(BUFFER).asFlow().asWorker()

  // startWith prepends the current pay-with-cash state, so a subscriber gets one emission right
  // away even if the state never changes. distinctUntilChanged then drops repeats. For example,
  // states A, A, B produce two Units, not three.
  private fun getPromptForPaymentTrigger(): Observable<Unit> =
    payWithCashStateProvider.state.startWith(Observable.just(payWithCashStateProvider.currentState))
      .distinctUntilChanged()
      .map { Unit }

  override fun initialState(
    props: TenderPaymentProps,
    snapshot: Snapshot?
  ): TenderPaymentWorkflowState {
    // Only the MANUAL_CARD_ENTRY start step routes into manual card entry; every other step starts
    // at select method.
    val startAtManualCardEntry =
      props.tenderConfig.startAtStep == StartAtStep.MANUAL_CARD_ENTRY

    // A null snapshot or a snapshot with zero bytes yields a null restored state. Otherwise the
    // bytes are unmarshalled into a fresh Parcel and read back as a Parcelable using Snapshot's
    // class loader. The Parcel is recycled only after the cast to TenderPaymentWorkflowState
    // succeeds.
    val restoredState = snapshot?.let {
      it.bytes.takeIf { bytes -> bytes.size > 0 }
        ?.let { bytes ->
          Parcel.obtain()
            .run {
              val byteArray = bytes.toByteArray()
              unmarshall(byteArray, 0, byteArray.size)
              // unmarshall leaves the Parcel's read position at the end of the data, so it must be
              // reset to 0 before readParcelable can read anything.
              setDataPosition(0)
              (readParcelable<Parcelable>(Snapshot::class.java.classLoader)
                as TenderPaymentWorkflowState).also { recycle() }
            }
        }
    }

    return when {
      // A restored InTenderOption is treated like a fresh start, so the workflow never resumes
      // inside a tender option. Any other restored state is returned unchanged.
      restoredState == null || restoredState is InTenderOption ->
        if (startAtManualCardEntry) {
          // Carries canShowTenderSelectionScreen from the config into the state, alongside an
          // empty toast and a restart flag of false.
          TenderPaymentWorkflowState.InManualCardEntry(
            RestartSelectMethodWorkflowData(false),
            ReaderToastData(NONE),
            props.tenderConfig.canShowTenderSelectionScreen
          )
        } else {
          TenderPaymentWorkflowState.InSelectMethod(
            RestartSelectMethodWorkflowData(false),
            ReaderToastData(NONE)
          )
        }
      else -> restoredState
    }
  }

  // Pairs with initialState, which decodes these bytes through a Parcel, so the state must stay
  // Parcelable.
  override fun snapshotState(state: TenderPaymentWorkflowState) = state.toSnapshot()

  override fun render(
    renderProps: TenderPaymentProps,
    renderState: TenderPaymentWorkflowState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Runs in every state under one fixed key, so the lockscreen timeout stays disabled for as
    // long as this workflow is rendered, whatever the state.
    context.runningWorker(disableLockscreenTimeoutWorker, DISABLE_PASSCODE_TIMEOUT_WORKER)

    return when (renderState) {
      is InSelectMethod -> {
        // Keyed, so it runs once per continuous stay in InSelectMethod; leaving the state and
        // coming back runs it again.
        context.runningSideEffect(SELECT_METHOD_START_SIDE_EFFECT_WORKER) {
          changeHudToaster.toastIfAvailable()
        }

        context.runningWorker(
          getPromptForPaymentTrigger().toFlowable(BUFFER).asFlow().asWorker(),
          X2_PROMPT_FOR_PAYMENT_KEY
        ) {
          // Prompting is done purely for its side effect; noAction leaves the state and output
          // untouched.
          promptForPayment(renderProps)
          WorkflowAction.noAction()
        }

        context.runningWorker(autoAdvanceBuyerLinked, X2_ADVANCE_BUYER_AUTH_WORKER) {
          // Each linked CashAppBuyer emitted by the field worker is passed to the parent as a
          // PayWithCashApp output.
          action {
            setOutput(PayWithCashApp(it))
          }
        }

        // Run only for its side effects; anything it emits is ignored.
        context.runningWorker(cashAppBuyerPollingWorker, X2_POLL_BUYER) {
          WorkflowAction.noAction()
        }

        context.runningWorker(
          x2SellerScreenRunner.onPaymentMethodSelected()
            .toFlowable(BUFFER)
            .asFlow()
            .asWorker(), X2_PAYMENT_METHOD_SELECTED_KEY
        ) {
          x2PaymentMethodSelectedAction()
        }

        // buffer(2, 1) makes overlapping windows of consecutive values. For example, false, true,
        // true gives [false, true], [true, true] and, on completion, [true]. The filter passes
        // only [false, true], so the handler fires once per false-to-true change.
        context.runningWorker(
          x2SellerScreenRunner.branReady()
            .buffer(2, 1) // sliding window of two parts
            .filter { it.falseThenTrueFilter() }
            .toFlowable(BUFFER)
            .asFlow()
            .asWorker(),
          X2_BRAN_READY_KEY
        ) {
          x2BranConnectedAction()
        }

        // The worker is started only while a toast is pending. Worker.from runs once and its
        // handler produces updateToast, which resets the type to NONE. The next render therefore
        // stops starting the worker, so each toast is shown once.
        if (renderState.readerToastData.type != NONE) {
          context.runningWorker(Worker.from { }, TOAST_CLEARING_WORKER) {
            updateToast(renderState.readerToastData)
          }
        }

        // Rendered before the select-method child because its readerState supplies the reader
        // capabilities and NFC state for the select-method props. The handler for select-method
        // output also receives this rendering.
        val payment = context.renderChild(
          readerTenderPaymentWorkflow,
          Unit,
          READER_TENDER_PAYMENT_WORKFLOW_KEY
        ) { output ->
          actionFactory.handlePaymentInputOutput(output)
        }

        context.renderChild(
          selectMethodWorkflow,
          defaultSelectMethodStartArgs(
            renderProps,
            renderState.restartSelectMethodWorkflowData,
            payment.readerState.readerCapabilities,
            payment.readerState.nfcState
          )
        ) { output ->
          actionFactory.handleSelectMethodOutput(output, payment)
        }
      }

      is InPayOther -> {
        // The stored input is passed straight through; output is handled by the action factory.
        context.renderChild(payOtherWorkflow, renderState.input) { output ->
          actionFactory.handlePayOtherOutput(output)
        }
      }

      is InTenderOption -> {
        // The tender option workflow is looked up by the key kept in state, so the state
        // determines which option is rendered.
        context.renderChild(
          tenderOptionMap.getTenderOption(renderState.key).workflow,
          renderState.input
        ) { output -> actionFactory.handleTenderOptionOutput(output) }
      }

      // The cash child gets the amount due and the order identifier; its screen is wrapped as a
      // legacy screen on the CARD layer.
      InCustomCash -> {
        context.renderChild(
          payCashWorkflow,
          PayCashProps(renderProps.tenderAmountDue, renderProps.order.orderIdentifier())
        ) { output -> actionFactory.handleCustomCashOutput(output) }
          .asLegacyScreen()
          .toPosLayer(CARD)
      }

      is InManualCardEntry -> {
        // Uses the same key as in the select-method state, and it is rendered here too so the
        // manual entry props can reflect connected reader capabilities.
        val payment = context.renderChild(
          readerTenderPaymentWorkflow,
          Unit,
          READER_TENDER_PAYMENT_WORKFLOW_KEY
        ) { output ->
          actionFactory.handlePaymentInputOutput(output)
        }
        // smartReaderConnected is true only when the capability set contains
        // SUPPORTS_DIP_AND_HAS_SS, and nfcConnected only when it contains SUPPORTS_TAP_AND_HAS_SS;
        // cnpEnabled is always true.
        val manualProps = ManualCardEntryProps(
          amountDue = renderProps.tenderAmountDue,
          countryCode = settings.merchantLocationSettings.countryCode,
          cnpEnabled = true,
          smartReaderConnected = payment.readerState.readerCapabilities.contains(
            SUPPORTS_DIP_AND_HAS_SS
          ),
          nfcConnected = payment.readerState.readerCapabilities.contains(
            SUPPORTS_TAP_AND_HAS_SS
          )
        )
        context.renderChild(manualCardEntry, manualProps) { output ->
          actionFactory.handleManualCardEntryOutput(output)
        }
          .asLegacyScreen()
          .toPosLayer(CARD)
      }
    }
  }

  // Shows at most one HUD toast chosen by the toast type. NONE and any unmatched type show
  // nothing. Out-of-range toasts go through paymentHudToaster, with the transaction or with the
  // gift card minimum.
  private fun updateToast(toastData: ReaderToastData):
    WorkflowAction<TenderPaymentProps, TenderPaymentWorkflowState, TenderPaymentOutput> =
    action {
      when (toastData.type) {
        CONTACTLESS_REENABLED ->
          hudToaster.toastShortHud(CIRCLE_CONTACTLESS, R.string.contactless_ready_title, 0)
        REMOVE_CHIP_CARD -> hudToaster.toastShortHud(MUST_REMOVE_CARD)
        SWIPE_STRAIGHT -> hudToaster.toastShortHud(SWIPE_FAILED_SWIPE_STRAIGHT)
        TRY_AGAIN -> hudToaster.toastShortHud(SWIPE_FAILED_TRY_AGAIN)
        PAYMENT_OUT_OF_RANGE -> paymentHudToaster.toastPaymentOutOfRange(transaction)
        PAYMENT_OUT_OF_RANGE_GIFT_CARD ->
          paymentHudToaster.toastOutOfRangeGiftCard(giftCardSettings.giftCardTransactionMinimum)
        else -> {}
      }

      // Reset happens for every type, including unmatched ones, so the toast-clearing worker is
      // not started again on the next render.
      state = state.copyWithReaderToastData(ReaderToastData(NONE))
    }

  private fun defaultSelectMethodStartArgs(
    props: TenderPaymentProps,
    restartSelectMethodWorkflowData: RestartSelectMethodWorkflowData,
    readerCapabilities: Set<ConnectedReaderCapabilities>,
    nfcState: NfcState
  ): SelectPaymentMethodProps {
    // The split-tender flag comes from the transaction, not from the props.
    val splitTenderBillSupported = transaction.splitTenderSupported()
    // For an API transaction request, card support comes from apiTransactionState; otherwise it
    // depends on whether the account is eligible for Square card processing.
    val squareCardEnabled =
      if (apiTransactionState.isApiTransactionRequest) {
        apiTransactionState.cardSupported()
      } else {
        settings.paymentSettings.eligibleForSquareCardProcessing()
      }
    // Arguments up to nfcState are positional, so their order must match the
    // SelectPaymentMethodProps constructor. Most of them are passed straight through from the
    // props.
    return SelectPaymentMethodProps(
      props.tenderConfig.tenderOptions,
      squareCardEnabled,
      splitTenderBillSupported,
      props.numSplitsTotal,
      props.billAmount,
      props.tenderAmountDue,
      props.maxMoneyScreenAmount,
      props.minMoneyScreenAmount,
      props.autoGratuityAmount,
      restartSelectMethodWorkflowData,
      props.hasEditedSplit,
      props.hasSplitTenderBillPayment,
      props.hasFulfillmentCreationDetails,
      props.hasReturn,
      props.tenderCount,
      readerCapabilities,
      nfcState,
      props.customerCheckoutOnTabletEnabled,
      props.customerDisplayName,
      props.isInvoice,
      tutorialString = getTutorialString(transaction.cardOption()),
      isRpppTenderEnabled =
      transaction.hasBillPayment() && transaction.requireBillPayment().hasTendered(),
      cardOnFileDisplayModel =
      cardOnFileSummaryFactory.create(transaction.getCustomerGiftCardInstrumentDetails()),
      customerNonGiftCardDetailsOnFileDisplayModel =
      cardOnFileSummaryFactory.create(transaction.getCustomerNonGiftCardInstrumentDetails()),
      paymentId = props.order.orderIdentifier(),
      peripheralsEnabled = badMaybeSquareDeviceCheck.badIsHodorCheck(),
      invoicingSupported = props.tenderConfig.invoicingSupported,
      isContactlessRowEnabled = contactlessRowSettings.canShowContactlessRow()
    )
  }

  // Because the when is used as an expression with no else branch, it compiles only while these
  // three cases cover every CardOptionEnabled subtype.
  private fun getTutorialString(cardOption: CardOptionEnabled): String = when (cardOption) {
    is ShouldBeEnabled -> "Shown SelectMethodScreen"
    is AboveMax -> "Shown SelectMethodScreen, above max card amount"
    is BelowMin -> "Shown SelectMethodScreen, below min card amount"
  }

  private fun x2BranConnectedAction(): WorkflowAction<TenderPaymentProps, TenderPaymentWorkflowState,
    TenderPaymentOutput> {
    return action { }
  }

  private fun x2PaymentMethodSelectedAction():
    WorkflowAction<TenderPaymentProps, TenderPaymentWorkflowState, TenderPaymentOutput> {
    return action { }
  }

  /**
   * Passes only a window whose first value is false and whose second value is true.
   */
  private fun List<Boolean>.falseThenTrueFilter(): Boolean {
    // Windows shorter than two, such as the trailing window buffer emits on completion, are
    // rejected instead of being indexed.
    return if (size < 2) false else {
      first() == false && get(1) == true
    }
  }

  // Does nothing unless badIsHodorCheck returns true. Split-tender bill payments pass the amount
  // due and the auto gratuity; all others use the no-argument prompt.
  private fun promptForPayment(props: TenderPaymentProps) {
    if (badMaybeSquareDeviceCheck.badIsHodorCheck()) {
      if (props.hasSplitTenderBillPayment) {
        x2SellerScreenRunner.promptForPayment(props.tenderAmountDue, props.autoGratuityAmount)
      } else {
        x2SellerScreenRunner.promptForPayment()
      }
    }
  }

  // Keys that tell the runtime which workers and children to keep across renders.
  // READER_TENDER_PAYMENT_WORKFLOW_KEY is shared by the select-method and manual card entry
  // states.
  companion object {
    const val DISABLE_PASSCODE_TIMEOUT_WORKER = "disable passcode timeout worker"
    const val SELECT_METHOD_START_SIDE_EFFECT_WORKER = "select method start side effect worker"
    const val TOAST_CLEARING_WORKER = "toast clearing worker"
    const val X2_PROMPT_FOR_PAYMENT_KEY = "SelectMethodState#X2PromptForPayment"
    const val X2_POLL_BUYER = "SelectMethodState#X2PollBuyer"
    const val X2_ADVANCE_BUYER_AUTH_WORKER = "SelectMethodState#X2BuyerAdvanceAuth"
    const val X2_PAYMENT_METHOD_SELECTED_KEY = "X2PaymentMethodSelected"
    const val X2_BRAN_READY_KEY = "X2BranReady"
    const val READER_TENDER_PAYMENT_WORKFLOW_KEY = "reader tender payment workflow"
  }
}
