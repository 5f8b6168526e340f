/*
 * A no-argument callback that opens the custom date and time picker. It wraps
 * SelectCustomDateTimeUpdate in a workflow action and sends it to the sink.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/**
 * Sends an action that applies [SelectCustomDateTimeUpdate].
 */
internal class SelectCustomDateTimeAction(
  val actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput,
      OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
  private val workflow: RealOrderAdjustFulfillmentTimeWorkflow,
  private val workflowState: OrderAdjustFulfillmentTimeState,
) : () -> Unit {

  override fun invoke() {
    // The state is captured at construction, so the update copies values from that snapshot rather
    // than from the updater's current state.
    actionSink.send(
        workflow.action { SelectCustomDateTimeUpdate(workflowState).invoke(this) }
    )
  }
}
