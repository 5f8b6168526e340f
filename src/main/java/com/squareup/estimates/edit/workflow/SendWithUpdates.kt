/*
 * Send-updates dialog choice that notifies the payer. It emits Send with sendUpdates true and
 * returns to EditingEstimate, keeping the preview URL.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.workflow1.WorkflowAction

internal object SendWithUpdates : (WorkflowAction<Props, State, Screen3Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen3Output>.Updater) = with(updater) {
    setOutput(Screen3Output.Send(sendUpdates = true))
    state = State.EditingEstimate(previewUrl = state.previewUrl)
  }
}
