/*
 * Cancels the payment with the non-fatal-error no-interaction timeout reason on each call,
 * ignoring its Unit argument; one stateless instance is shared.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.workflow1.WorkflowAction

private object RetryableNetworkErrorCancelHandler :
  (Unit) ->
  WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(
    it: Unit
  ) = cancelPayment(CanceledReason.NonFatalErrorNoInteractionTimeout)
}
