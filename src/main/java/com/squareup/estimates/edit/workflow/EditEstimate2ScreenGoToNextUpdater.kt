/*
 * Serves as the update body of a workflow action. It leaves the state unchanged and only sets the
 * go-to-next output, so the workflow's parent chooses which screen follows.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.WorkflowAction

// Emits the output that moves on to the next screen.
internal object EditEstimate2ScreenGoToNextUpdater :
    (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // Nothing here reads props or state, so one shared object can serve every go-to-next action.
    updater.setOutput(Screen2Output.GoToNextScreen)
  }
}
