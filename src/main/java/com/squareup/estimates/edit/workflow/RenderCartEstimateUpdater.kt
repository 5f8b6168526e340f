/*
 * Serves as the update body of an action built with a cart. It merges the cart into the estimate
 * taken from the props and reports the result as output, without touching state.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.protos.client.bills.Cart
import com.squareup.workflow1.WorkflowAction

// Emits the estimate updated with the given cart.
internal class RenderCartEstimateUpdater(
  private val workflow: EditEstimateScreen2Workflow,
  private val cart: Cart
) : (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // The update for a cart is an extension declared in the workflow, so with(workflow) brings it
    // into scope. The estimate comes from the props, not from the state.
    val estimate = with(workflow) { updater.props.estimate.update(cart) }
    // Unlike RenderCartUpdater, this leaves the state as it was and only reports the merged
    // estimate.
    updater.setOutput(EstimateUpdated(estimate))
  }
}
