/*
 * Holds the payment engine's transitions as workflow actions. Each function returns an
 * EngineAction; when the workflow applies it, the action reads the current state and props, sets
 * the next PaymentEngineState and may emit a PaymentEngineOutput. Reader events enter through
 * readerEventReceived and swipeReceived, server results through paymentAuthorized,
 * paymentCompleted and emvTagsSent, and user choices through the select and enter functions.
 * processEmv works in the other direction, sending an EMV step to the reader. Most transitions
 * carry the reader's PaymentInteraction from one state to the next, and several cast the current
 * state, so they must be applied only in the state they expect.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.CardAction
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.StandardPaymentMessage
import com.squareup.cardreader.EmvApplication
import com.squareup.cardreader.PaymentAccountType
import com.squareup.cardreaders.PaymentReadiness
import com.squareup.cardreaders.Readiness
import com.squareup.cdx.payment.PaymentInteraction
import com.squareup.cdx.payment.PaymentInteractionAction
import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.cdx.payment.SwipeEvent
import com.squareup.sdk.reader2.cardreader.toCardDescription
import com.squareup.sdk.reader2.cardreader.toV2Card
import com.squareup.sdk.reader2.payment.Card
import com.squareup.sdk.reader2.payment.InputMethod
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ClientFatalErrorReason.InvalidRequestError
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ReaderFatalErrorReason.CanceledByReader
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ReaderFatalErrorReason.CardReaderRemoved
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ServerFatalErrorReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineRendering.AccountSelectionInProgress.AccountType
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.EmvPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.ManualEntryPayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.AuthorizingWithServer.AuthorizingWithServerPayload.SwipePayload
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.RetryableNetworkError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.EbtAccountType
import com.squareup.sdk.reader2.services.payment.CreatePaymentParameters.FallbackType
import com.squareup.sdk.reader2.services.payment.CreatePaymentResult
import com.squareup.sdk.reader2.services.payment.SetEmvDataResult
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import kotlinx.coroutines.CoroutineScope
import logcat.logcat

/* The payment engine's transitions. Each reads the state it is applied to. */

internal typealias EngineAction =
  WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput>

/**
 * Yields null for any state outside InPayment, and for an InPayment state whose interaction is
 * null. Transitions built on it therefore pass null along rather than failing.
 */
private val PaymentEngineState.interaction: PaymentInteraction?
  get() = (this as? InPayment)?.paymentInteraction

internal fun paymentStarted(
  paymentInteraction: PaymentInteraction,
  props: CreatePaymentProperties
): EngineAction = action("paymentStarted") {
  // No output is set here; the step only shows in the new state.
  state = WaitingForReaderInput(paymentInteraction, WaitingForReaderInput.Reason.Started)
}

/** Maps each event of the reader's payment interaction onto the engine's next step. */
internal fun readerEventReceived(
  event: PaymentInteractionEvent,
  renderState: InPayment,
  renderProps: CreatePaymentProperties
): EngineAction = when (event) {
  is PaymentInteractionEvent.FatalError.ErrorStartingPayment -> when (event.reason) {
    // A stale dipped card maps to CardLeftInReader, and any other start failure maps to Started.
    // In both cases the interaction is dropped, because waitForReaderToBeConnected stores null.
    Readiness.NotReady.StaleDippedCard ->
      waitForReaderToBeConnected(WaitingForReaderInput.Reason.CardLeftInReader)
    else -> waitForReaderToBeConnected(WaitingForReaderInput.Reason.Started)
  }
  is PaymentInteractionEvent.CardPresenceChanged ->
    if (event.present) beginEmvProcessing() else noAction()
  is PaymentInteractionEvent.Request.EmvAuthRequest -> authorizeCard(event)
  is PaymentInteractionEvent.Request.CardActionRequired -> when (event.cardAction) {
    // Insert and reinsert prompts have their own transitions. Any other card action is mapped to a
    // retryable reader error reason, and an action with no mapping is ignored.
    CardAction.InsertCard -> insertCardActionRequired(event.standardMessage)
    CardAction.ReinsertCard -> reinsertCardActionRequired()
    else -> event.cardAction.toRetryableReaderErrorReason()?.let(::showRetryableReaderError)
      ?: noAction()
  }
  is PaymentInteractionEvent.Result.PaymentTerminated -> when (event.terminatedReason) {
    // An NFC timeout goes to nfcTimeout. Any other termination ends the payment with a
    // CanceledByReader error that carries the reader's reason.
    PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.NfcTimeout -> nfcTimeout()
    else -> showFatalError(CanceledByReader(event.terminatedReason))
  }
  is PaymentInteractionEvent.FatalError.ReaderBecameUnavailable -> when (renderState) {
    is WaitingForReaderInput -> waitForReaderToBeConnected(renderState.reason)
    else -> showFatalError(CardReaderRemoved)
  }
  is PaymentInteractionEvent.Result.PaymentApprovedByCard -> {
    // The card's approval is accepted only after the server's authorization has reached the
    // reader. In any other state the safe cast gives null, and check throws IllegalStateException.
    val reason = (renderState as? EmvProcessing)?.reason
    check(reason is EmvProcessing.Reason.AuthorizationReceived) {
      "Should not receive auth approved message from the reader outside of the auth received state."
    }
    // With autocomplete the payment moves to capture. Otherwise the card's final data goes to the
    // server through sendEmvTags. Both states keep the payment carried in the authorization
    // reason.
    if (renderProps.apiParameters.autocomplete) {
      capturePayment(event, reason.payment)
    } else {
      sendEmvTags(event, reason.payment)
    }
  }
  // While the engine is waiting for reader input, a cancel from the reader only restarts the wait
  // with the same reason. In any other state it ends the payment as a GenericDecline.
  PaymentInteractionEvent.Result.PaymentCanceled -> when (renderState) {
    is WaitingForReaderInput -> waitForReaderToBeConnected(renderState.reason)
    else -> showFatalError(
      CanceledByReader(PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.GenericDecline)
    )
  }
  is PaymentInteractionEvent.Request.ApplicationSelectionRequired ->
    askToSelectApplication(event.applications)
  is PaymentInteractionEvent.Request.AccountSelectionRequired ->
    askToSelectAccount(event.accountTypes)
  // The reader's display, audio, PIN and transit requests are not handled by this engine.
  else -> noAction()
}

