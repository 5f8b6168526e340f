/*
 * Serves as the update body of an action built with a cart. It merges the cart into the props
 * estimate, reports the merged estimate to the parent and rebuilds the editing state from that
 * same value.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.protos.client.bills.Cart
import com.squareup.workflow1.WorkflowAction

// Applies the repriced cart, emits the updated estimate and resumes editing it.
internal class RenderCartUpdater(
  private val workflow: EditEstimateScreen2Workflow,
  private val cart: Cart
) : (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // The update for a cart is an extension declared in the workflow, so it needs with(workflow).
    val updatedEstimate = with(workflow) { updater.props.estimate.update(cart) }
    updater.setOutput(EstimateUpdated(updatedEstimate))
    // The new state is built from the merged estimate rather than the props one, so the state and
    // the output describe the same estimate. Only the invoice template is carried over from the
    // current state.
    updater.state = with(workflow) { updatedEstimate.toEditingState(updater.state.invoiceTemplate) }
  }
}
