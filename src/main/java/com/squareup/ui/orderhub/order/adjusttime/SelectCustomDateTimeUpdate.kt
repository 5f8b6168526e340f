/*
 * Builds the state change that moves the workflow into custom date and time selection.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.SelectCustomDateTimeState
import com.squareup.workflow1.WorkflowAction

/**
 * Moves to [SelectCustomDateTimeState], keeping the current selection and initial time.
 */
internal class SelectCustomDateTimeUpdate(
  private val workflowState: OrderAdjustFulfillmentTimeState
) : (
  WorkflowAction<
      OrderAdjustFulfillmentTimeInput,
      OrderAdjustFulfillmentTimeState,
      OrderAdjustFulfillmentTimeOutput
      >.Updater
) -> Unit {

  override fun invoke(
    updater: WorkflowAction<
        OrderAdjustFulfillmentTimeInput,
        OrderAdjustFulfillmentTimeState,
        OrderAdjustFulfillmentTimeOutput
        >.Updater
  ) {
    // Values come from the constructor's state, not updater.state, so the picker starts from the
    // selection captured when this object was built.
    updater.setState(
        SelectCustomDateTimeState(
            selectedFulfillment = workflowState.selectedFulfillment,
            initialTime = workflowState.initialTime
        )
    )
  }
}
