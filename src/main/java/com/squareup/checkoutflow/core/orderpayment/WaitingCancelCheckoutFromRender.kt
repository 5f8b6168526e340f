/*
 * A zero-argument callback that sends the engine's cancel-checkout action into the render
 * context's action sink. Its body matches WaitingCancelCheckoutFromInteraction and
 * WaitingCancelCheckoutFromTender.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class WaitingCancelCheckoutFromRender(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : () -> Unit {
  override fun invoke() {
    context.actionSink.send(engine.cancelCheckout())
  }
}
