/*
 * Adapts the checkout engine to a callback that takes CreatePaymentRequestParameters. Each call
 * turns the given parameters into the engine's modify-payment-request action and sends it to the
 * workflow's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class NoReaderModifyPaymentRequest(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (CreatePaymentRequestParameters) -> Unit {
  override fun invoke(it: CreatePaymentRequestParameters) = context.actionSink.send(engine.modifyCreatePaymentRequestAction(it))
}
