/*
 * Leaves state untouched and emits ClickedUpdateFulfillmentTime as this workflow's output, handing
 * the fulfillment-time edit to whatever renders this workflow.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal object RowActionUpdater :
  (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    action.setOutput(OrderManagerDetailsOutput.ClickedUpdateFulfillmentTime)
  }
}
