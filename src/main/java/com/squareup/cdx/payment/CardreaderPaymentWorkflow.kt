/*
 * Drives one payment on one smart card reader as a state machine that moves from waiting to start,
 * to started, to cancelling. initialState looks up the reader, and render subscribes, per state,
 * to reader-list changes, the reader's payment, secure session and secure touch outputs, and the
 * caller's action stream. Reader outputs become PaymentInteractionEvent outputs through
 * publishEvent, and caller actions become messages sent to the reader. cancelPayment sends the
 * cancel message and switches to Cancelling, and PaymentCanceled is emitted only after the reader
 * confirms. State is never persisted, so every start or restore begins at WaitingToStart.
 */
package com.squareup.cdx.payment

import com.squareup.cardreader.ReaderMessage.ReaderInput.PaymentFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderInput.SecureSessionFeatureMessage
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAccountSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnApplicationSelectionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnAudioVisualRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardActionRequired
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardPresenceChanged
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnCardholderNameReceived
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnContactlessEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnDisplayRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnEmvAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnPaymentComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnReadNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnSwipePassthrough
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnAuthRequest
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnDataToTmn
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnTransactionComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnTmnWriteNotify
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnVasResponse
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.OnWriteNdefComplete
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.PaymentFeatureResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.OnPinRequested
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureSessionFeatureOutput.SecureSessionResult
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDismissed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnPinAccessibilityInstructionsDisplayed
import com.squareup.cardreader.ReaderMessage.ReaderOutput.SecureTouchFeatureOutput.OnSecureTouchCanceled
import com.squareup.cardreader.lcr.CrPaymentResult
import com.squareup.cardreader.lcr.CrSecureSessionResult
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart as Smart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.Readiness.NotReady
import com.squareup.cardreaders.StateLogger
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import com.squareup.workflow1.action
import com.squareup.workflow1.asWorker
import com.squareup.workflow1.runningWorker
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.reactive.asFlow
import timber.log.Timber

/**
 * Takes no props and renders Unit, so its only products are state changes and
 * CardreaderPaymentOutput events. The reader is found again by identifier on each reader-list
 * change, so the held reader can be swapped for a newer one.
 */
