/*
 * Rendering callback for edited complete-payment parameters: each call wraps the request in
 * engine.modifyCompletePaymentRequestAction and sends it to the action sink, which applies the
 * state change.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderCompletePaymentRequestChanged(
  private val actionSink: Sink<WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>>,
  private val engine: OrdersCheckoutEngine
) : (CompletePaymentRequestParameters) -> Unit {
  override fun invoke(request: CompletePaymentRequestParameters) {
    actionSink.send(engine.modifyCompletePaymentRequestAction(request))
  }
}
