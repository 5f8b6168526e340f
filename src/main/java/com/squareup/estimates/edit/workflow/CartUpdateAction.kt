/*
 * Applies a chosen cart to the edited estimate, reports the result upward as EstimateUpdated and
 * returns the screen to Editing.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.Editing
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.EstimateUpdated
import com.squareup.protos.client.bills.Cart
import com.squareup.workflow1.WorkflowAction

internal class CartUpdateAction(
  private val workflow: EditEstimateScreen1Workflow,
  private val cart: Cart
) :
  (WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater) -> Unit {
  override fun invoke(
    workflowAction: WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater
  ) {
    // update is resolved as an extension from the workflow's scope, which is why the workflow
    // instance is held.
    val newEstimate = with(workflow) { workflowAction.state.estimate.update(cart) }
    workflowAction.setOutput(EstimateUpdated(newEstimate))
    // state is still the previous one here, so its dismissedMessages carry over unchanged into the
    // new Editing state.
    workflowAction.state = Editing(newEstimate, workflowAction.state.dismissedMessages)
  }
}
