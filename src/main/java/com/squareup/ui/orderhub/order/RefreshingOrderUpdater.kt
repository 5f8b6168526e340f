/*
 * Provides an updater that moves order details into the refreshing state, keeping the order and
 * its display flags; the getter builds a new lambda on each read.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.RefreshingOrderState
import com.squareup.workflow1.WorkflowAction

internal val refreshingOrderUpdater : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.() -> Unit get() {
  return {
    state = RefreshingOrderState(
        order = state.order,
        isReadOnly = state.isReadOnly,
        showOrderIdInActionBar = state.showOrderIdInActionBar,
        dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
    )
  }
}
