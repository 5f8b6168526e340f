/*
 * Action update that emits ClickedViewShippingLabelDetails with the uid it was given, passing it
 * to the parent workflow.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow1.WorkflowAction

internal class ViewShippingLabelUpdater(private val uid: String) : (WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) -> Unit {
  override fun invoke(action: WorkflowAction<OrderManagerDetailsProps, OrderManagerDetailsState, OrderManagerDetailsOutput>.Updater) {
    // Only output is set; state is left unchanged.
    action.setOutput(OrderManagerDetailsOutput.ClickedViewShippingLabelDetails(uid))
  }
}
