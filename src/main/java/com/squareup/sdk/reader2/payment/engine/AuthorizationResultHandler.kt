/*
 * Maps a create-payment result to the workflow action that moves the payment engine on, logging
 * each result first; success goes to paymentAuthorized and failure to the engine's auth-error
 * handling.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.services.payment.CreatePaymentResult
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import logcat.logcat

private class AuthorizationResultHandler(
  val context: StatefulWorkflow<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput,
      PaymentEngineRendering>.RenderContext,
  val engine: RealPaymentEngine
) : (CreatePaymentResult) -> WorkflowAction<PaymentEngineProperties, PaymentEngineState,
    PaymentEngineOutput> {
  override fun invoke(result: CreatePaymentResult
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState,
      PaymentEngineOutput> {
    context.logcat { "Auth result: $result" }
    return when (result) {
      is CreatePaymentResult.SuccessfulPayment -> paymentAuthorized(result)
      is CreatePaymentResult.PaymentFailure -> with(engine) { result.handleAuthError() }
    }
  }
}
