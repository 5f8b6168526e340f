/*
 * Maps the result of sending EMV data to the server into the payment engine's next workflow
 * action, after logging it. Success approves with the returned payment. Authorization and SDK
 * internal errors become fatal errors. Network or server errors go to the retryable network-error
 * path with their reason kept.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.engine.FatalErrorReason.ClientFatalErrorReason.InvalidRequestError
import com.squareup.sdk.reader2.payment.engine.PaymentEngineState.InPayment.RetryableNetworkError
import com.squareup.sdk.reader2.services.payment.SetEmvDataResult
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import logcat.logcat

private class SetEmvDataResultHandler(
  val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput,
      PaymentEngineRendering>.RenderContext
) : (SetEmvDataResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState,
    PaymentEngineOutput> {
  override fun invoke(
    result: SetEmvDataResult
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState,
      PaymentEngineOutput> {
    context.logcat { "Set EMV data result: $result" }
    // There is no else branch, so this returned when compiles only while every result type is
    // handled.
    return when (result) {
      is SetEmvDataResult.Success -> approve(result.payment)
      is SetEmvDataResult.Failure.AuthorizationError -> showFatalError(
        FatalErrorReason.ServerFatalErrorReason.SessionExpired
      )
      is SetEmvDataResult.Failure.SdkInternalError -> showFatalError(
        InvalidRequestError(result.errors.first())
      )
      is SetEmvDataResult.Failure.NetworkError -> showRetryableNetworkError(
        RetryableNetworkError.Reason.NetworkError
      )
      is SetEmvDataResult.Failure.ServerError -> showRetryableNetworkError(
        RetryableNetworkError.Reason.ServerError
      )
    }
  }
}
