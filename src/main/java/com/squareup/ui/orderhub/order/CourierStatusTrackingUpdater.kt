/*
 * Builds the updater run when courier status tracking reports it closed, returning order details
 * to displaying the same order with its read-only, action-bar and dine-in tenders flags carried
 * over.
 */
package com.squareup.ui.orderhub.order

import com.squareup.order.ondemanddelivery.CourierStatusTrackingOutput
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.workflow1.WorkflowAction

internal fun courierStatusTrackingUpdater(
  courierOutput: CourierStatusTrackingOutput
): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.() -> Unit {
  return {
    state = when (courierOutput) {
      is CourierStatusTrackingOutput.Closed -> {
        // Any display field not passed here takes its constructor default.
        DisplayingOrderDetailsState(
            order = state.order,
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
        )
      }
    }
  }
}
