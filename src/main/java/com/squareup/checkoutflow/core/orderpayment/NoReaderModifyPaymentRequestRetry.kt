/*
 * Adapts the checkout engine to a callback that takes CreatePaymentRequestParameters and forwards
 * them as a modify-payment-request action.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class NoReaderModifyPaymentRequestRetry(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (CreatePaymentRequestParameters) -> Unit {
  /**
   * The caller's parameters go to the engine unchanged, and the resulting action is sent once for
   * each call.
   */
  override fun invoke(it: CreatePaymentRequestParameters) = context.actionSink.send(
        engine.modifyCreatePaymentRequestAction(
            it
        )
    )
}
