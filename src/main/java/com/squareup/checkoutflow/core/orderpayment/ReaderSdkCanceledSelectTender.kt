/*
 * Adapts the checkout engine to a callback that takes a tender and sends the workflow the engine's
 * select-tender action.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.StatefulWorkflow

private class ReaderSdkCanceledSelectTender(
  private val context: StatefulWorkflow<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput, OrdersCheckoutEngineRendering>.RenderContext,
  private val engine: OrdersCheckoutEngine
) : (OrdersCheckoutEngineTender) -> Unit {
  /**
   * The tender given to this call goes to the engine as is, and one action is sent for each call.
   */
  override fun invoke(tender: OrdersCheckoutEngineTender) = context.actionSink.send(
        engine.selectTenderAction(
            tender
        )
    )
}
