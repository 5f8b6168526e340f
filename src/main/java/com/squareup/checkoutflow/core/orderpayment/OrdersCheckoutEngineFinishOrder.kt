package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

/**
 * Action is run when the rendering requests the finish order action.
 */
private class OrdersCheckoutEngineFinishOrder(
  private val actionSink: Sink<WorkflowAction<OrdersCheckoutEngineParameters, OrdersCheckoutEngineState, OrdersCheckoutEngineOutput>>,
  private val engine: OrdersCheckoutEngine,
  private val renderState: OrdersCheckoutEngineState
) : () -> Unit {
  override fun invoke() {
    // Uses the order id from the state captured when this handler was built, not any later state.
    actionSink.send(engine.finishAction(renderState.order.id))
  }
}
