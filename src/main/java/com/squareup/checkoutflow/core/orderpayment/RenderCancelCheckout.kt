/*
 * Rendering callback: each invoke calls engine.cancelCheckout() and sends the result straight into
 * the given action sink, with no state check of its own.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class RenderCancelCheckout(
  private val actionSink: Sink<WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>>,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    actionSink.send(engine.cancelCheckout())
  }
}
