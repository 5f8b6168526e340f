/*
 * Applies the result of the edit-tracking flow to the order details view state. A completed edit
 * returns to plain order viewing. Going back from editing also returns there, but with a generic
 * error whose dialog carries the CurrentOrderUpdated and GoBackFromOrderDetails events.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailure
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingResult
import com.squareup.workflow1.WorkflowAction

internal class TrackingResultUpdater(
  val editTrackingResult: OrderEditTrackingResult
) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // With no else branch, this when expression must cover every OrderEditTrackingResult, so a new
    // result type fails to compile until it gets its own branch.
    action.state = when (editTrackingResult) {
      is OrderEditTrackingResult.EditTrackingComplete -> action.state.copy(
          viewState = InternalState.ViewingOrder()
      )
      is OrderEditTrackingResult.GoBackFromEditTracking -> action.state.copy(
          viewState = InternalState.ViewingOrder(
              OrderUpdateFailureState(
                  OrderUpdateFailure.GenericError,
                  OrderHubOrderUpdateFailedDialogScreen.Event.CurrentOrderUpdated,
                  OrderHubOrderUpdateFailedDialogScreen.Event.GoBackFromOrderDetails
              )
          )
      )
    }
  }
}
