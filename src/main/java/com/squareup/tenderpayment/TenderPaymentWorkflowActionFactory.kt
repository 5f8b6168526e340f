/*
 * Maps each child output of the tender payment workflow (reader input, select method, pay other,
 * custom cash, tender option, typed card) to one WorkflowAction. That action either moves the
 * state to another TenderPaymentWorkflowState or emits a TenderPaymentOutput for the parent.
 * Reader events are checked against props.tenderAmountDue and the dipped card tracker before they
 * leave as outputs, and a rejected one only sets a toast on the state. Every way back to the
 * select method screens goes through selectMethod, which also clears any pending reader toast.
 */
package com.squareup.tenderpayment

import com.squareup.Card
import com.squareup.cardreader.DippedCardTracker
import com.squareup.checkoutflow.core.manualcardentry.ManualCardEntryOutput
import com.squareup.checkoutflow.core.selectpaymentmethod.RestartSelectMethodWorkflowData
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnChargeCardOnFileEvent
import com.squareup.checkoutflow.core.selectpaymentmethod.SelectMethodWorkflowEvent.OnTenderReceivedEvent.OnQuickCashEvent
import com.squareup.checkoutflow.legacycash.LegacyCashOutput
import com.squareup.checkoutflow.orderbillpaymentfork.PaymentProcessDecider
import com.squareup.checkoutflow.payother.PayOtherOutput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionInput
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionMap
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionResult
import com.squareup.checkoutflow.selecttender.tenderoption.UpdatedTenderOption.TenderSelectedAction
import com.squareup.payment.TenderInEdit
import com.squareup.payment.Transaction
import com.squareup.readertenderpayment.PaymentInputHandlerOutput
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.NfcStatusChanged
import com.squareup.readertenderpayment.PaymentInputHandlerOutput.PaymentEventReceived
import com.squareup.readertenderpayment.ReaderPayment
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.swipe.SwipeValidator
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InCustomCash
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InManualCardEntry
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InPayOther
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InSelectMethod
import com.squareup.tenderpayment.TenderPaymentWorkflowState.InTenderOption
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.main.errors.ReportReaderIssue
import com.squareup.ui.main.errors.TakeDipPayment
import com.squareup.ui.main.errors.TakeSwipePayment
import com.squareup.ui.main.errors.TakeTapPayment
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.x2.MaybeX2SellerScreenRunner
import javax.inject.Inject

/**
 * Actions here read TenderPaymentProps and the current TenderPaymentWorkflowState, may replace the
 * state and may emit one TenderPaymentOutput.
 */
private typealias TenderPaymentAction =
  WorkflowAction<TenderPaymentProps, TenderPaymentWorkflowState, TenderPaymentOutput>

