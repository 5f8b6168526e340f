/*
 * A singleton updater that emits ShowOverflow to the parent. It never assigns state, so the screen
 * stays in whatever state it was in.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen1Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen1Output.ShowOverflow
import com.squareup.workflow1.WorkflowAction

internal object ShowOverflowUpdater :
  (WorkflowAction<Props, State, Screen1Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen1Output>.Updater) {
    // Only the output is set, which means showing the overflow is left entirely to the receiver of
    // ShowOverflow.
    updater.setOutput(ShowOverflow)
  }
}
