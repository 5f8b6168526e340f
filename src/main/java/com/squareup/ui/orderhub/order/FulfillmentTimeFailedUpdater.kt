/*
 * Returns from a failed fulfillment time adjustment to order details, with an update failure
 * recorded as a version mismatch.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.AdjustingFulfillmentTimeState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with a version mismatch failure.
 */
class FulfillmentTimeFailedUpdater(
  private val adjustingState: AdjustingFulfillmentTimeState
) :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) = updater.run {
    // The failure pairs a VersionMismatchError, converted to an order update failure, with the
    // ResetOrderDetailsScreen dialog event and a null third argument. The dialog's handling can
    // then reset the screen.
    state = DisplayingOrderDetailsState(
        isReadOnly = adjustingState.isReadOnly,
        showOrderIdInActionBar = adjustingState.showOrderIdInActionBar,
        order = adjustingState.order,
        dineInOrderTendersFinalized = adjustingState.dineInOrderTendersFinalized,
        orderUpdateFailureState = OrderUpdateFailureState(
            ResultState.Failure.VersionMismatchError.asOrderUpdateFailure(),
            OrderHubOrderUpdateFailedDialogScreen.Event.ResetOrderDetailsScreen,
            null
        ),
        action = null
    )
  }
}
