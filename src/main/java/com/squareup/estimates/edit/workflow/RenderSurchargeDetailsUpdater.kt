/*
 * Serves as the update body of an action built with a priced order. It moves the state from
 * starting to edit the surcharge to editing it, and sets no output.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingSurchargeDetails
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.StartEditingSurchargeDetails
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.payment.Order
import com.squareup.workflow1.WorkflowAction

// Moves on to editing the surcharge details, carrying the priced order along.
internal class RenderSurchargeDetailsUpdater(
  private val order: Order
) : (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // The cast requires the current state to be StartEditingSurchargeDetails, and any other state
    // throws ClassCastException. The surcharge line item is taken from that state. The order is
    // assigned after construction through also, because it is a settable property of the new state
    // rather than a constructor argument.
    updater.state = EditingSurchargeDetails(
        updater.state.invoiceTemplate,
        (updater.state as StartEditingSurchargeDetails).surchargeLineItem
    ).also { it.order = order }
  }
}
