/*
 * Returns to EditingEstimate, keeping the preview URL, when the scheduled date picker gives no
 * date. No output is emitted, so the estimate stays unchanged.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.workflow1.WorkflowAction

internal object NoDateSelectedReset : (WorkflowAction<Props, State, Screen3Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen3Output>.Updater) {
    updater.state = State.EditingEstimate(previewUrl = updater.state.previewUrl)
  }
}
