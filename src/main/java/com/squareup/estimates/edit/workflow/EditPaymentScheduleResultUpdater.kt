/*
 * Applies an edited payment schedule to the current estimate and returns the screen to Editing
 * with the result. The same updated estimate is then reported to the parent through
 * EstimateUpdated.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State.Editing
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.EstimateUpdated
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.workflow1.WorkflowAction

private class EditPaymentScheduleResultUpdater(
  private val result: EditPaymentScheduleResult
) :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(s: WorkflowAction<Props, State, Screen1Output>.Updater) {
    // The result is applied to the estimate held in state when the action runs, not when this
    // updater was constructed.
    val estimate = s.state.estimate.update(result)

    s.state = Editing(estimate, s.state.dismissedMessages)
    // The output carries the very estimate just stored in state, so the screen and its parent are
    // handed the same value.
    s.setOutput(EstimateUpdated(estimate))
  }
}
