/*
 * Produces the updater run when the customer card finishes. A changed customer moves order details
 * into a customer update, and an unchanged one returns it to plain display. Both branches build
 * the new state from the ShowingCustomerState captured when the updater was made, not from the
 * current state.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.ShowingCustomerState
import com.squareup.ui.orderhub.order.OrderDetailsState.UpdateCustomerState
import com.squareup.workflow1.WorkflowAction

internal fun customerCardUpdater(
  workflowState: ShowingCustomerState,
  workflow: RealOrderDetailsWorkflow
): WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.() -> Unit {
  return {
    // The analytics event is logged before the state changes. It is keyed by the current state's
    // order id, or an empty string when the order has no id.
    if (workflowState.customer.hasCustomerChanged()) {
      workflow.orderHubAnalytics.logEvent(
          state.order.id ?: "", OrderHubAnalytics.OrderHubActionName.ORDER_HUB_EDIT_CUSTOMER
      )
      // customerContact is force-unwrapped, so a change reported without a contact throws here.
      state = UpdateCustomerState(
          order = workflowState.order,
          isReadOnly = workflowState.isReadOnly,
          showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
          dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
          contact = workflowState.customer.customerContact!!
      )
    } else {
      state = DisplayingOrderDetailsState(
          order = workflowState.order,
          isReadOnly = workflowState.isReadOnly,
          showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
          dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized,
      )
    }
  }
}
