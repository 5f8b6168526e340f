/*
 * Builds the updater for a successful customer update: it logs the update and then displays the
 * order returned in the result.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.UpdateCustomerState
import com.squareup.workflow1.WorkflowAction

internal fun updatedCustomerSuccessUpdater(
  workflow: RealOrderDetailsWorkflow,
  workflowState: UpdateCustomerState,
  result: ResultState.Success<Order>
): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.() -> Unit {
  return {
    // The event is keyed by the pre-update order's id, or an empty string when that order has
    // none.
    workflow.orderHubAnalytics.logEvent(
        workflowState.order.id ?: "", OrderHubAnalytics.OrderHubActionName.ORDER_HUB_UPDATED_CUSTOMER
    )
    // The order comes from the response rather than the prior state, so the new customer appears;
    // the other flags carry over.
    state = DisplayingOrderDetailsState(
        order = result.response,
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
    )
  }
}