/**
 * A good swipe moves to server authorization; a failed swipe returns to waiting with a FailedSwipe
 * reason that carries the fallback type.
 */
internal fun swipeReceived(
  swipeEvent: SwipeEvent,
  fallbackType: FallbackType
): EngineAction = when (swipeEvent) {
  is SwipeEvent.SuccessfulSwipe -> action("swipeReceived") {
    // The payload keeps both a card description and the raw card data as a byte array, plus the
    // fallback type.
    state = AuthorizingWithServer(
      state.interaction,
      SwipePayload(
        createPaymentProtoFallbackType = fallbackType,
        card = swipeEvent.cardSwipeData.card.toV2Card().toCardDescription(),
        cardBytes = swipeEvent.cardData.toByteArray()
      )
    )
    // Unlike the EMV path in authorizeCard, a swipe reports Processing at the same moment it
    // starts authorization.
    setOutput(PaymentEngineOutput.Event.Processing)
  }
  SwipeEvent.FailedSwipe ->
    showRetryableReaderError(WaitingForReaderInput.Reason.FailedSwipe(fallbackType))
}

internal fun paymentAuthorized(result: CreatePaymentResult): EngineAction =
  action("paymentAuthorized") {
    // The cast assumes a successful result. The caller must pass only SuccessfulPayment, or a
    // ClassCastException is thrown.
    val payment = (result as CreatePaymentResult.SuccessfulPayment).payment
    val current = state
    // Only an EMV payload in AuthorizingWithServer goes back to EmvProcessing. Both the
    // interaction and the encoded receipt must be non-null there, or checkNotNull throws.
    state = if (current is AuthorizingWithServer && current.payload is EmvPayload) {
      // The reader finishes an EMV payment with the server's answer before it is captured.
      EmvProcessing(
        checkNotNull(current.paymentInteraction),
        EmvProcessing.Reason.AuthorizationReceived(payment, checkNotNull(result.encodedReceipt))
      )
    } else {
      // Any other case, such as a swipe or manual entry payload, goes straight to Approved, and
      // the Approved state keeps the state it came from.
      PaymentEngineState.Approved(payment, current)
    }
  }

/**
 * Maps the completion result. Success approves the payment, and an authorization failure counts as
 * an expired session. An internal error keeps only the first listed error (null if none), and
 * network or server failures become retryable errors.
 */
internal fun paymentCompleted(result: CompletePaymentResult): EngineAction = when (result) {
  is CompletePaymentResult.SuccessfulPayment -> approve(result.payment)
  is CompletePaymentResult.PaymentFailure.AuthorizationFailure ->
    showFatalError(ServerFatalErrorReason.SessionExpired)
  is CompletePaymentResult.PaymentFailure.SdkInternalError ->
    showFatalError(InvalidRequestError(result.errors.firstOrNull()))
  is CompletePaymentResult.PaymentFailure.NetworkError ->
    showRetryableNetworkError(RetryableNetworkError.Reason.NetworkError)
  is CompletePaymentResult.PaymentFailure.ServerError ->
    showRetryableNetworkError(RetryableNetworkError.Reason.ServerError)
}

