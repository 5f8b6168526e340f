/*
 * Moves to the order-details display after an order request succeeds, showing the order returned
 * in the Success response.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.ResultState.Success
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

internal class ResultSuccessUpdater(
  private val state: OrderDetailsState,
  private val result: ResultState<Order>
) : (
  WorkflowAction<
    OrderDetailsInput,
    OrderDetailsState,
    OrderDetailsResult>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<
      OrderDetailsInput,
      OrderDetailsState,
      OrderDetailsResult>.Updater
  ) {
    // The order comes from the result rather than the captured state, and the result must be
    // Success, or the cast throws. Only four fields are carried over, so spinner, failure, and
    // other fields reset to their defaults.
    action.state =
      DisplayingOrderDetailsState(
        isReadOnly = state.isReadOnly,
        showOrderIdInActionBar = state.showOrderIdInActionBar,
        order = (result as Success<Order>).response,
        dineInOrderTendersFinalized = state.dineInOrderTendersFinalized
      )
  }
}
