/*
 * Workflow action run after marking shipped succeeds. It switches to the order-refreshing state
 * with the result's order and the current flags, then tells the parent that marking shipped
 * completed.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.MarkShippedState
import com.squareup.ui.orderhub.order.OrderDetailsState.RefreshingOrderState
import com.squareup.ui.orderhub.order.shipment.OrderMarkShippedResult
import com.squareup.workflow1.WorkflowAction

internal class MarkShippedCompleteUpdate(
  private val markShippedState: MarkShippedState,
  private val result: OrderMarkShippedResult.MarkShippedComplete
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    this.state = RefreshingOrderState(
        isReadOnly = markShippedState.isReadOnly,
        showOrderIdInActionBar = markShippedState.showOrderIdInActionBar,
        order = result.order,
        dineInOrderTendersFinalized = markShippedState.dineInOrderTendersFinalized
    )
    // The output has no payload, so the parent learns only that the shipment was marked.
    setOutput(OrderDetailsResult.MarkShippedComplete)
  }
}
