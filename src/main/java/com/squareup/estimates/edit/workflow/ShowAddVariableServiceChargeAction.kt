/*
 * Switches to ShowingAddVariableServiceCharge for the given service charge id, keeping the current
 * estimate and dismissed messages.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.ShowingAddVariableServiceCharge
import com.squareup.workflow1.WorkflowAction

internal class ShowAddVariableServiceChargeAction(
  private val serviceChargeId: String
) : (WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater) -> Unit {
  override fun invoke(
    workflowAction: WorkflowAction<EditEstimateScreen1Workflow.Props, EditEstimateScreen1Workflow.State, EditEstimateWorkflow.Screen1Output>.Updater
  ) {
    // No output is set and the estimate is passed through unchanged, so the parent sees no update
    // from this step.
    workflowAction.state = ShowingAddVariableServiceCharge(
        workflowAction.state.estimate,
        workflowAction.state.dismissedMessages,
        serviceChargeId
    )
  }
}
