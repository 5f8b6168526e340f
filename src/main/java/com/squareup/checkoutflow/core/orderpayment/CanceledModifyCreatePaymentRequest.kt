/*
 * A callback that takes CreatePaymentRequestParameters, builds the engine's
 * modify-create-payment-request action from them and sends that action into the render context's
 * action sink, one action per call.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class CanceledModifyCreatePaymentRequest(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (CreatePaymentRequestParameters) -> Unit {
  override fun invoke(it: CreatePaymentRequestParameters) {
    context.actionSink.send(engine.modifyCreatePaymentRequestAction(it))
  }
}
