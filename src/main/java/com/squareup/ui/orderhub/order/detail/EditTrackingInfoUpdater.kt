/*
 * Workflow action update that emits ClickedEditTrackingInfo with the fulfillments it was built
 * with, passing them up to the parent workflow.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.workflow1.WorkflowAction

internal class EditTrackingInfoUpdater(private val fulfillments: List<Fulfillment>) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // Only output is set; the details state is not changed.
    action.setOutput(OrderManagerDetailsOutput.ClickedEditTrackingInfo(fulfillments))
  }
}
