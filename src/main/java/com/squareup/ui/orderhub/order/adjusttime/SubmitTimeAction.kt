/*
 * A no-argument callback that submits the chosen fulfillment time by sending an
 * AttemptToSubmitTime action. The action is built from the state and props captured when the
 * callback was created.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.orderhub.order.adjusttime.RealOrderAdjustFulfillmentTimeWorkflow.AttemptToSubmitTime
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction

internal class SubmitTimeAction(
  private val actionSink: Sink<WorkflowAction<OrderAdjustFulfillmentTimeInput,
      OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>>,
  private val isTooCloseToOriginalTime: Boolean,
  private val state: OrderAdjustFulfillmentTimeState,
  private val workflow: RealOrderAdjustFulfillmentTimeWorkflow,
  private val props: OrderAdjustFulfillmentTimeInput
) : () -> Unit {

  override fun invoke() {
    // Besides the caller-supplied too-close flag, it asks the workflow's utils whether the
    // selected time equals the order's primary fulfillment time. The selectedTime is
    // force-unwrapped, so invoking before any time is selected throws NullPointerException.
    actionSink.send(
        AttemptToSubmitTime(
            isTooCloseToOriginalTime,
            state.selectedFulfillment,
            workflow.utils.isFulfillmentTimeEqualToPrimaryFulfillmentTime(
                props.order,
                state.selectedFulfillment.selectedTime!!
            ),
            state.initialTime
        )
    )
  }
}
