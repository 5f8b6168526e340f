/*
 * Opens the customer view for the primary fulfillment's recipient and logs a viewed-customer
 * analytics event first.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.modelextensions.primaryFulfillment
import com.squareup.ui.orderhub.analytics.OrderHubAnalytics
import com.squareup.ui.orderhub.order.OrderDetailsState.ShowingCustomerState
import com.squareup.ui.orderhub.util.modelextensions.getRecipient
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with [OrderDetailsState.ShowingCustomerState].
 */
internal class ShowCustomerUpdater(
  private val workflow: RealOrderDetailsWorkflow
) :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) = updater.run {
    // Throws if the primary fulfillment has no recipient, before any event is logged or any state
    // is changed.
    val recipient = state.order.primaryFulfillment.getRecipient()!!
    // A null order id is logged as an empty string instead of throwing.
    workflow.orderHubAnalytics.logEvent(
        state.order.id.orEmpty(),
        OrderHubAnalytics.OrderHubActionName.ORDER_HUB_VIEWED_CUSTOMER
    )
    // Copies the current display flags and order, and adds the customer built from the recipient.
    // The customerId assertion throws if the recipient has no customer id, after the event has
    // already been logged.
    state = ShowingCustomerState(
        isReadOnly = state.isReadOnly,
        showOrderIdInActionBar = state.showOrderIdInActionBar,
        order = state.order,
        showSpinner = state.showSpinner,
        dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
        customer = OrderManagerCustomer(
            recipient.customerId!!,
            recipient.displayName,
            recipient.emailAddress,
            recipient.phoneNumber
        )
    )
  }
}