/**
 * Applies the same mapping as paymentCompleted, this time to the result of sending the EMV tags.
 */
internal fun emvTagsSent(result: SetEmvDataResult): EngineAction = when (result) {
  is SetEmvDataResult.Success -> approve(result.payment)
  is SetEmvDataResult.Failure.AuthorizationError ->
    showFatalError(ServerFatalErrorReason.SessionExpired)
  is SetEmvDataResult.Failure.SdkInternalError ->
    showFatalError(InvalidRequestError(result.errors.firstOrNull()))
  is SetEmvDataResult.Failure.NetworkError ->
    showRetryableNetworkError(RetryableNetworkError.Reason.NetworkError)
  is SetEmvDataResult.Failure.ServerError ->
    showRetryableNetworkError(RetryableNetworkError.Reason.ServerError)
}

/** The payment went through: the approved screen shows before the result is output. */
internal fun approve(payment: Payment): EngineAction = action("approve") {
  val current = state
  // The signature flag comes only from the two states that hold the card's approval. Approving
  // from any other state records that no signature was requested.
  val signature = when (current) {
    is InPayment.CapturingWithServer.CapturingWithCardPresent -> current.readerRequestsSignature
    is InPayment.SendingEmvTagsToServer -> current.readerRequestsSignature
    else -> false
  }
  state = PaymentEngineState.Approved(payment, current, signature)
}

internal fun approvedScreenTimedOut(approved: PaymentEngineState.Approved): EngineAction =
  action("approvedScreenTimedOut") {
    // The payment and signature flag are read from the Approved state passed in, not from the
    // current state. This action only emits the output and leaves the state unchanged.
    setOutput(PaymentEngineOutput.Result.Finished(approved.payment, approved.readerRequestsSignature))
  }

internal fun showFatalError(reason: FatalErrorReason): EngineAction = action("showFatalError") {
  // The fatal state holds only the reason, so the interaction is dropped. The parent is told at
  // once through the FatalError event.
  state = PaymentEngineState.FatalError(reason)
  setOutput(PaymentEngineOutput.Event.FatalError(reason))
}

internal fun showRetryableNetworkError(reason: RetryableNetworkError.Reason): EngineAction =
  action("showRetryableNetworkError") {
    // The cast requires an InPayment state. The current state is kept as the retry state so that
    // retryPayment can return to it; for example, a failure while CapturingWithCardPresent retries
    // that same capture.
    val current = state as InPayment
    state = RetryableNetworkError(current.paymentInteraction, reason, current)
    setOutput(PaymentEngineOutput.Event.RetryableNetworkError(reason))
  }

internal fun showRetryableReaderError(reason: WaitingForReaderInput.Reason): EngineAction =
  action("showRetryableReaderError") {
    // Keeps the current interaction, or null when there is none, and sets a new waiting reason.
    state = WaitingForReaderInput(state.interaction, reason)
    setOutput(PaymentEngineOutput.Event.RetryableReaderError)
  }

/** A retry goes back to the step the network or server error interrupted. */
internal fun retryPayment(): EngineAction = action("retryPayment") {
  (state as? RetryableNetworkError)?.let { state = it.retryState }
}

internal fun waitForReaderToBeConnected(reason: WaitingForReaderInput.Reason): EngineAction =
  action("waitForReaderToBeConnected") {
    // Stores a null interaction. Transitions that checkNotNull the interaction, such as
    // beginEmvProcessing, throw until a state with an interaction replaces this one.
    state = WaitingForReaderInput(null, reason)
  }

internal fun beginEmvProcessing(): EngineAction = action("beginEmvProcessing") {
  // Requires an interaction: a card inserted while the state holds none makes checkNotNull throw
  // IllegalStateException.
  state = EmvProcessing(checkNotNull(state.interaction), EmvProcessing.Reason.CardInserted)
  setOutput(PaymentEngineOutput.Event.Processing)
}

internal fun authorizeCard(request: PaymentInteractionEvent.Request.EmvAuthRequest): EngineAction =
  action("authorizeCard") {
    // wasCardless selects CONTACTLESS over CHIP. Unlike swipeReceived, this transition sets no
    // output.
    state = AuthorizingWithServer(
      state.interaction,
      EmvPayload(
        inputMethod = if (request.wasCardless) InputMethod.CONTACTLESS else InputMethod.CHIP,
        card = request.cardDescription,
        cardBytes = request.data.toByteArray(),
        cardPresenceRequired = request.cardPresenceRequired
      )
    )
  }

