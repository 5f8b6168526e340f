/*
 * A stateless update block for a workflow action, shared as a single object because it needs no
 * captured values.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeOutput.Canceled
import com.squareup.workflow1.WorkflowAction

/**
 * Ends the workflow with the [Canceled] output.
 */
internal object RealOrderAdjustFulfillmentTimeCanceledAction : (
  WorkflowAction<
      OrderAdjustFulfillmentTimeInput,
      OrderAdjustFulfillmentTimeState,
      OrderAdjustFulfillmentTimeOutput>.Updater
) -> Unit {
  override fun invoke(
    workflowAction: WorkflowAction<
        OrderAdjustFulfillmentTimeInput,
        OrderAdjustFulfillmentTimeState,
        OrderAdjustFulfillmentTimeOutput>.Updater
  ) {
    // Only the output is set; state and props are left untouched.
    workflowAction.setOutput(Canceled)
  }
}
