/*
 * A zero-argument callback that, each time it is invoked, sends the engine's cancel-checkout
 * action into the render context's action sink.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class CanceledCancelCheckout(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine,
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.cancelCheckout())
  }
}
