/*
 * Supplies an order-details screen event handler that leaves the workflow state untouched. As an
 * object, one shared instance serves every caller.
 */
package com.squareup.ui.orderhub.order

import com.squareup.workflow1.WorkflowAction

internal object IgnoredOrderDetailsEventHandler : (
  WorkflowAction<
    OrderDetailsInput,
    OrderDetailsState,
    OrderDetailsResult>.Updater,
  OrderHubOrderDetailsScreen.Event
) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<
      OrderDetailsInput,
      OrderDetailsState, OrderDetailsResult>.Updater,
    event: OrderHubOrderDetailsScreen.Event
  ) {
    // Every event is ignored.
  }
}
