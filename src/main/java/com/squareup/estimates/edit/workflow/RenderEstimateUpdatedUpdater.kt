/*
 * Serves as the update body of an action built with a Long. It puts the state back to
 * single-package editing and outputs the props estimate updated with that value.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State.EditingSinglePackageEstimate
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output.EstimateUpdated
import com.squareup.workflow1.WorkflowAction

// Returns to single-package editing and emits the estimate updated with the given value.
internal class RenderEstimateUpdatedUpdater(
  private val value: Long
) : (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // Only the invoice template is copied over, so any other data held by the previous state is
    // dropped.
    updater.state = EditingSinglePackageEstimate(updater.state.invoiceTemplate)
    // This update takes the Long and resolves without the workflow in scope, unlike the cart form
    // used in RenderCartUpdater.
    val estimate = updater.props.estimate.update(value)
    updater.setOutput(EstimateUpdated(estimate))
  }
}
