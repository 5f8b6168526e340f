/*
 * Builds a workflow action for a successful order request. It shows the returned order while
 * keeping the read-only, action bar and tender flags.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

private class DisplayOrderSuccessUpdate(
  private val result: ResultState<Order>
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    // result must be a Success or the cast throws; fields not passed here take the constructor's
    // defaults.
    state =
        DisplayingOrderDetailsState(
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            order = (result as ResultState.Success).response,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
        )
  }
}
