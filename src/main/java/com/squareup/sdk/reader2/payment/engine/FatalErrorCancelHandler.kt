/*
 * Cancels the payment with the fatal-error no-interaction timeout reason whenever invoked; as a
 * stateless object one instance serves every call, and the Unit argument is ignored.
 */
package com.squareup.sdk.reader2.payment.engine

import com.squareup.sdk.reader2.payment.engine.PaymentEngineOutput.Result.Canceled.CanceledReason
import com.squareup.workflow1.WorkflowAction

private object FatalErrorCancelHandler :
  (Unit) ->
  WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
  override fun invoke(
    it: Unit
  ): WorkflowAction<PaymentEngineProperties, PaymentEngineState, PaymentEngineOutput> {
    return cancelPayment(
      CanceledReason.FatalErrorNoInteractionTimeout
    )
  }
}
