/*
 * Applies a timestamp to the current estimate and returns the screen to Editing with the result.
 * The same estimate is then reported to the parent through EstimateUpdated.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.Editing
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.EstimateUpdated
import com.squareup.workflow1.WorkflowAction

/**
 * The raw Long is passed straight to the estimate's update, which alone defines its unit and
 * meaning.
 */
private class TimestampUpdater(
  private val timestamp: Long
) :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(s: WorkflowAction<Props, State, Screen1Output>.Updater) {
    val estimate = s.state.estimate.update(timestamp)
    // Any current state subtype collapses back to Editing here, with only dismissedMessages
    // carried over alongside the new estimate.
    s.state = Editing(estimate, s.state.dismissedMessages)
    s.setOutput(EstimateUpdated(estimate))
  }
}
