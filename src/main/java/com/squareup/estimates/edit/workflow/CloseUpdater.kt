/*
 * A singleton updater that emits the Close output to the parent workflow. It never assigns state,
 * so the screen keeps whatever state it had when the action ran.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.Close
import com.squareup.workflow1.WorkflowAction

internal object CloseUpdater :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen1Output>.Updater) {
    // Nothing else is done here, so any state that has to change on close must be handled by
    // whoever receives Close.
    updater.setOutput(Close)
  }
}
