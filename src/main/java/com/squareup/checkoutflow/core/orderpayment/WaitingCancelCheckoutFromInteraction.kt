/*
 * A zero-argument callback that, on each call, sends the engine's cancel-checkout action into the
 * render context's action sink, just as the other cancel-checkout callbacks do.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class WaitingCancelCheckoutFromInteraction(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.cancelCheckout())
  }
}
