/*
 * A callback bound to one proposedTime. Invoking it sends the sink an action, made by the
 * workflow, that runs SelectableFulfillmentTimeUpdater.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

import org.threeten.bp.OffsetDateTime

internal class SelectableFulfillmentTimeAction(
  private val actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
  private val workflow: RealOrderAdjustFulfillmentTimeWorkflow,
  private val proposedTime: OffsetDateTime,
  private val workflowState: OrderAdjustFulfillmentTimeState
) : () -> Unit {
  override fun invoke() {
    // workflowState is the snapshot captured when this callback was built, not the state at the
    // moment of sending.
    actionSink.send(
        workflow.action(update = SelectableFulfillmentTimeUpdater(proposedTime, workflowState))
    )
  }
}
