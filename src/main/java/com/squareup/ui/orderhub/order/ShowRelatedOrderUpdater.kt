/*
 * Switches order details to a related order that the user clicked, and keeps the current display
 * flags.
 */
package com.squareup.ui.orderhub.order

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.detail.OrderManagerDetailsOutput
import com.squareup.ui.orderhub.order.detail.OrderManagerDetailsOutput.ClickedRelatedOrder
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with [DisplayingOrderDetailsState] containing a new [Order] from
 * [output].
 */
class ShowRelatedOrderUpdater(
  private val workflowState: OrderDetailsState,
  private val output: OrderManagerDetailsOutput
) :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) = updater.run {
    // The cast throws ClassCastException unless output is ClickedRelatedOrder.
    // relatedOrdersStartTime records the wall-clock milliseconds at the moment of the switch.
    state = DisplayingOrderDetailsState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = (output as ClickedRelatedOrder).order,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
        relatedOrdersStartTime = System.currentTimeMillis()
    )
  }
}
