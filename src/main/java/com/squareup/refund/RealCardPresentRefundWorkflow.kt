/*
 * Runs a card-present refund as a state machine over the attached card readers. Each state carries
 * a glyph, a session id and an account type. While the state is one marked InPayment, render keeps
 * the reader-listener workers running, along with a start-payment worker keyed by the session id.
 * That worker's reader events become actions that finish with an output, restart under a new
 * session, or move to PIN entry or account selection. PIN and account-selection states render
 * child workflows and return to RunningPayment with the same session. A card still inserted leads
 * to WaitingForCardRemoval, which stops those workers until the card comes out.
 */
package com.squareup.refund

import com.squareup.accountselection.AccountTypeSelectionOutput
import com.squareup.accountselection.AccountTypeSelectionProps
import com.squareup.accountselection.AccountTypeSelectionWorkflow
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cardreader.CardReaderHubUtils
import com.squareup.cardreader.CardReaderId
import com.squareup.cardreader.CardReaderInfo
import com.squareup.cardreader.EmvListener
import com.squareup.cardreader.PaymentCompletionListener
import com.squareup.cardreader.PinRequestData
import com.squareup.cardreader.PinRequestListener
import com.squareup.cardreader.dipper.ActiveCardReader
import com.squareup.cardreader.lcr.CrPaymentAccountType
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.dagger.ActivityScope
import com.squareup.glyph.GlyphTypeface
import com.squareup.pinpad.dialog.PinPadOutput
import com.squareup.pinpad.dialog.PinPadProps
import com.squareup.pinpad.dialog.PinPadWorkflow
import com.squareup.protos.client.bills.CardTender.AccountType
import com.squareup.protos.common.Money
import com.squareup.refund.RealCardPresentRefundWorkflow.State.AwaitingAccountSelection
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RequestingHardwarePin
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RequestingSoftwarePin
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RetryableError
import com.squareup.refund.RealCardPresentRefundWorkflow.State.RunningPayment
import com.squareup.refund.RealCardPresentRefundWorkflow.State.WaitingForCardRemoval
import com.squareup.securetouch.CurrentSecureTouchMode
import com.squareup.securetouch.FinishedSecureTouchResult
import com.squareup.securetouch.SecureTouchPinRequestData
import com.squareup.securetouch.SecureTouchProps
import com.squareup.securetouch.SecureTouchResult
import com.squareup.securetouch.SecureTouchWorkflow
import com.squareup.securetouch.SecureTouchWorkflowResultRunner
import com.squareup.settings.server.Features
import com.squareup.text.Formatter
import com.squareup.ui.NfcAuthData
import com.squareup.ui.NfcProcessor
import com.squareup.ui.NfcProcessor.NfcStatusDisplay
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.TextModel
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Unique
import com.squareup.util.exhaustive
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.PublisherWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.reactive.asFlow
import okio.ByteString
import org.reactivestreams.Publisher

/**
 * Collects a card-present refund from the attached card readers.
 */
