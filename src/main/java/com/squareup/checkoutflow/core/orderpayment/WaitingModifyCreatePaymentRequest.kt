/*
 * A callback that takes CreatePaymentRequestParameters, passes them to the engine's
 * modify-create-payment-request action and sends the result into the render context's action sink.
 * Its body matches CanceledModifyCreatePaymentRequest.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class WaitingModifyCreatePaymentRequest(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (CreatePaymentRequestParameters) -> Unit {
  override fun invoke(it: CreatePaymentRequestParameters) {
    context.actionSink.send(engine.modifyCreatePaymentRequestAction(it))
  }
}
