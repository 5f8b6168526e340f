/*
 * Serves as the update body of a workflow action. It leaves the state unchanged and only sets the
 * go-back output, so the workflow's parent chooses what to show next.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.WorkflowAction

// Emits the output that returns to the previous screen.
internal object EditEstimate2ScreenGoBackUpdater :
    (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // Nothing here reads props or state, so one shared object can serve every go-back action.
    updater.setOutput(Screen2Output.GoBackToLastScreen)
  }
}
