/*
 * Overwrites any current State, whether a picker or the editing state itself, with EditingEstimate
 * holding a null URL; no output is set, so the parent is not notified and the screen simply
 * renders without a preview.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.EditingEstimate
import com.squareup.workflow1.WorkflowAction

/**
 * Called when the estimate preview request failed. Clears the preview URL.
 */
internal object ClearPreviewUrl : (WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater
  ) {
    updater.state = EditingEstimate(previewUrl = null)
  }
}
