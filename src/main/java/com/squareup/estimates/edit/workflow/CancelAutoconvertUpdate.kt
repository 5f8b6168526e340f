/*
 * Reads previewUrl from whichever State subtype is current and builds a fresh EditingEstimate from
 * it, so leaving autoconvert selection keeps any loaded preview; the same step appears in the
 * Cancelled branch of AutoconvertResultUpdate.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.EditingEstimate
import com.squareup.workflow1.WorkflowAction

/**
 * Returns to editing, keeping the current preview URL.
 */
internal object CancelAutoconvertUpdate : (WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater
  ) {
    val currentState = updater.state
    updater.state = EditingEstimate(currentState.previewUrl)
  }
}
