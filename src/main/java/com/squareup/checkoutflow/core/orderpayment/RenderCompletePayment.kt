/*
 * Links a rendering callback that takes CompletePaymentRequestParameters to the engine. Each call
 * builds engine.completePaymentAction from them and sends it to the action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

/**
 * Sends the complete-payment action; the parameters are passed through unchanged.
 */
internal class RenderCompletePayment(
  private val actionSink: Sink<WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>>,
  private val engine: OrdersCheckoutEngine
) : (CompletePaymentRequestParameters) -> Unit {
  override fun invoke(parameters: CompletePaymentRequestParameters) {
    actionSink.send(engine.completePaymentAction(parameters))
  }
}
