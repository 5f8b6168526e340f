/*
 * Records a failed tracking save on the editing-tracking state so that the update-failed dialog
 * can be shown. It casts the captured state to EditingTrackingState and the result to Failure,
 * converts the failure, and wires the dialog's buttons to retry or cancel events.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ordermanagerdata.ResultState
import com.squareup.ordermanagerdata.ResultState.Failure
import com.squareup.sdk.orders.api.models.Order
import com.squareup.ui.orderhub.alerts.OrderHubOrderUpdateFailedDialogScreen
import com.squareup.ui.orderhub.alerts.OrderUpdateFailureState
import com.squareup.ui.orderhub.order.OrderDetailsState.EditingTrackingState
import com.squareup.workflow1.WorkflowAction

internal class FailedTrackingSaveUpdater(
  private val state: OrderDetailsState,
  private val result: ResultState<Order>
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
    // Both casts throw if the inputs are of another kind, so this updater only fits a failed save
    // made from EditingTrackingState. The retry event carries the captured state's tracking, so a
    // retry resends that same tracking.
    action.state =
      (state as EditingTrackingState).copy(
        orderUpdateFailureState =
          OrderUpdateFailureState(
            failure =
              (result as Failure)
                .asOrderUpdateFailure(),
            positiveButtonEvent =
              OrderHubOrderUpdateFailedDialogScreen.Event.RetrySaveTracking(state.tracking),
            negativeButtonEvent =
              OrderHubOrderUpdateFailedDialogScreen.Event.CancelSaveTracking
          )
      )
  }
}
