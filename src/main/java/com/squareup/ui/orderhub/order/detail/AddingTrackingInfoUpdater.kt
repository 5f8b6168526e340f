/*
 * Switches the order details state into the tracking-info entry step;
 * ShipItemsModalAddTrackingAction sends it, and copy keeps every other state field unchanged.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal object AddingTrackingInfoUpdater :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    action.state = action.state.copy(
        viewState = InternalState.AddingTrackingInfo
    )
  }
}
