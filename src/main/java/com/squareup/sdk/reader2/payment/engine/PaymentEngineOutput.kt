/*
 * Splits the engine's outputs into Result and Event. Result carries how the payment ended, and
 * Event reports steps while it is under way. In the engine's transitions, Result values come from
 * approvedScreenTimedOut and cancelPayment, and Event values come from the error, processing,
 * NFC-timeout and readiness steps.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.RetryableNetworkError

/** What the payment engine reports: a final result, or an event along the way. */
sealed class PaymentEngineOutput {
  sealed class Result : PaymentEngineOutput() {
    /**
     * readerRequestsSignature passes on the flag that approve took from the capture or EMV-tag
     * state; it is false for approvals from any other state.
     */
    data class Finished(
      val result: Payment,
      val readerRequestsSignature: Boolean
    ) : Result()

    /**
     * CanceledReason tells who or what stopped the payment. The timeout reasons come from the
     * engine's timeout transitions; for example, NoReaderInteractionTimeout comes from
     * waitingForReaderInputTimedOut.
     */
    data class Canceled(val reason: CanceledReason) : Result() {
      sealed class CanceledReason {
        object DeveloperCanceled : CanceledReason()

        object UserCanceled : CanceledReason()

        data class UserCanceledAfterFatalError(val reason: FatalErrorReason) : CanceledReason()

        data class UserCanceledAfterInvalidParamsError(val details: String) : CanceledReason()

        object UserCanceledAfterRetryableNetworkError : CanceledReason()

        object ApplicationSelectionCanceled : CanceledReason()

        object AccountSelectionCanceled : CanceledReason()

        object PinEntryCanceled : CanceledReason()

        object EbtAccountTypeEntryCanceled : CanceledReason()

        object ApplicationBackgrounded : CanceledReason()

        object NfcTimeout : CanceledReason()

        object NoReaderInteractionTimeout : CanceledReason()

        object ManualCardEntryTimeout : CanceledReason()

        object FatalErrorNoInteractionTimeout : CanceledReason()

        object NonFatalErrorNoInteractionTimeout : CanceledReason()
      }
    }
  }

  sealed class Event : PaymentEngineOutput() {
    data class FatalError(val reason: FatalErrorReason) : Event()

    object RetryableReaderError : Event()

    /**
     * Carries the same reason that the engine stored in its RetryableNetworkError state.
     */
    data class RetryableNetworkError(val reason: RetryableNetworkError.Reason) : Event()

    object Processing : Event()

    object NoReadersAvailable : Event()

    /** The tap timed out; [inCardNotPresentFlow] tells whether the payment goes on without a card. */
    data class NfcTimeout(val inCardNotPresentFlow: Boolean) : Event()
  }
}
