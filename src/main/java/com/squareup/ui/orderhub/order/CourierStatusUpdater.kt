/*
 * Moves order details into courier status tracking when the courier status row reports that its
 * view action was clicked.
 */
package com.squareup.ui.orderhub.order

import com.squareup.ui.orderhub.order.ondemanddelivery.CourierStatusRowOutput
import com.squareup.workflow1.WorkflowAction

/**
 * Updates [OrderDetailsState] with new state from courier status row.
 */
internal class CourierStatusUpdater(
  private val output: CourierStatusRowOutput,
  private val workflow: RealOrderDetailsWorkflow,
  private val workflowState: OrderDetailsState
) :
  (WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderDetailsInput, OrderDetailsState, OrderDetailsResult>.Updater
  ) {
    // Any other row output makes no assignment, so the state stays as it was.
    if (output is CourierStatusRowOutput.ViewActionClicked) {
      // The conversion is an extension defined in the workflow's scope, so with(workflow) is
      // needed to call it.
      updater.state = with(workflow) { workflowState.toCourierStatusTrackingState() }
    }
  }
}