internal class CardreaderPaymentWorkflow(
  val identifier: CardreaderIdentifier,
  private val request: PaymentInteractionRequest,
  private val actions: Observable<PaymentInteractionAction>,
  private val cardreaders: Cardreaders,
  private val logger: StateLogger
) : StatefulWorkflow<
  Unit,
  CardreaderPaymentState,
  CardreaderPaymentOutput,
  Unit
  >() {

  // The snapshot is ignored because snapshotState returns null. Nothing is sent to the reader
  // here; the payment message goes out only after the first reader-list emission in WaitingToStart
  // passes the readiness checks.
  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): CardreaderPaymentState {
    // findReader can yield null when the reader is not in the current list. WaitingToStart still
    // holds that null, and render's readiness check then reports the reader as unavailable.
    return cardreaders.state().findReader(identifier).let {
      CardreaderPaymentState.WaitingToStart(it)
    }
  }

  // Runs the handler with the current reader (or null) every time the cardreaders state changes.
  private fun RenderContext.readerWorker(
    handler: (Smart?) -> WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput>
  ) = runningWorker(
    cardreaders.cardreadersState
      .toFlowable(BackpressureStrategy.BUFFER)
      .asFlow()
      .asWorker()
  ) { state ->
    handler(state.findReader(identifier))
  }

  // Emits an output without touching state, so the workflow keeps rendering the same state and its
  // workers after the event. If the same trigger arrives again, the event is emitted again.
  private fun publishEvent(
    event: PaymentInteractionEvent
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> = action {
    setOutput(CardreaderPaymentOutput(event))
  }

  // The cancel message is sent as soon as this function is called, while the handler runs, not
  // when the returned action is applied. Only the state switch to Cancelling waits for the action.
  private fun cancelPayment(
    cardreader: Smart
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> {
    Timber.tag("CardreaderPaymentWorkflow").d("cancel payment")
    cardreader.sendMessage(PaymentFeatureMessage.CancelPayment)
    return action {
      state = CardreaderPaymentState.Cancelling(cardreader)
    }
  }

  override fun render(
    renderProps: Unit,
    renderState: CardreaderPaymentState,
    context: RenderContext
  ) {
    // Called on every render, including re-renders of an unchanged state.
    logger.onRendered(renderState)

    // Keeps a worker running for as long as the state has a reader.
    renderState.reader?.let {
      context.runningWorker(
        object : Worker<Nothing> {
          override fun run(): Flow<Nothing> = emptyFlow()
        }
      ) { noAction() }
    }

    // The first handler returns one of three results: a fatal error when the reader is gone, an
    // error carrying the NotReady reason, or the start action. After a fatal error the state stays
    // WaitingToStart, so a later reader-list emission runs the same checks again and can still
    // start the payment.
    if (renderState is CardreaderPaymentState.WaitingToStart) {
      context.readerWorker { reader ->
        // Taken from the reader the worker delivers, not from the reader held in the rendered
        // state.
        val readiness = reader.emvReadiness()
        if (reader == null) {
          publishEvent(
            PaymentInteractionEvent.FatalError.ReaderBecameUnavailable(NotReady.NotConnected)
          )
        } else if (readiness is NotReady) {
          Timber.tag("CardreaderPaymentWorkflow").d("no reader")
          publishEvent(PaymentInteractionEvent.FatalError.ErrorStartingPayment(readiness))
        } else {
          // The request is converted and sent inside the action, so the send and the move to
          // Started happen together when the action is applied. Started holds the non-null reader
          // that passed the checks.
          action {
            val message = request.toPaymentInteraction()
            Timber.tag("CardreaderPaymentWorkflow").d("starting payment")
            reader.sendMessage(message)
            state = CardreaderPaymentState.Started(reader)
          }
        }
      }
    } else if (renderState is CardreaderPaymentState.Started) {
      // Refreshes the held reader on every reader-list emission. The message workers below read
      // renderState.reader, so after a swap they follow the new reader's messages.
      context.readerWorker { reader ->
        if (reader == null) {
          publishEvent(
            PaymentInteractionEvent.FatalError.ReaderBecameUnavailable(NotReady.NotConnected)
          )
        } else {
          action {
            // The cast assumes the state is still Started when the action is applied. That holds
            // while this worker is rendered only from the Started branch.
            state = (state as CardreaderPaymentState.Started).copy(reader)
          }
        }
      }

      // Each of the three output workers filters the reader's single message stream by feature
      // type. BUFFER backpressure keeps every message queued instead of dropping any while the
      // workflow is busy.
      context.runningWorker(
        renderState.reader.messages
          .ofType(PaymentFeatureOutput::class.java)
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { handlePaymentMessage(it, renderState.reader) }

      context.runningWorker(
        renderState.reader.messages
          .ofType(SecureSessionFeatureOutput::class.java)
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { handleSecureSessionMessage(it, renderState.reader) }

      context.runningWorker(
        renderState.reader.messages
          .ofType(SecureTouchFeatureOutput::class.java)
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { handleSecureTouchMessage(it, renderState.reader) }

      // Caller actions are taken only while Started. Each one maps to exactly one reader message
      // and leaves state unchanged, except Cancel, which goes through cancelPayment.
      context.runningWorker(
        actions.toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { action ->
        Timber.tag("CardreaderPaymentWorkflow").d("action: $action")
        when (action) {
          is PaymentInteractionAction.ChooseApplication -> {
            // Forwards the caller's EMV application choice, sent in reply to an
            // ApplicationSelectionRequired event.
            renderState.reader.sendMessage(
              PaymentFeatureMessage.SelectApplication(action.application)
            )
            noAction()
          }
          is PaymentInteractionAction.ChooseAccount -> {
            renderState.reader.sendMessage(
              PaymentFeatureMessage.SelectAccountType(action.account)
            )
            noAction()
          }
          is PaymentInteractionAction.Cancel -> {
            cancelPayment(renderState.reader)
          }
          is PaymentInteractionAction.AuthorizeWithResponseData -> {
            // Forwards the authorization response data from the caller to the reader as an ARPC
            // message. The reader's reply then arrives through the payment output worker.
            renderState.reader.sendMessage(
              PaymentFeatureMessage.ProcessARPC(
                action.data
              )
            )
            noAction()
          }
          is PaymentInteractionAction.SendTmnBytesToReader -> {
            error("TMN not supported!")
          }
          is PaymentInteractionAction.OnPinBypass -> {
            // The four PIN actions send the secure session messages that isPinMessage recognises.
            // If the reader reports a failed result for any of them, the payment is cancelled.
            renderState.reader.sendMessage(
              SecureSessionFeatureMessage.OnPinBypass
            )
            noAction()
          }
          is PaymentInteractionAction.OnPinDigitEntered -> {
            renderState.reader.sendMessage(
              SecureSessionFeatureMessage.OnPinDigitEntered(action.digit)
            )
            noAction()
          }
          is PaymentInteractionAction.OnPinPadReset -> {
            renderState.reader.sendMessage(
              SecureSessionFeatureMessage.PinPadReset
            )
            noAction()
          }
          is PaymentInteractionAction.SubmitPinBlock -> {
            renderState.reader.sendMessage(
              SecureSessionFeatureMessage.SubmitPinBlock
            )
            noAction()
          }
        }
      }
    } else if (renderState is CardreaderPaymentState.Cancelling) {
      // Cancelling keeps tracking the reader the same way Started does. If the reader vanishes
      // before confirming the cancel, the caller gets ReaderBecameUnavailable instead of
      // PaymentCanceled.
      context.readerWorker { reader ->
        if (reader == null) {
          publishEvent(
            PaymentInteractionEvent.FatalError.ReaderBecameUnavailable(NotReady.NotConnected)
          )
        } else {
          action {
            state = (state as CardreaderPaymentState.Cancelling).copy(reader)
          }
        }
      }

      // Only a result for the CancelPayment message counts. CALL_UNEXPECTED is accepted alongside
      // success, so a cancel the reader treats as unexpected still ends as PaymentCanceled. Any
      // other output, or any other result code, is ignored.
      context.runningWorker(
        renderState.reader.messages
          .ofType(PaymentFeatureOutput::class.java)
          .toFlowable(BackpressureStrategy.BUFFER)
          .asFlow()
          .asWorker()
      ) { message: PaymentFeatureOutput ->
        if (message is PaymentFeatureResult &&
          message.message == PaymentFeatureMessage.CancelPayment &&
          (message.result == CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS ||
            message.result == CrPaymentResult.CR_PAYMENT_RESULT_CALL_UNEXPECTED)
        ) {
          publishEvent(PaymentInteractionEvent.Result.PaymentCanceled)
        } else noAction()
      }
    }
  }

  // Maps one payment output from the reader to at most one caller event or a cancel. Audio,
  // display, VAS and NDEF outputs are dropped with noAction.
  private fun handlePaymentMessage(
    readerOutput: PaymentFeatureOutput,
    reader: Smart
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> {
    return when (readerOutput) {
      is OnCardholderNameReceived -> {
        // The cardholder name is not used.
        noAction()
      }
      is PaymentFeatureResult -> {
        // A PaymentFeatureResult reports the outcome of a message sent to the reader, such as
        // start, application selection or ARPC. Any code other than success cancels the payment.
        when (readerOutput.result) {
          CrPaymentResult.CR_PAYMENT_RESULT_SUCCESS -> {
            // Nothing to do here; wait for the resulting payment event.
            noAction()
          }
          else -> {
            // If the result was unsuccessful, then we need to cancel the payment.
            cancelPayment(reader)
          }
        }
      }
      is OnCardPresenceChanged -> {
        publishEvent(
          PaymentInteractionEvent.CardPresenceChanged(readerOutput.present)
        )
      }
      is OnCardActionRequired -> {
        publishEvent(
          PaymentInteractionEvent.Request.CardActionRequired(
            readerOutput.cardAction, readerOutput.stdMsg
          )
        )
      }
      is OnAccountSelectionRequired -> {
        publishEvent(
          PaymentInteractionEvent.Request.AccountSelectionRequired(
            readerOutput.accountTypes, readerOutput.languagePrefs, readerOutput.applicationId
          )
        )
      }
      is OnApplicationSelectionRequired -> {
        publishEvent(
          PaymentInteractionEvent.Request.ApplicationSelectionRequired(readerOutput.applications)
        )
      }
      is OnPaymentComplete -> {
        // The event is null only for the three magstripe results. Each other result maps to an
        // approval or a termination.
        val event = when (readerOutput.paymentResult) {
          OnPaymentComplete.PaymentResult.SuccessMagstripe,
          OnPaymentComplete.PaymentResult.SuccessMagstripeTechnicalFallback,
          OnPaymentComplete.PaymentResult.SuccessMagstripeSchemeFallback -> {
            // Magstripe results are ignored; swipes are reported through `OnSwipePassthrough`.
            null
          }
          // Both approval branches pass the card's data and offline-approval flag. They differ
          // only in signatureRequested: false here, true for the signature variant.
          OnPaymentComplete.PaymentResult.SuccessIccApprove -> {
            PaymentInteractionEvent.Result.PaymentApprovedByCard(
              readerOutput.data, readerOutput.approvedOffline, signatureRequested = false
            )
          }
          OnPaymentComplete.PaymentResult.SuccessIccApproveWithSignature -> {
            PaymentInteractionEvent.Result.PaymentApprovedByCard(
              readerOutput.data, readerOutput.approvedOffline, signatureRequested = true
            )
          }
          // Terminated, decline and reverse all become PaymentTerminated carrying the card data
          // and description, with the reason derived from the reader's standard message.
          OnPaymentComplete.PaymentResult.Terminated,
          OnPaymentComplete.PaymentResult.FailureIccDecline,
          OnPaymentComplete.PaymentResult.FailureIccReverse -> {
            PaymentInteractionEvent.Result.PaymentTerminated(
              readerOutput.data, readerOutput.cardDescription, readerOutput.stdMsg.toTerminatedReason()
            )
          }
          // A timeout carries no card data; its reason is fixed to NfcTimeout.
          OnPaymentComplete.PaymentResult.TimedOut -> {
            PaymentInteractionEvent.Result.PaymentTerminated(
              PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.NfcTimeout
            )
          }
        }

        if (event != null) {
          publishEvent(event)
        } else {
          noAction()
        }
      }
      is OnEmvAuthRequest -> {
        // The contact and contactless requests build the same event from the same fields.
        // wasCardless is false here and true for the contactless case.
        publishEvent(
          PaymentInteractionEvent.Request.EmvAuthRequest(
            readerOutput.data, readerOutput.cardPresenceRequired, readerOutput.cardDescription,
            wasCardless = false
          )
        )
      }
      is OnContactlessEmvAuthRequest -> {
        publishEvent(
          PaymentInteractionEvent.Request.EmvAuthRequest(
            readerOutput.data, readerOutput.cardPresenceRequired, readerOutput.cardDescription,
            wasCardless = true
          )
        )
      }
      is OnTmnAuthRequest -> {
        error("TMN not supported!")
      }
      is OnSwipePassthrough -> {
        // Magstripe swipes are handed to the caller here as passthrough data with the card
        // description, rather than as a completed payment.
        publishEvent(
          PaymentInteractionEvent.Request.SwipePassthrough(
            readerOutput.data, readerOutput.cardDescription
          )
        )
      }
      is OnAudioVisualRequest -> noAction()
      is OnDisplayRequest -> noAction()
      is OnAudioRequest -> noAction()
      is OnTmnDataToTmn -> {
        error("TMN not supported!")
      }
      is OnTmnTransactionComplete -> {
        error("TMN not supported!")
      }
      is OnTmnWriteNotify -> {
        error("TMN not supported!")
      }
      is OnVasResponse -> noAction()
      is OnReadNdefComplete -> noAction()
      is OnWriteNdefComplete -> noAction()
    }
  }

  // Matches exactly the four messages sent by the PIN actions in render. OnPinDigitEntered carries
  // a digit, so it is matched by type; the other three are compared by equality.
  private fun isPinMessage(message: SecureSessionFeatureMessage): Boolean {
    return message == SecureSessionFeatureMessage.OnPinBypass ||
      message is SecureSessionFeatureMessage.OnPinDigitEntered ||
      message == SecureSessionFeatureMessage.PinPadReset ||
      message == SecureSessionFeatureMessage.SubmitPinBlock
  }

  private fun handleSecureSessionMessage(
    readerOutput: SecureSessionFeatureOutput,
    reader: Smart
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> {
    // Only failed results for PIN messages cancel the payment. Failed results for other secure
    // session messages, and successful PIN results, fall through to noAction unless the output is
    // a PIN request.
    return if (readerOutput is SecureSessionResult &&
      isPinMessage(readerOutput.message) &&
      readerOutput.result != CrSecureSessionResult.CR_SECURESESSION_FEATURE_RESULT_SUCCESS
    ) {
      cancelPayment(reader)
    } else if (readerOutput is OnPinRequested) {
      // Tells the caller a PIN is needed, whether it may be skipped, and whether this is the last
      // attempt. The caller answers with the PIN actions.
      publishEvent(
        PaymentInteractionEvent.Request.PinRequest(
          readerOutput.cardDescription, readerOutput.canSkip, readerOutput.finalPinAttempt
        )
      )
    } else {
      noAction()
    }
  }

  private fun handleSecureTouchMessage(
    readerOutput: SecureTouchFeatureOutput,
    reader: Smart
  ): WorkflowAction<Unit, CardreaderPaymentState, CardreaderPaymentOutput> {
    // The when has no else branch, so it covers every SecureTouchFeatureOutput subtype. Showing
    // and dismissing the accessible PIN instructions toggle a visibility event, and a secure touch
    // cancel cancels the whole payment.
    return when (readerOutput) {
      OnPinAccessibilityInstructionsDisplayed ->
        publishEvent(PaymentInteractionEvent.AccessiblePinTutorialVisibilityChanged(true))
      OnPinAccessibilityInstructionsDismissed ->
        publishEvent(PaymentInteractionEvent.AccessiblePinTutorialVisibilityChanged(false))
      OnSecureTouchCanceled -> cancelPayment(reader)
    }
  }

  // Returning null means nothing survives a restore, so initialState always starts over from
  // WaitingToStart.
  override fun snapshotState(state: CardreaderPaymentState): Snapshot? = null
}
