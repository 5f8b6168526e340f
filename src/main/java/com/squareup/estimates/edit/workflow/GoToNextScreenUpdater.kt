/*
 * A singleton updater that emits GoToNextScreen to the parent. It never assigns state, so the
 * screen state stays as it was when the action ran.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.GoToNextScreen
import com.squareup.workflow1.WorkflowAction

internal object GoToNextScreenUpdater :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(u: WorkflowAction<Props, State, Screen1Output>.Updater) {
    // Only the output is set; anything the next screen needs must come from the parent handling
    // GoToNextScreen.
    u.setOutput(GoToNextScreen)
  }
}
