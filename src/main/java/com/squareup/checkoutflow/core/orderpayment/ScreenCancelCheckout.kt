/*
 * A zero-argument callback that sends the engine's cancel-checkout action into the render
 * context's action sink, with the same body as CanceledCancelCheckout.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class ScreenCancelCheckout(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.cancelCheckout())
  }
}
