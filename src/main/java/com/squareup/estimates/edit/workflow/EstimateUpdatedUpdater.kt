/*
 * Applies a Cart to the current estimate and emits EstimateUpdated with the result. The new
 * estimate is never written back to state.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.EstimateUpdated
import com.squareup.protos.client.bills.Cart
import com.squareup.workflow1.WorkflowAction

/**
 * The workflow is held only so its cart update extension can be brought into scope.
 */
private class EstimateUpdatedUpdater(
  private val workflow: EditEstimateScreen1Workflow,
  private val cart: Cart
) : (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen1Output>.Updater) {
    // The cart update is an extension declared inside the workflow.
    val estimate = with(workflow) { updater.state.estimate.update(cart) }
    // State is left untouched, so the estimate held in state keeps its value from before the cart
    // was applied.
    updater.setOutput(EstimateUpdated(estimate))
  }
}
