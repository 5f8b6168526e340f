/*
 * Wraps the checkout engine as a no-argument callback. Each call asks the engine for its
 * cancel-checkout action and sends that action to the workflow through the render context's action
 * sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class NoReaderCancelCheckout(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() = context.actionSink.send(engine.cancelCheckout())
}
