/*
 * An updater that replaces the state with an AdjustFulfillmentTimeState selecting proposedTime as
 * a choice that is not custom.
 */
package com.squareup.ui.orderhub.order.adjusttime

import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.AdjustFulfillmentTimeState
import com.squareup.ui.orderhub.order.adjusttime.OrderAdjustFulfillmentTimeState.SelectedFulfillmentTime
import com.squareup.workflow1.WorkflowAction

import org.threeten.bp.OffsetDateTime

internal class SelectableFulfillmentTimeUpdater(
  private val proposedTime: OffsetDateTime,
  private val workflowState: OrderAdjustFulfillmentTimeState
) : (WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<OrderAdjustFulfillmentTimeInput, OrderAdjustFulfillmentTimeState, OrderAdjustFulfillmentTimeOutput>.Updater
  ) {
    // Only the selection is replaced and the previous state's initialTime is copied over, so
    // switching among proposed times keeps the same initialTime; customEntered = false sets these
    // apart from times entered in the picker.
    updater.state = AdjustFulfillmentTimeState(
        SelectedFulfillmentTime(proposedTime, customEntered = false),
        workflowState.initialTime
    )
  }
}
