/*
 * Maps a capture (complete-payment) result to the payment engine's next workflow action, logging
 * it first. Success approves with the returned payment. An authorization failure or an SDK
 * internal error ends in a fatal error. Network and server errors lead to the retryable
 * network-error path, which keeps the reason that occurred.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ClientFatalErrorReason.InvalidRequestError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.RetryableNetworkError
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult.PaymentFailure.AuthorizationFailure
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult.PaymentFailure.NetworkError
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult.PaymentFailure.SdkInternalError
import com.squareup.sdk.reader2.services.payment.CompletePaymentResult.PaymentFailure.ServerError
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import logcat.logcat

private class CaptureResultHandler(
  val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput,
      PaymentEngineRendering>.RenderContext
) :
  (CompletePaymentResult) ->
  WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(
    result: CompletePaymentResult
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    context.logcat { "Capture result: $result" }
    // The when has no else and its value is returned, so every result type needs a branch; a new
    // result type fails compilation until it is handled here.
    return when (result) {
      is CompletePaymentResult.SuccessfulPayment ->
        approve(result.payment)
      is AuthorizationFailure ->
        showFatalError(FatalErrorReason.ServerFatalErrorReason.SessionExpired)
      is SdkInternalError ->
        showFatalError(
          InvalidRequestError(result.errors.firstOrNull())
        )
      is NetworkError ->
        showRetryableNetworkError(
          RetryableNetworkError.Reason.NetworkError
        )
      is ServerError ->
        showRetryableNetworkError(
          RetryableNetworkError.Reason.ServerError
        )
    }
  }
}