/** Turns the outputs of the tender payment workflow's children into its own states and outputs. */
class TenderPaymentWorkflowActionFactory @Inject constructor(
  private val changeHudToaster: ChangeHudToaster,
  private val completer: TenderCompleter,
  private val dippedCardTracker: DippedCardTracker,
  private val paymentProcessDecider: PaymentProcessDecider,
  private val settings: AccountStatusSettings,
  private val swipeValidator: SwipeValidator,
  private val tenderInEdit: TenderInEdit,
  private val tenderOptionMap: TenderOptionMap,
  private val transaction: Transaction,
  private val tutorialCore: TutorialCore,
  private val x2SellerScreenRunner: MaybeX2SellerScreenRunner
) {

  /**
   * A swipe outside the amounts a card may be charged, or a chip card that must be taken out
   * first, is toasted; other cards and reader issues end the tender payment.
   */
  fun handlePaymentInputOutput(output: PaymentInputHandlerOutput): TenderPaymentAction = action {
    // Inside the action, props and state are those at the time the action is applied, not when
    // this method is called.
    when (output) {
      is PaymentEventReceived -> when (val event = output.event) {
        is TakeSwipePayment -> {
          val card = event.swipe.card
          when {
            // An incomplete swipe is answered with TRY_AGAIN before its amount range is checked,
            // so it never reaches the range toasts.
            !swipeValidator.swipeHasEnoughData(event.swipe) ->
              state = state.copyWithReaderToastData(ReaderToastData(ToastDataType.TRY_AGAIN))
            // The card's range is checked against props.tenderAmountDue, the amount this tender
            // must take, not against props.billAmount.
            !swipeValidator.isInAuthRange(card, props.tenderAmountDue) ->
              state = state.copyWithReaderToastData(
                ReaderToastData(
                  if (card.brand == Card.Brand.SQUARE_GIFT_CARD_V2) {
                    // Square gift cards of this brand get their own out-of-range toast; every
                    // other brand shares the general one.
                    ToastDataType.PAYMENT_OUT_OF_RANGE_GIFT_CARD
                  } else {
                    ToastDataType.PAYMENT_OUT_OF_RANGE
                  }
                )
              )
            else -> setOutput(TenderPaymentOutput.SuccessfulSwipe(event.swipe))
          }
        }
        is TakeDipPayment ->
          if (dippedCardTracker.mustReinsertDippedCard()) {
            // A card the tracker says must be reinserted only sets the toast; no output is
            // emitted, so the tender payment keeps running.
            state = state.copyWithReaderToastData(ReaderToastData(ToastDataType.REMOVE_CHIP_CARD))
          } else {
            setOutput(TenderPaymentOutput.DipPayment(event.cardReaderInfo))
          }
        is TakeTapPayment -> setOutput(TenderPaymentOutput.TapPayment(event.smartPaymentResult))
        is ReportReaderIssue -> setOutput(TenderPaymentOutput.ExitWithReaderIssue(event.issue))
      }
      // A contactless reader that comes (back) tells the seller taps are taken again.
      NfcStatusChanged.ContactlessReaderAdded ->
        state = state.copyWithReaderToastData(ReaderToastData(ToastDataType.CONTACTLESS_REENABLED))
      // These reader changes leave both state and output untouched.
      NfcStatusChanged.ContactlessReaderReadyForPayment,
      NfcStatusChanged.ContactlessReaderRemoved,
      NfcStatusChanged.ContactlessReaderTimedOut -> Unit
    }
  }

  /** The seller's choice on the select method screens; [payment] restarts the reader session. */
  fun handleSelectMethodOutput(
    output: SelectMethodWorkflowEvent,
    payment: ReaderPayment
  ): TenderPaymentAction {
    // A chosen tender option is handled apart and returns early, because the option itself decides
    // whether it runs a workflow or gives its result at once.
    if (output is SelectMethodWorkflowEvent.OnTenderOptionSelected) {
      // onTenderSelected runs when this method is called, before the returned action is applied.
      return when (val selected = tenderOptionMap.getTenderOption(output.key).onTenderSelected()) {
        TenderSelectedAction.LaunchWorkflow -> action {
          // The option's input is built from props when the action is applied, so it carries the
          // amount due at that time.
          state = InTenderOption(
            output.key,
            TenderOptionInput(props.tenderAmountDue, props.hasSplitTenderBillPayment)
          )
        }
        is TenderSelectedAction.HandleResult -> handleTenderOptionOutput(selected.result)
      }
    }
    return action {
      // The OnTenderOptionSelected branch at the end is already handled by the early return and is
      // listed only so that every event is covered.
      when (output) {
        SelectMethodWorkflowEvent.OnBackPressed -> setOutput(TenderPaymentOutput.CanceledPayment)
        SelectMethodWorkflowEvent.OnSplitTenderSelected ->
          setOutput(TenderPaymentOutput.ShowSeparateTenders)
        SelectMethodWorkflowEvent.OnRecordFullyCompedPayment ->
          setOutput(TenderPaymentOutput.FullyCompedPayment)
        // Retrying contactless calls the reader payment's eventHandler and changes neither state
        // nor output.
        SelectMethodWorkflowEvent.OnRetryContactless -> payment.eventHandler()
        SelectMethodWorkflowEvent.OnCustomCashSelected -> state = InCustomCash
        // The card screen starts with no toast and no restart. It keeps whether the tender
        // selection screen may show, which the exit path reads later.
        SelectMethodWorkflowEvent.OnManualCardSelected -> state = InManualCardEntry(
          RestartSelectMethodWorkflowData(false),
          ReaderToastData(ToastDataType.NONE),
          props.tenderConfig.canShowTenderSelectionScreen
        )
        SelectMethodWorkflowEvent.OnGiftCardSelected ->
          setOutput(TenderPaymentOutput.NewGiftCardEntry)
        SelectMethodWorkflowEvent.OnManualGiftCardSelected ->
          setOutput(TenderPaymentOutput.ManualGiftCardEntry)
        SelectMethodWorkflowEvent.OnCardOnFileSelected -> setOutput(TenderPaymentOutput.CardOnFile)
        is SelectMethodWorkflowEvent.OnOtherTenderSelected -> state = InPayOther(output.input)
        is SelectMethodWorkflowEvent.OnRecordPaymentEvent ->
          setOutput(TenderPaymentOutput.RecordThirdPartyCardPayment(output.otherTenderType))
        is OnQuickCashEvent -> setOutput(TenderPaymentOutput.QuickCash(output.cashReceived))
        is OnChargeCardOnFileEvent ->
          setOutput(TenderPaymentOutput.SpecificCardOnFile(output.instrumentToken))
        is SelectMethodWorkflowEvent.OnTenderOptionSelected -> Unit
      }
    }
  }

  // Charge assumes the state is still InPayOther: the tender type comes from the input that state
  // was given, and the cast throws in any other state.
  fun handlePayOtherOutput(output: PayOtherOutput): TenderPaymentAction = action {
    when (output) {
      // Going back gives a fresh select method state with restart false.
      PayOtherOutput.Back -> state = selectMethod()
      is PayOtherOutput.Charge ->
        setOutput(TenderPaymentOutput.PayOtherTender((state as InPayOther).input.type, output.note))
    }
  }

  /** Whatever the option ended with, the select method screens show again. */
  fun handleTenderOptionOutput(output: TenderOptionResult): TenderPaymentAction = action {
    // Only Canceled keeps restart false; every other result asks the select method screens to
    // restart.
    state = selectMethod(restart = output != TenderOptionResult.Canceled)
  }

  fun handleCustomCashOutput(output: LegacyCashOutput): TenderPaymentAction = action {
    when (output) {
      // Canceling the cash entry returns to select method without a restart.
      LegacyCashOutput.Canceled -> state = selectMethod()
      is LegacyCashOutput.CashTendered ->
        setOutput(TenderPaymentOutput.PayCashTender(output.tenderedAmount))
    }
  }

  /**
   * Going back from the card screen shows the select method screens, or cancels the payment when
   * the card screen was where the payment started and they may not show.
   */
  fun handleManualCardEntryOutput(output: ManualCardEntryOutput): TenderPaymentAction = action {
    when (output) {
      ManualCardEntryOutput.ExitSelected -> {
        // State is copied to a local so the type check can smart-cast it and read the flag.
        val current = state
        // Cancel happens only in InManualCardEntry with the flag false; from any other state, exit
        // goes back to select method.
        if (current is InManualCardEntry && !current.canShowTenderSelectionScreen) {
          setOutput(TenderPaymentOutput.CanceledPayment)
        } else {
          state = selectMethod()
        }
      }
      is ManualCardEntryOutput.PayWithCard -> setOutput(TenderPaymentOutput.OrdersPayCard(output.card))
    }
  }

  // Each return to select method resets the toast to NONE, so an earlier reader toast does not
  // show again; restart defaults to false.
  private fun selectMethod(restart: Boolean = false): TenderPaymentWorkflowState =
    InSelectMethod(RestartSelectMethodWorkflowData(restart), ReaderToastData(ToastDataType.NONE))
}
