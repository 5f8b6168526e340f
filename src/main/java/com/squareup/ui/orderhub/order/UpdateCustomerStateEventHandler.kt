package com.squareup.ui.orderhub.order

import com.squareup.workflow1.WorkflowAction

/**
 * Ignores screen events while the customer of the order is being updated.
 */
internal val UpdateCustomerStateEventHandler:
  WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater.(OrderHubOrderDetailsScreen.Event) -> Unit = {
}
