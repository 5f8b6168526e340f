/*
 * Turns any event from the adjust-fulfillment-time error screen into a return to the plain
 * order-details display. The pickup time override comes from the state captured at construction.
 * All other carried fields come from the updater's current state.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.AdjustFulfillmentTimeUnsupportedState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.adjusttime.OrderHubAdjustFulfillmentTimeErrorScreen
import com.squareup.workflow1.WorkflowAction

internal class AdjustFulfillmentTimeErrorHandler(
  private val state: OrderDetailsState
) : (
  WorkflowAction<
    OrderDetailsInput,
    OrderDetailsState,
    OrderDetailsResult>.Updater,
  OrderHubAdjustFulfillmentTimeErrorScreen.Event
) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<
      OrderDetailsInput,
      OrderDetailsState,
      OrderDetailsResult>.Updater,
    error: OrderHubAdjustFulfillmentTimeErrorScreen.Event
  ) {
    // The event is not read. The captured state must be AdjustFulfillmentTimeUnsupportedState, or
    // the cast throws ClassCastException. Fields that are not passed take the
    // DisplayingOrderDetailsState defaults.
    eventHandler.state =
      DisplayingOrderDetailsState(
        isReadOnly = eventHandler.state.isReadOnly,
        showOrderIdInActionBar = eventHandler.state.showOrderIdInActionBar,
        order = eventHandler.state.order,
        pickupTimeOverride =
          (state as AdjustFulfillmentTimeUnsupportedState)
            .pickupTimeOverride,
        dineInOrderTendersFinalized = eventHandler.state.dineInOrderTendersFinalized
      )
  }
}
