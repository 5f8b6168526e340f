/*
 * Leaves the printer-not-available state by rebuilding a DisplayingOrderDetailsState from the
 * captured state. PrinterNotAvailableEventHandler sends this updater for each event from the
 * printer-not-available screen.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingPrinterNotAvailableState
import com.squareup.workflow1.WorkflowAction

internal class DisplayPrinterNotAvailableUpdater(
  private val state: OrderDetailsState
) : (
  WorkflowAction<
    OrderDetailsInput,
    OrderDetailsState,
    OrderDetailsResult>.Updater
) -> Unit {
  override fun invoke(
    action: WorkflowAction<
      OrderDetailsInput,
      OrderDetailsState,
      OrderDetailsResult>.Updater
  ) {
    // Every field is read from the captured state rather than from action.state. Only
    // orderUpdateFailureState needs the cast, so the captured state must be
    // DisplayingPrinterNotAvailableState, or ClassCastException is thrown when the action is
    // applied.
    action.state =
      DisplayingOrderDetailsState(
        isReadOnly = state.isReadOnly,
        showOrderIdInActionBar = state.showOrderIdInActionBar,
        order = state.order,
        showSpinner = state.showSpinner,
        dineInOrderTendersFinalized = state.dineInOrderTendersFinalized,
        orderUpdateFailureState =
          (state as DisplayingPrinterNotAvailableState)
            .orderUpdateFailureState,
        action = state.action,
        pickupTimeOverride = state.pickupTimeOverride,
        scrollToTop = state.scrollToTop,
        dineInDetailsState = state.dineInDetailsState
      )
  }
}
