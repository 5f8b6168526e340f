/*
 * Finishes a successful fulfillment time adjustment by showing order details with the saved order.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.AdjustingFulfillmentTimeState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput.Saved
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with success from the [result].
 */
class SavedFulfillmentTimeUpdater(
  private val adjustingState: AdjustingFulfillmentTimeState,
  private val result: OrderAdjustFulfillmentTimeOutput
) :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) = updater.run {
    // The order is taken from the result rather than from the adjusting state, so the details show
    // the saved version. The cast throws ClassCastException if result is not Saved.
    state = DisplayingOrderDetailsState(
        isReadOnly = adjustingState.isReadOnly,
        showOrderIdInActionBar = adjustingState.showOrderIdInActionBar,
        order = (result as Saved).order,
        dineInOrderTendersFinalized = adjustingState.dineInOrderTendersFinalized
    )
  }
}