@ContributesBinding(ActivityScope::class, boundType = CardPresentRefundWorkflow::class)
class RealCardPresentRefundWorkflow @Inject constructor(
  private val moneyFormatter: Formatter<Money>,
  private val nfcProcessor: NfcProcessor,
  private val readerEventChannel: CardPresentRefundEvents,
  private val cardReaderHubUtils: CardReaderHubUtils,
  internal val activeCardReader: ActiveCardReader,
  private val workers: CardPresentRefundWorkers,
  private val unique: Unique,
  private val pinpadWorkflow: PinPadWorkflow,
  private val currentSecureTouchMode: CurrentSecureTouchMode,
  private val secureTouchWorkflow: SecureTouchWorkflow,
  private val accountTypeSelectionWorkflow: AccountTypeSelectionWorkflow,
  private val secureTouchResultRunner: SecureTouchWorkflowResultRunner,
  private val countryCodeProvider: MerchantCountryCodeProvider,
  internal val features: Features
) : StatefulWorkflow<
  CardPresentRefundProps,
  RealCardPresentRefundWorkflow.State,
  CardPresentRefundResult,
  Map<PosLayering, Screen<*, *>>
  >(), CardPresentRefundWorkflow {

  /**
   * Every state carries the same three values, so each transition can copy them forward into the
   * next state.
   */
  sealed class State {
    /**
     * Glyph shown on the refund screen; updateGlyph replaces it from the attached readers while in
     * a payment state, and restarts carry it into the next state.
     */
    abstract val glyph: GlyphTypeface.Glyph
    /**
     * Session id from unique.generate(); render reads it only in the start-payment worker key, so
     * a new id restarts the payment and an unchanged id keeps the running one.
     */
    abstract val paymentSession: String
    /**
     * Account type placed in a Success result; it starts as the props' value and changes when the
     * user picks a type from the selector.
     */
    abstract val refundAccountType: AccountType?

    /** Waiting for the card to be inserted/tapped */
    data class RunningPayment(
      override val glyph: GlyphTypeface.Glyph,
      override val paymentSession: String,
      override val refundAccountType: AccountType?
    ) : State(), InPayment

    /** A reader reported an error that can be retried. */
    data class RetryableError(
      override val glyph: GlyphTypeface.Glyph,
      override val paymentSession: String,
      override val refundAccountType: AccountType?,
      val messageResources: CardPresentRefundMessageResources
    ) : State(), InPayment

    /** Waiting for the card to be removed before we can take a new payment. */
    data class WaitingForCardRemoval(
      override val glyph: GlyphTypeface.Glyph,
      override val paymentSession: String,
      override val refundAccountType: AccountType?
    ) : State()

    /** App is waiting for a software PIN */
    data class RequestingSoftwarePin(
      val pinRequestData: PinRequestData,
      override val glyph: GlyphTypeface.Glyph,
      override val paymentSession: String,
      override val refundAccountType: AccountType?
    ) : State(), InPayment

    /**
     * Waiting for PIN entry on the reader's secure touch; the secure-touch-events worker runs only
     * in this state.
     */
    data class RequestingHardwarePin(
      val secureTouchPinRequestData: SecureTouchPinRequestData,
      override val glyph: GlyphTypeface.Glyph,
      override val paymentSession: String,
      override val refundAccountType: AccountType?
    ) : State(), InPayment

    /** App is waiting for the user to choose an account option */
    data class AwaitingAccountSelection(
      val accountTypes: List<CrPaymentAccountType>,
      override val glyph: GlyphTypeface.Glyph,
      override val paymentSession: String,
      override val refundAccountType: AccountType?
    ) : State(), InPayment
  }

  // Marks the states during which the payment and reader workers keep running.
  interface InPayment

  /**
   * Builds a worker that yields reader events until the first one other than an account-type
   * selection request. The checks run in order: no usable
   * contactless reader is fatal, an inserted card is retryable with a remove-card message, and a
   * failed start is fatal. Only when all pass does it wait for reader events.
   * Observable.defer runs these checks each time the worker starts, not when the worker object is
   * built.
   */
  private fun startContactlessPayment(
    refundMoney: Money
  ): PublisherWorker<CardPresentRefundEvent> = object : PublisherWorker<CardPresentRefundEvent>() {
    // Each emission is mapped to an action by the start-payment handler in render; the worker
    // restarts only when its key, and so the payment session, changes.
    override fun runPublisher(): Publisher<out CardPresentRefundEvent> =
      Observable.defer<CardPresentRefundEvent> {
        // Example: with a usable contactless reader, no inserted card and a successful start, the
        // else branch runs; a later Authorized event is emitted, cancels the readers below and
        // then completes the stream.
        when {
          !nfcProcessor.canUseContactlessReader() ->
            Observable.just(CardPresentRefundEvent.FatalError())

          cardReaderHubUtils.isCardInsertedOnAnyContactlessReader() ->
            Observable.just(
              CardPresentRefundEvent.RetryableErrorEvent(CardPresentRefundMessageResources.ofRemoveCard())
            )

          // Starting the refund also installs restartingMonitor, so later reader add and timeout
          // callbacks start it again with the same amount.
          !startRefundRequestOnReaders(refundMoney.amount) ->
            Observable.just(CardPresentRefundEvent.FatalError())

          else ->
            // Wait for reader events, through the first one that is not a selection request.
            readerEventChannel.readerEvents()
              .takeUntil { it !is CardPresentRefundEvent.AccountTypeSelectionRequested }
        }
      }
        .doOnNext {
          // Once any event other than a selection request arrives, the payment is cancelled on
          // every contactless reader, so no other reader keeps waiting for this refund.
          if (it !is CardPresentRefundEvent.AccountTypeSelectionRequested) {
            // Selection requests pass through without this cancel, so the readers are not stopped
            // while the user chooses an account.
            nfcProcessor.cancelPaymentOnAllContactlessReaders()
          }
        }
        .toFlowable(BackpressureStrategy.BUFFER)
  }

  /**
   * The snapshot is ignored, in line with snapshotState returning null, so every start begins with
   * a new session.
   */
  override fun initialState(
    props: CardPresentRefundProps,
    snapshot: Snapshot?
  ): State {
    // Starts with the contactless glyph and the props' account type; if a card is already
    // inserted, the first state is WaitingForCardRemoval instead of RunningPayment.
    return startPaymentOrWaitForCardRemoval(
      glyph = GlyphTypeface.Glyph.CIRCLE_CONTACTLESS,
      accountType = props.accountType
    )
  }

  /**
   * Workers run under fixed keys, so they keep running across renders in payment states; a render
   * in a non-InPayment state, such as WaitingForCardRemoval, stops all of them, including the
   * start-payment worker.
   */
  override fun render(
    renderProps: CardPresentRefundProps,
    renderState: State,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Check if we're in a card-present pull state first; regardless of what else is going on,
    // we want to keep listening for unsolicited events.
    if (renderState is InPayment) {
      // Register teardown worker
      context.runningWorker(workers.teardownWorker(), "cancel-nfc-payment")

      // Register the workers that hook our listeners into the native reader SDK.
      context.runningWorker(
        workers.registerNfcErrorHandlerWorker(nfcErrorHandler(readerEventChannel)),
        "nfc-error-handler"
      )
      // Each register worker gets a fresh adapter built here, and every one of them forwards into
      // the same readerEventChannel.
      context.runningWorker(
        workers.registerNfcAuthDelegateWorker(nfcAuthDelegate(readerEventChannel)),
        "nfc-auth-delegate"
      )
      context.runningWorker(
        workers.registerNfcListenerOverriderWorker(paymentCompletionListener(readerEventChannel)),
        "nfc-listener-delegate"
      )
      // The EMV listener also receives the props and this workflow, unlike the other adapters.
      context.runningWorker(
        workers.registerEmvListenerLifecycleWorker(emvListener(readerEventChannel, renderProps)),
        "emv-listener"
      )

      // Each glyph the reader hub reports replaces the glyph in whichever state is current.
      context.runningWorker(
          cardReaderHubUtils.glyphForAttachedReaders()
              .toFlowable(BackpressureStrategy.BUFFER)
              .asFlow()
              .asWorker(),
          "glyph-updates"
      ) { glyph ->
        updateGlyph(glyph)
      }

      // The PIN request listener feeds pinEvents, which is a separate stream from the readerEvents
      // consumed by the payment worker.
      context.runningWorker(
          workers.registerPinListenerLifeycleWorker(pinRequestListener(readerEventChannel)),
          "pin-request-listener"
      )

      // PIN requests switch to one of the PIN states while keeping the session, so the
      // start-payment worker is not restarted while the PIN is entered.
      context.runningWorker(
          readerEventChannel.pinEvents()
              .toFlowable(BackpressureStrategy.BUFFER)
              .asFlow()
              .asWorker(),
          "pin-events"
      ) { event ->
        when (event) {
          is RefundPinEvent.SoftwarePinRequested ->
            requestSoftwarePin(event.cardReaderInfo, event.pinRequestData)
          is RefundPinEvent.HardwarePinRequested ->
            requestHardwarePin(event.cardReaderInfo, event.secureTouchPinRequestData)
        }
      }

      // Start the payment request when we enter the running state
      context.runningWorker(startContactlessPayment(renderProps.refundMoney), "start-payment: ${renderState.paymentSession}") { event ->
        when (event) {
          is CardPresentRefundEvent.RetryableErrorEvent -> retryableError(event.messageResources)
          is CardPresentRefundEvent.FatalError -> finish(
            CardPresentRefundResult.Error(messageResources = event.messageResources)
          )
          is CardPresentRefundEvent.Authorized -> finish(
            CardPresentRefundResult.Success(
              readerType = event.readerType,
              authorizationData = ByteString.of(*event.authorizationByteArray),
              accountType = renderState.refundAccountType
            )
          )
          is CardPresentRefundEvent.Restart -> startOrRestartPayment(
            glyph = renderState.glyph,
            accountType = renderProps.accountType
          )
          is CardPresentRefundEvent.Cancel -> finish(CardPresentRefundResult.Canceled)
          is CardPresentRefundEvent.AccountTypeSelectionRequested -> requestAccountTypeSelection(event.accountTypes)
        }
      }
    }

    // PIN and account-selection states render a child workflow in place of the refund screen; the
    // others build a CardPresentRefundScreen on the card-over-sheet layer.
    return when (renderState) {
      is RunningPayment -> {
        context.fromRefundInfo(
          refundInfo = renderProps,
          glyph = renderState.glyph
        )
      }
      is RetryableError -> {
        // Shows the error's title and message with the state's glyph while the payment worker,
        // restarted under the new session, waits for the next attempt.
        context.fromRetryableError(
          messageResources = renderState.messageResources,
          refundInfo = renderProps,
          glyph = renderState.glyph
        )
      }

      is RequestingSoftwarePin -> {
        // Digit, clear, submit and skip go to the reader made active in requestSoftwarePin; cancel
        // and focus loss abandon PIN entry by starting over with a new session.
        context.renderChild(
          pinpadWorkflow,
          PinPadProps(
            renderState.pinRequestData.cardInfo,
            false,
            false,
            false
          )
        ) { pinpadResult ->
          when (pinpadResult) {
            is PinPadOutput.PinDigitEntered -> action {
              // Calls on activeCardReader are skipped when it holds no reader.
              activeCardReader.activeCardReader?.onPinDigitEntered(pinpadResult.digit)
            }
            PinPadOutput.PinCleared -> action { activeCardReader.activeCardReader?.onPinPadReset() }
            PinPadOutput.PinSubmitted -> action { activeCardReader.activeCardReader?.submitPinBlock() }
            // Keeps the selected account type, unlike the payment worker's Restart event, which
            // goes back to the props' value.
            PinPadOutput.PinCanceled -> startOrRestartPayment(renderState.glyph, renderState.refundAccountType)
            PinPadOutput.PinSkipped -> action { activeCardReader.activeCardReader?.onPinBypass() }
            // Losing focus is handled exactly like a cancel.
            PinPadOutput.PinFocusLost -> startOrRestartPayment(renderState.glyph, renderState.refundAccountType)
          }
        }
      }
      is RequestingHardwarePin -> {
        // To start processing secure touch events
        context.runningWorker(workers.secureTouchEvents(), "secure-touch-events")

        // Each secure-touch result goes through hardwarePinResult, which forwards it to the result
        // runner and acts only on finished results.
        context.renderChild(
          secureTouchWorkflow,
          SecureTouchProps(
            renderState.secureTouchPinRequestData,
            currentSecureTouchMode.secureTouchMode
          )
        ) { hardwarePinResult(it) }
      }
      is WaitingForCardRemoval -> {
        // Restart the payment once the card has been removed.
        context.runningWorker(
          workers.emvInsertRemoveWorker(),
          "emv-insert-remove"
        ) { event ->
          when (event) {
            // Starting again draws a new session; if a card is still inserted at that moment, the
            // flow stays in WaitingForCardRemoval.
            CardPresentRefundWorkers.EmvInsertRemoveEvent.Removed ->
              startOrRestartPayment(renderState.glyph, renderState.refundAccountType)
            // An insertion while waiting changes nothing; only a removal moves the flow on.
            CardPresentRefundWorkers.EmvInsertRemoveEvent.Inserted -> WorkflowAction.noAction()
          }
        }

        // Uses the fixed remove-card message and chip-not-usable glyph instead of the state's
        // glyph, which is kept only to carry into the restarted payment.
        return context.fromRetryableError(
          messageResources = CardPresentRefundMessageResources.ofRemoveCard(),
          refundInfo = renderProps,
          glyph = GlyphTypeface.Glyph.HUD_CHIP_CARD_NOT_USABLE
        )
      }
      is AwaitingAccountSelection -> {
        // The selector receives the reader's account types, the formatted refund total and the
        // merchant country code.
        context.renderChild(
          accountTypeSelectionWorkflow,
          AccountTypeSelectionProps(
            renderState.accountTypes,
            formatTotalAsRefund(renderProps.refundMoney),
            countryCodeProvider.countryCode
          )
        ) {
          // Cancel returns to payment under a new session and keeps the account type held before
          // the request.
          when (it) {
            is AccountTypeSelectionOutput.AccountTypeSelected -> accountTypeSelected(it.accountType)
            is AccountTypeSelectionOutput.AccountTypeSelectionCanceled -> startOrRestartPayment(
              renderState.glyph,
              renderState.refundAccountType
            )
          }
        }
      }
    }
  }

  /**
   * Emits the result as this workflow's output without changing the state.
   */
  internal fun finish(result: CardPresentRefundResult) = action { setOutput(result) }

  /**
   * A fresh session id changes the key of the start-payment worker, so the payment is started
   * again from this state. The account type returns to the one from the props, so a retried refund
   * never reuses an earlier selection.
   */
  private fun retryableError(messageResources: CardPresentRefundMessageResources) = action {
    state = RetryableError(
      state.glyph,
      unique.generate(),
      refundAccountType = props.accountType,
      messageResources = messageResources
    )
  }

  /**
   * Rewrites only the glyph and keeps the session, so a glyph change never restarts the payment
   * worker.
   */
  private fun updateGlyph(glyph: GlyphTypeface.Glyph) = action {
    state = when (val current = state) {
      is RunningPayment -> current.copy(glyph = glyph)
      is RetryableError -> current.copy(glyph = glyph)
      is WaitingForCardRemoval -> current.copy(glyph = glyph)
      is RequestingSoftwarePin -> current.copy(glyph = glyph)
      is RequestingHardwarePin -> current.copy(glyph = glyph)
      is AwaitingAccountSelection -> current.copy(glyph = glyph)
    }
  }

  /** Starts the payment again, or waits for the card to be removed first. */
  private fun startOrRestartPayment(
    glyph: GlyphTypeface.Glyph,
    accountType: AccountType?
  ) = action {
    state = startPaymentOrWaitForCardRemoval(
      glyph = glyph,
      accountType = accountType
    )
  }

  /**
   * Checks for an inserted card at call time, so the same call can yield either state, and both
   * get a new session id. Example: after a PIN cancel with a card still in a reader, it returns
   * WaitingForCardRemoval.
   */
  private fun startPaymentOrWaitForCardRemoval(
    glyph: GlyphTypeface.Glyph,
    accountType: AccountType?
  ): State = when {
    cardReaderHubUtils.isCardInsertedOnAnyContactlessReader() ->
      WaitingForCardRemoval(
        glyph = glyph,
        paymentSession = unique.generate(),
        refundAccountType = accountType
      )
    else ->
      RunningPayment(
        glyph = glyph,
        paymentSession = unique.generate(),
        refundAccountType = accountType
      )
  }

  /**
   * Marks the reader that asked for the PIN as active before switching state, so the pad's digit,
   * submit and bypass calls reach that reader.
   */
  private fun requestSoftwarePin(
    cardReaderInfo: CardReaderInfo,
    pinRequestData: PinRequestData
  ) = action {
    activeCardReader.setActiveCardReader(cardReaderInfo.cardReaderId)
    // Keeps the glyph, session and account type, so the payment worker keeps running under the
    // same key.
    state = RequestingSoftwarePin(pinRequestData, state.glyph, state.paymentSession, state.refundAccountType)
  }

  private fun requestHardwarePin(
    cardReaderInfo: CardReaderInfo,
    secureTouchPinRequestData: SecureTouchPinRequestData
  ) = action {
    // Same pattern as the software PIN: the requesting reader becomes active and the session is
    // kept.
    activeCardReader.setActiveCardReader(cardReaderInfo.cardReaderId)
    state = RequestingHardwarePin(secureTouchPinRequestData, state.glyph, state.paymentSession, state.refundAccountType)
  }

  internal fun hardwarePinResult(secureTouchResult: SecureTouchResult) = action {
    // Every result is forwarded to the runner first; results that are not finished ones then leave
    // the state unchanged.
    secureTouchResultRunner.onResult(secureTouchResult)
    if (secureTouchResult is FinishedSecureTouchResult) {
      when (secureTouchResult) {
        FinishedSecureTouchResult.Completed -> {
          // Returns to the payment screen under the same session, so the payment worker that is
          // already running continues.
          state = RunningPayment(state.glyph, state.paymentSession, state.refundAccountType)
        }
        // A failed secure-touch entry ends the refund with the fatal-error message.
        FinishedSecureTouchResult.Failed -> {
          setOutput(CardPresentRefundResult.Error(messageResources = CardPresentRefundMessageResources.fatalError()))
        }
        // Cancelling secure touch cancels the whole refund.
        FinishedSecureTouchResult.Cancelled -> {
          setOutput(CardPresentRefundResult.Canceled)
        }
      }.exhaustive
    }
  }

  /**
   * Entered from an AccountTypeSelectionRequested event, which the payment worker passes on
   * without completing, so it is still listening once a type is chosen.
   */
  private fun requestAccountTypeSelection(accountTypes: List<CrPaymentAccountType>) = action {
    state = AwaitingAccountSelection(accountTypes, state.glyph, state.paymentSession, state.refundAccountType)
  }

  private fun accountTypeSelected(accountTypeSelected: CrPaymentAccountType) = action {
    // Sends the choice to the active reader, if one is set, before the state changes.
    activeCardReader.activeCardReader?.selectAccountType(accountTypeSelected)
    // Keeps the same session, so the payment continues. The chosen type is converted for the
    // eventual Success result, so DEBIT becomes CHECKING.
    state = RunningPayment(
      glyph = state.glyph,
      paymentSession = state.paymentSession,
      refundAccountType = accountTypeSelected.toTenderAccountType()
    )
  }

  /**
   * The screen's cancel callback finishes the workflow with Canceled.
   */
  private fun RenderContext.fromRefundInfo(
    refundInfo: CardPresentRefundProps,
    glyph: GlyphTypeface.Glyph
  ): Map<PosLayering, Screen<*, *>> {
    // A null brand or last four is passed through orEmpty() before it fills the title phrase.
    val title = PhraseModel(R.string.refund_tap_dip_title)
      .with("brand", refundInfo.cardBrand.orEmpty())
      .with("last_four", refundInfo.cardLastFour.orEmpty())
    val message = ResourceCharSequence(R.string.refund_tap_dip_message)
    return CardPresentRefundScreen(
      glyph,
      title,
      message,
      formatTotalAsRefund(refundInfo.refundMoney),
      formatTotal(refundInfo.refundMoney)
    ) { actionSink.send(finish(CardPresentRefundResult.Canceled)) }
      .asLegacyScreen()
      .toPosLayer(PosLayering.CARD_OVER_SHEET)
      .withPersistence(false)
  }

  /**
   * Differs from fromRefundInfo only in taking both the title and the message from the error's
   * resource ids.
   */
  private fun RenderContext.fromRetryableError(
    messageResources: CardPresentRefundMessageResources,
    refundInfo: CardPresentRefundProps,
    glyph: GlyphTypeface.Glyph
  ): Map<PosLayering, Screen<*, *>> {
    // A message id of 0 means the error has no message text.
    val message: TextModel<CharSequence> = if (messageResources.messageId == 0) {
      FixedText("")
    } else {
      ResourceCharSequence(messageResources.messageId)
    }
    val title = ResourceCharSequence(messageResources.titleId)
    return CardPresentRefundScreen(
      glyph,
      title,
      message,
      formatTotalAsRefund(refundInfo.refundMoney),
      formatTotal(refundInfo.refundMoney)
    ) { actionSink.send(finish(CardPresentRefundResult.Canceled)) }
      .asLegacyScreen()
      .toPosLayer(PosLayering.CARD_OVER_SHEET)
      .withPersistence(false)
  }

  /**
   * Puts the formatted amount into the refund_amount phrase's amount placeholder; the screens also
   * show the plain total from formatTotal.
   */
  private fun formatTotalAsRefund(total: Money): TextModel<CharSequence> {
    return PhraseModel(com.squareup.activity.R.string.refund_amount)
      .with("amount", formatTotal(total))
  }

  private fun formatTotal(total: Money): TextModel<CharSequence> {
    return FixedText(moneyFormatter.format(total))
  }

  /**
   * Returns whether the readers accepted the request; false makes the start-payment worker emit
   * FatalError.
   */
  private fun startRefundRequestOnReaders(amount: Long) =
    nfcProcessor.startRefundOnAllContactlessReadersWithAmount(
      amount, restartingMonitor(readerEventChannel, amount)
    )

  /**
   * When monitoring for contactless readers, the monitor will be notified about added/timeout/removed
   * events. This monitor restarts the refund request as readers are added or time out, and reports
   * a fatal error if the restart fails.
   */
  private fun restartingMonitor(
    handler: CardPresentRefundEvents,
    amount: Long
  ): NfcStatusDisplay = object : NfcStatusDisplay {
    // Restarts with the amount captured when the payment started and passes itself again, so later
    // reader changes keep restarting the request.
    override fun contactlessReaderTimedOut(cardReaderId: CardReaderId) {
      if (!restartRefundRequestOnReaders(nfcProcessor, amount, this)) {
        handler.onReaderResult(
          CardPresentRefundEvent.FatalError(CardPresentRefundMessageResources.fatalError())
        )
      }
    }

    // Unlike the timeout case, a failed restart here reports a FatalError built without arguments.
    override fun contactlessReaderAdded(cardReaderId: CardReaderId) {
      if (!restartRefundRequestOnReaders(
              nfcProcessor, amount, this
          )
      ) {
        handler.onReaderResult(CardPresentRefundEvent.FatalError())
      }
    }

    // Readiness and removal need no action from this monitor.
    override fun contactlessReaderReadyForPayment(cardReaderId: CardReaderId) {
    }

    override fun contactlessReaderRemoved(cardReaderId: CardReaderId) {
    }
  }

  /**
   * Makes the same call as startRefundRequestOnReaders but reuses the given monitor instead of
   * building a new one.
   */
  private fun restartRefundRequestOnReaders(
    nfcProcessor: NfcProcessor,
    amount: Long,
    nfcStatusDisplay: NfcStatusDisplay
  ): Boolean {
    return nfcProcessor.startRefundOnAllContactlessReadersWithAmount(
      amount,
      nfcStatusDisplay
    )
  }

  /** Just a bit of glue to map callbacks to channel events. */
  private fun nfcAuthDelegate(
    handler: CardPresentRefundEvents
  ): NfcProcessor.NfcAuthDelegate = NfcProcessor.NfcAuthDelegate { data: NfcAuthData ->
    val readerType = data.cardReaderInfo.readerType
    // Copies the reader type and authorization bytes into an Authorized event, which the
    // start-payment handler turns into a Success result.
    handler.onReaderResult(CardPresentRefundEvent.Authorized(readerType, data.authorizationData))
  }

  /** Just a bit of glue to map callbacks to channel events. */
  private fun nfcErrorHandler(
    handler: CardPresentRefundEvents
  ): NfcProcessor.NfcErrorHandler = RealCardPresentRefundWorkflowNfcErrorHandler(handler)

  /** Just a bit of glue to map callbacks to channel events. */
  private fun paymentCompletionListener(
    handler: CardPresentRefundEvents
  ): PaymentCompletionListener = RealCardPresentRefundWorkflowPaymentCompletionListener(handler)

  /** Just a bit of glue to map callbacks to channel events. */
  private fun emvListener(
    handler: CardPresentRefundEvents,
    refundInfo: CardPresentRefundProps
  ): EmvListener = RealCardPresentRefundWorkflowEmvListener(handler, refundInfo, this)

  /** Just a bit of glue to map callbacks to channel events. */
  private fun pinRequestListener(
    handler: CardPresentRefundEvents
  ): PinRequestListener = RealCardPresentRefundWorkflowPinRequestListener(handler)

  /**
   * Null stays null, DEFAULT becomes UNKNOWN_ACCOUNT_TYPE, DEBIT becomes CHECKING, and any value
   * not listed throws IllegalArgumentException.
   */
  private fun CrPaymentAccountType?.toTenderAccountType(): AccountType? = when (this) {
    null -> null
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEFAULT -> AccountType.UNKNOWN_ACCOUNT_TYPE
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_SAVINGS -> AccountType.SAVINGS
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_DEBIT -> AccountType.CHECKING
    CrPaymentAccountType.CR_PAYMENT_ACCOUNT_TYPE_CREDIT -> AccountType.CREDIT
    else -> throw IllegalArgumentException("Unknown CrPaymentAccountType: $this")
  }

  /**
   * Nothing is saved, so a restored workflow starts over through initialState.
   */
  override fun snapshotState(state: State): Snapshot? = null
}
