/*
 * Leaves tracking editing without saving and goes back to plain order details for the same order.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.OrderDetailsState.DisplayingOrderDetailsState
import com.squareup.ui.orderhub.order.OrderDetailsState.EditingTrackingState
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with a [DisplayingOrderDetailsState].
 */
class EditTrackingCancelledUpdater(
  private val workflowState: EditingTrackingState
) : (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) {
    // The spinner is set to false explicitly. Parameters that are not passed take their declared
    // defaults rather than values from the editing state.
    updater.state = DisplayingOrderDetailsState(
        isReadOnly = workflowState.isReadOnly,
        showOrderIdInActionBar = workflowState.showOrderIdInActionBar,
        order = workflowState.order,
        showSpinner = false,
        dineInOrderTendersFinalized = workflowState.dineInOrderTendersFinalized
    )
  }
}