internal fun insertCardActionRequired(standardMessage: StandardPaymentMessage): EngineAction =
  action("insertCardActionRequired") {
    // Unlike waitForReaderToBeConnected, the insert prompt and the reinsert prompt below keep the
    // interaction. Both report RetryableReaderError.
    state = WaitingForReaderInput(state.interaction, WaitingForReaderInput.Reason.InsertionRequired)
    setOutput(PaymentEngineOutput.Event.RetryableReaderError)
  }

internal fun reinsertCardActionRequired(): EngineAction = action("reinsertCardActionRequired") {
  state = WaitingForReaderInput(state.interaction, WaitingForReaderInput.Reason.ReinsertionRequested)
  setOutput(PaymentEngineOutput.Event.RetryableReaderError)
}

/** The tap timed out: the engine waits for a card to be inserted and starts again. */
internal fun nfcTimeout(): EngineAction = action("nfcTimeout") {
  // Drops the interaction. The event this transition emits always has inCardNotPresentFlow set to
  // false.
  state = WaitingForReaderInput(null, WaitingForReaderInput.Reason.NfcTimedOut)
  setOutput(PaymentEngineOutput.Event.NfcTimeout(inCardNotPresentFlow = false))
}

internal fun capturePayment(
  approval: PaymentInteractionEvent.Result.PaymentApprovedByCard,
  payment: Payment
): EngineAction = action("capturePayment") {
  // Keeps the reader's final data bytes and whether the reader asked for a signature; approve
  // later reads that flag.
  state = InPayment.CapturingWithServer.CapturingWithCardPresent(
    state.interaction, payment, approval.data.toByteArray(), approval.signatureRequested
  )
}

internal fun sendEmvTags(
  approval: PaymentInteractionEvent.Result.PaymentApprovedByCard,
  payment: Payment
): EngineAction = action("sendEmvTags") {
  // Holds the same data as the capture state, and approve reads its signature flag the same way.
  state = InPayment.SendingEmvTagsToServer(
    state.interaction, payment, approval.data.toByteArray(), approval.signatureRequested
  )
}

internal fun askToSelectApplication(applications: List<EmvApplication>): EngineAction =
  action("askToSelectApplication") {
    // The offered applications are kept in the state so that selectApplication can look up the
    // chosen one.
    state = InPayment.AwaitingApplicationSelection(state.interaction, applications)
  }

internal fun askToSelectAccount(accounts: List<PaymentAccountType>): EngineAction =
  action("askToSelectAccount") {
    state = InPayment.AwaitingAccountSelection(state.interaction, accounts)
  }

/** The application is picked by the label shown for it. */
internal fun selectApplication(label: String): EngineAction = action("selectApplication") {
  // Requires AwaitingApplicationSelection and picks the first application whose label matches. A
  // label not in the list makes first throw NoSuchElementException, and when labels repeat, the
  // earliest one wins.
  val current = state as InPayment.AwaitingApplicationSelection
  state = EmvProcessing(
    checkNotNull(current.paymentInteraction),
    EmvProcessing.Reason.ApplicationSelected(current.applications.first { it.label == label })
  )
}

internal fun selectAccount(accountType: AccountType): EngineAction = action("selectAccount") {
  // Uses the same lookup by converted type: the first account whose toAccountType equals the
  // choice, or NoSuchElementException if none matches.
  val current = state as InPayment.AwaitingAccountSelection
  state = EmvProcessing(
    checkNotNull(current.paymentInteraction),
    EmvProcessing.Reason.AccountSelected(current.accounts.first { it.toAccountType() == accountType })
  )
}

/** The server needs the EBT account type of the swiped card before it authorizes. */
internal fun askToEnterEbtAccountType(): EngineAction = action("askToEnterEbtAccountType") {
  // Offers every EbtAccountType value. The swipe payload is carried only when the state is
  // AuthorizingWithServer with a SwipePayload; otherwise it is null, and selectEbtAccountType then
  // fails its checkNotNull.
  val current = state as InPayment
  state = InPayment.AwaitingEbtAccountTypeEntry(
    current.paymentInteraction,
    EbtAccountType.values().toList(),
    ((current as? AuthorizingWithServer)?.payload as? SwipePayload)
  )
}

internal fun selectEbtAccountType(ebtAccountType: EbtAccountType): EngineAction =
  action("selectEbtAccountType") {
    // Rebuilds the swipe payload with the chosen account type, keeping the fallback type, card,
    // bytes and any PIN already entered.
    val current = state as InPayment.AwaitingEbtAccountTypeEntry
    val payload = checkNotNull(current.payload)
    state = AuthorizingWithServer(
      current.paymentInteraction,
      SwipePayload(
        payload.createPaymentProtoFallbackType, payload.card, payload.cardBytes, ebtAccountType,
        payload.pinCode
      )
    )
  }

