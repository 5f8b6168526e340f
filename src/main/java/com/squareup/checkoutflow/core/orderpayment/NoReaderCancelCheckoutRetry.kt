/*
 * Adapts the checkout engine to a no-argument callback that cancels the checkout by sending an
 * action to the workflow.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class NoReaderCancelCheckoutRetry(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    // The engine is asked for the action at call time rather than at construction, and one action
    // is sent per call.
    context.actionSink.send(engine.cancelCheckout())
  }
}
