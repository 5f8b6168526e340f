/*
 * Adapts the checkout engine to a no-argument callback that cancels the checkout by sending an
 * action to the workflow.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class NoReaderCancelCheckoutDismiss(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    // cancelCheckout() is called on every invocation, so each call sends its own action.
    context.actionSink.send(engine.cancelCheckout())
  }
}
