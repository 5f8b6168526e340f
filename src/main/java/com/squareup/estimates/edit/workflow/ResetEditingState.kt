/*
 * Returns to EditingEstimate with the preview URL kept and no output. It runs when the SMS consent
 * dialog's first callback fires, leaving the estimate as it was.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.workflow1.WorkflowAction

internal object ResetEditingState : (WorkflowAction<Props, State, Screen3Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen3Output>.Updater) {
    updater.state = State.EditingEstimate(previewUrl = updater.state.previewUrl)
  }
}
