/*
 * Stores the tracking info entered during editing and turns on the spinner while the edit is
 * applied.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.EditingTrackingState
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingResult
import com.squareup.ui.orderhub.order.shipment.tracking.OrderEditTrackingResult.EditTrackingComplete
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [EditingTrackingState] with the tracking info from [OrderEditTrackingResult] and shows
 * the spinner.
 */
class EditTrackingCompleteUpdater(
  private val workflowState: EditingTrackingState,
  private val result: OrderEditTrackingResult
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) =
    updater.run {
      // The cast throws ClassCastException unless result is EditTrackingComplete. Callers must
      // pass only that case. Copying the state keeps every other field unchanged.
      state = workflowState.copy(
          showSpinner = true,
          tracking = (result as EditTrackingComplete).trackingInfo
      )
    }
}
