/*
 * Workflow action that dismisses the mark-shipped flow and returns to the order details display
 * with the order held in the mark-shipped state.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.MarkShippedState
import com.squareup.workflow1.WorkflowAction

internal class MarkShippedDismissUpdate(
  private val markShippedState: MarkShippedState
) : WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>() {
  override fun Updater.apply() {
    // The alerts indicator is hidden and any inventory adjustment retry is cleared, so no earlier
    // retry survives the dismissal.
    this.state = DisplayingOrderDetailsState(
        isReadOnly = markShippedState.isReadOnly,
        showOrderIdInActionBar = markShippedState.showOrderIdInActionBar,
        order = markShippedState.order,
        showOrderAlertsIndicator = false,
        dineInOrderTendersFinalized = markShippedState.dineInOrderTendersFinalized,
        inventoryAdjustmentRetry = null
    )
  }
}
