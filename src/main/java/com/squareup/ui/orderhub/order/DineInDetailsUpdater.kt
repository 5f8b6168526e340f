/*
 * Opens dine-in details for an order by replacing the workflow state with a copy of the captured
 * display state that carries a new DineInOrderDetailsState.
 */
package com.squareup.ui.orderhub.order

import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.dinein.DineInOrderDetailsState
import com.squareup.workflow1.WorkflowAction

internal class DineInDetailsUpdater(
  private val state: OrderDetailsState,
  private val order: Order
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
    // The copy keeps the other fields of the captured state, not of action.state. The captured
    // state must be DisplayingOrderDetailsState, or the cast throws. The deep-link flag is always
    // true here.
    action.state =
      (state as DisplayingOrderDetailsState)
        .copy(
          dineInDetailsState =
            DineInOrderDetailsState(
              order = order,
              ordersV2DeepLinkEnabled = true
            )
        )
  }
}
