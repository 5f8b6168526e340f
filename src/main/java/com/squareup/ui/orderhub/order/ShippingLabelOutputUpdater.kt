/*
 * Maps the outcome of the shipping label flow to the next order details state, keeping the order
 * and its display flags unchanged.
 */
package com.squareup.ui.orderhub.order

import com.squareup.shipping.labels.ShippingLabelOutput
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.RefreshingOrderState
import com.squareup.workflow1.WorkflowAction

internal fun shippingLabelOutputUpdater(
  shippingLabelOutput: ShippingLabelOutput
): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.() -> Unit {
  return {
    state = when (shippingLabelOutput) {
      is ShippingLabelOutput.SuccessfullyPurchased -> {
        // A purchased label leads to the refreshing state rather than showing the order copy
        // already held in state.
        RefreshingOrderState(
            order = state.order,
            isReadOnly = state.isReadOnly,
            showOrderIdInActionBar = state.showOrderIdInActionBar,
            dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
        )
      }
      is ShippingLabelOutput.LabelPurchaseCancelled -> {
        // A cancelled purchase changes nothing about the order, so the held copy is shown again.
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
