/*
 * A callback that takes an OrdersCheckoutEngineTender and sends the engine's select-tender action
 * for that tender into the render context's action sink, one action per call.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

internal class WaitingSelectTender(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (OrdersCheckoutEngineTender) -> Unit {
  override fun invoke(tender: OrdersCheckoutEngineTender) {
    context.actionSink.send(
      engine.selectTenderAction(tender)
    )
  }
}
