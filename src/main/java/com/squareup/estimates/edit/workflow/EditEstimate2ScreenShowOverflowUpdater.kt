/*
 * Serves as the update body of a workflow action. It leaves the state unchanged and only sets the
 * show-overflow output, which the workflow's parent handles.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.WorkflowAction

// Emits the output that shows the overflow menu.
internal object EditEstimate2ScreenShowOverflowUpdater :
    (WorkflowAction<Props, State, Screen2Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen2Output>.Updater) {
    // Nothing here reads props or state, so one shared object can serve every overflow action.
    updater.setOutput(Screen2Output.ShowOverflow)
  }
}
