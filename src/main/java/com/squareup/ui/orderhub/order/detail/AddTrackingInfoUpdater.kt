/*
 * Workflow action update that emits ClickedAddTrackingInfo with the fulfillments it was built
 * with, so the parent workflow receives them as output.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.sdk.orders.api.models.Fulfillment
import com.squareup.workflow1.WorkflowAction

internal class AddTrackingInfoUpdater(private val fulfillments: List<Fulfillment>) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // Only output is set here; the details state is left as it was.
    action.setOutput(OrderManagerDetailsOutput.ClickedAddTrackingInfo(fulfillments))
  }
}
