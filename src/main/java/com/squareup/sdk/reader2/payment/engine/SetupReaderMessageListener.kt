/*
 * Translates each payment interaction event from the reader into one workflow action, logging the
 * event first. The InPayment state and create-payment properties are fixed when the listener is
 * built, and every decision reads them rather than any later state. Problems starting a payment
 * send the engine back to waiting for a reader. A card becoming present starts EMV processing.
 * Terminations, and losing the reader outside the waiting state, become fatal errors. Card
 * approval leads to capture or to sending EMV tags, depending on the autocomplete setting.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.CardAction.InsertCard
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PaymentFeatureOutput.CardAction.ReinsertCard
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.Readiness.NotReady.FirmwareUpdateNotReady
import com.squareup.cardreaders.Readiness.NotReady.MultipleDippedCards
import com.squareup.cardreaders.Readiness.NotReady.NotConnected
import com.squareup.cardreaders.Readiness.NotReady.SecureSessionNotReady
import com.squareup.cardreaders.Readiness.NotReady.StaleDippedCard
import com.squareup.cardreaders.Readiness.NotReady.Tampered
import com.squareup.cdx.payment.PaymentInteractionEvent
import com.squareup.cdx.payment.PaymentInteractionEvent.AccessiblePinTutorialVisibilityChanged
import com.squareup.cdx.payment.PaymentInteractionEvent.CardPresenceChanged
import com.squareup.cdx.payment.PaymentInteractionEvent.FatalError.ErrorStartingPayment
import com.squareup.cdx.payment.PaymentInteractionEvent.FatalError.ReaderBecameUnavailable
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.AccountSelectionRequired
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.ApplicationSelectionRequired
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.AudioRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.CardActionRequired
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.DisplayRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.EmvAuthRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.PinRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.SendTmnDataToTmn
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.SwipePassthrough
import com.squareup.cdx.payment.PaymentInteractionEvent.Request.TmnDisplayRequest
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentApprovedByCard
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentCanceled
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.GenericDecline
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.PaymentTerminated.TerminatedReason.NfcTimeout
import com.squareup.cdx.payment.PaymentInteractionEvent.Result.TmnPaymentComplete
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ReaderFatalErrorReason.CanceledByReader
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ReaderFatalErrorReason.CardReaderRemoved
import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties.CreatePaymentProperties
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.EmvProcessing.Reason.AuthorizationReceived
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.CardLeftInReader
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.WaitingForReaderInput.Reason.Started
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.WorkflowAction.Companion.noAction
import logcat.LogPriority
import logcat.logcat

/**
 * state is a snapshot taken when the listener is created, so a listener built for one InPayment
 * substate keeps judging events by that substate.
 */
internal class SetupReaderMessageListener(
  context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput, PaymentEngineRendering>.RenderContext,
  private val engine: RealPaymentEngine,
  private val state: PaymentEngineState.InPayment,
  private val props: CreatePaymentProperties) : (PaymentInteractionEvent) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  private val renderContext = context

  override fun invoke(message: PaymentInteractionEvent) : WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    renderContext.apply {
      logcat(LogPriority.DEBUG) { "EMV message from reader: $message" }
      return when (message) {
        is ErrorStartingPayment -> {
          when (message.reason) {
            // Each of these readiness problems restarts the wait for a connected reader with the
            // Started reason, as if the payment had just begun.
            NotConnected, Tampered, is FirmwareUpdateNotReady, Readiness.NotReady.InPayment, is SecureSessionNotReady -> {
              waitForReaderToBeConnected(Started)
            }
            // A stale dipped card uses CardLeftInReader instead, so the waiting state records that
            // a card is still in the reader.
            StaleDippedCard -> {
              waitForReaderToBeConnected(CardLeftInReader)
            }
            MultipleDippedCards -> TODO()
          }
        }
        is CardPresenceChanged -> {
          // Only a card becoming present starts EMV processing. A card leaving the reader produces
          // no action from this listener.
          if (message.present) {
            beginEmvProcessing()
          } else {
            noAction()
          }
        }
        is EmvAuthRequest -> authorizeCard(message)
        is CardActionRequired -> {
          // InsertCard and ReinsertCard get their own actions. Any other card action becomes a
          // retryable error if it maps to a retryable reason, and otherwise it is ignored.
          when (message.cardAction) {
            InsertCard -> insertCardActionRequired(message.standardMessage)
            ReinsertCard -> reinsertCardActionRequired()
            else -> message.cardAction.toRetryableReaderErrorReason()?.let(::showRetryableReaderError) ?: noAction()
          }
        }
        is PaymentTerminated -> {
          when (message.terminatedReason) {
            // An NFC timeout gets its own action. Every other
            // termination reason becomes a fatal CanceledByReader error carrying that reason.
            NfcTimeout -> nfcTimeout()
            else -> showFatalError(CanceledByReader(message.terminatedReason))
          }
        }
        is ReaderBecameUnavailable -> {
          // If the reader disappears while the payment is already waiting for input, it keeps
          // waiting with the same reason. In any other substate, such as EmvProcessing, the
          // payment fails with CardReaderRemoved.
          when (state) {
            is WaitingForReaderInput -> {
              waitForReaderToBeConnected(state.reason)
            }
            else -> {
              showFatalError(CardReaderRemoved)
            }
          }
        }
        is PaymentApprovedByCard -> {
          // Approval is accepted only in EmvProcessing with the AuthorizationReceived reason. For
          // any other state the safe cast gives null, and null is not AuthorizationReceived, so
          // error() throws IllegalStateException.
          if ((state as? EmvProcessing)?.reason.let { it !is AuthorizationReceived }) {
            error("Should not receive auth approved message from the reader outside of the auth received state.")
          }
          // These unchecked casts cannot fail, because the check above has already thrown in every
          // other case.
          val authorizedPayment =
            ((state as EmvProcessing).reason as AuthorizationReceived).payment
          // With autocomplete on, the approved payment is captured at once. With it off, the
          // card's EMV tags are sent for the authorized payment instead.
          if (props.apiParameters.autocomplete) {
            capturePayment(message, authorizedPayment)
          } else {
            sendEmvTags(message, authorizedPayment)
          }
        }
        // A reader cancel while waiting keeps the engine waiting with the same reason. In any
        // other substate it becomes a fatal CanceledByReader error that carries GenericDecline.
        PaymentCanceled -> {
          when (state) {
            is WaitingForReaderInput -> {
              waitForReaderToBeConnected(state.reason)
            }
            else -> {
              showFatalError(CanceledByReader(GenericDecline))
            }
          }
        }
        is DisplayRequest,
        is AccessiblePinTutorialVisibilityChanged,
        is PinRequest,
        is SendTmnDataToTmn,
        is TmnDisplayRequest,
        is TmnPaymentComplete,
        is SwipePassthrough,
        is AudioRequest -> TODO()
        is ApplicationSelectionRequired -> askToSelectApplication(message.applications)
        is AccountSelectionRequired -> askToSelectAccount(message.accountTypes)
      }
    }
  }
}
