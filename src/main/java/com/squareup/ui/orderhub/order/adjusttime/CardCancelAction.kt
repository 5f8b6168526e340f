/*
 * A no-argument callback that sends the workflow's canceledAction into the action sink it was
 * built with.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class CardCancelAction(
  private val actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
  private val workflow: RealOrderAdjustFulfillmentTimeWorkflow
) : () -> Unit {
  override fun invoke() {
    // Sends the same workflow property as the other cancel callbacks, so each cancel path behaves
    // alike.
    actionSink.send(workflow.canceledAction)
  }
}
