/*
 * Splits what the payment UI reports into a Result, which ends the payment with a Payment or a
 * cancel reason, and an Event, which reports a step or an error.
 */
package com.squareup.sdk.reader2.payment.ui

import com.squareup.sdk.reader2.payment.Payment
import com.squareup.sdk.reader2.payment.engine.FatalErrorReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.RetryableNetworkError

/** What the payment UI reports: the payment engine's outputs, one for one. */
sealed class PaymentUiOutput {
  sealed class Result : PaymentUiOutput() {
    data class Finished(
      val result: Payment,
      val readerRequestsSignature: Boolean
    ) : Result()

    data class Canceled(val reason: CanceledReason) : Result()
  }

  sealed class Event : PaymentUiOutput() {
    data class FatalError(val reason: FatalErrorReason) : Event()

    object RetryableReaderError : Event()

    /**
     * Reuses the engine state's Reason enum, so both layers share the same two values.
     */
    data class RetryableNetworkError(val reason: RetryableNetworkError.Reason) : Event()

    object Processing : Event()

    object NoReadersAvailable : Event()

    data class NfcTimeout(val inCardNotPresentFlow: Boolean) : Event()
  }
}
