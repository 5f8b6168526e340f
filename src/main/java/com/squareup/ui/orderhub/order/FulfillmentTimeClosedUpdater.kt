/*
 * Closes the fulfillment time adjustment and returns to order details, keeping the order as it was
 * before the adjustment.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.AdjustingFulfillmentTimeState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with order.
 */
class FulfillmentTimeClosedUpdater(
  private val adjustingState: AdjustingFulfillmentTimeState
) :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) = updater.run {
    // The order comes from the adjusting state, so no edited time is applied. Fields that are not
    // passed take their defaults.
    state = DisplayingOrderDetailsState(
        isReadOnly = adjustingState.isReadOnly,
        showOrderIdInActionBar = adjustingState.showOrderIdInActionBar,
        order = adjustingState.order,
        dineInOrderTendersFinalized = adjustingState.dineInOrderTendersFinalized
    )
  }
}