internal fun enterPin(pinCode: String): EngineAction = action("enterPin") {
  // Mirrors selectEbtAccountType: the new PIN replaces pinCode and the EBT account type is kept,
  // so each value survives whichever of the two is collected first.
  val current = state as InPayment.AwaitingPinEntry
  val payload = checkNotNull(current.payload)
  state = AuthorizingWithServer(
    current.paymentInteraction,
    SwipePayload(
      payload.createPaymentProtoFallbackType, payload.card, payload.cardBytes,
      payload.ebtAccountType, pinCode
    )
  )
}

internal fun startManualEntry(): EngineAction = action("startManualEntry") {
  // Keeps the interaction while the card is keyed in.
  state = InPayment.AwaitingManualCardEntry(state.interaction)
}

internal fun manualCardEntered(card: Card, cardBytes: ByteArray): EngineAction =
  action("manualCardEntered") {
    // The manual payload holds only the card description and the keyed card bytes. Unlike a swipe
    // payload, it has no fallback type.
    state = AuthorizingWithServer(
      state.interaction, ManualEntryPayload(card.toCardDescription(), cardBytes)
    )
  }

/** Ends the current interaction and starts a new one, so the reader listens for a tap again. */
internal fun restartNfc(): EngineAction = action("restartNfc") {
  // Returns to Starting with the current props. The cast throws ClassCastException if the props
  // are not CreatePaymentProperties.
  state = PaymentEngineState.Starting(props as CreatePaymentProperties)
}

internal fun cancelPayment(reason: CanceledReason): EngineAction = action("cancelPayment") {
  // Only emits the Canceled result and leaves the state unchanged.
  setOutput(PaymentEngineOutput.Result.Canceled(reason))
}

/**
 * The three timeout transitions differ only in the reason they cancel with.
 */
internal fun fatalErrorTimedOut(): EngineAction =
  cancelPayment(CanceledReason.FatalErrorNoInteractionTimeout)

internal fun retryableNetworkErrorTimedOut(): EngineAction =
  cancelPayment(CanceledReason.NonFatalErrorNoInteractionTimeout)

internal fun waitingForReaderInputTimedOut(): EngineAction =
  cancelPayment(CanceledReason.NoReaderInteractionTimeout)

internal fun applicationStateChanged(newState: ApplicationStateObserver.State): EngineAction =
  when (newState) {
    // Only PAUSED cancels the payment; RESUMED does nothing.
    ApplicationStateObserver.State.PAUSED -> cancelPayment(CanceledReason.ApplicationBackgrounded)
    else -> noAction()
  }

/** Tells the parent when no connected reader can take any kind of payment. */
internal fun readinessChanged(readiness: PaymentReadiness): EngineAction =
  if (readiness.emvDipReady == Readiness.NotReady.NotConnected &&
    readiness.emvTapReady == Readiness.NotReady.NotConnected &&
    readiness.swipeReady == Readiness.NotReady.NotConnected
  ) {
    // This fires only when dip, tap and swipe are all NotConnected. Any other readiness, including
    // a reader that is connected but not yet ready, does nothing.
    action("readinessChanged") { setOutput(PaymentEngineOutput.Event.NoReadersAvailable) }
  } else {
    noAction()
  }

/** Forwards one EMV step to the reader's payment interaction. */
internal fun CoroutineScope.processEmv(reason: EmvProcessing.Reason, emvState: EmvProcessing) {
  // Sends at most one action to the reader and changes no engine state. For CardInserted nothing
  // is sent; only a log line is written.
  when (reason) {
    is EmvProcessing.Reason.AuthorizationReceived -> {
      logcat { "EMV Processing: Sending auth data to reader" }
      // The encoded data goes to the reader as a list of bytes.
      emvState.paymentInteraction.sendAction(
        PaymentInteractionAction.AuthorizeWithResponseData(reason.authDataFromServer.asList())
      )
    }
    is EmvProcessing.Reason.ApplicationSelected ->
      emvState.paymentInteraction.sendAction(PaymentInteractionAction.ChooseApplication(reason.application))
    is EmvProcessing.Reason.AccountSelected ->
      emvState.paymentInteraction.sendAction(PaymentInteractionAction.ChooseAccount(reason.accountType))
    EmvProcessing.Reason.CardInserted -> logcat { "EMV Processing: Card was inserted" }
  }
}
