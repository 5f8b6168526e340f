package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State.EditingEstimate
import com.squareup.protos.client.estimate.GetEstimatePreviewResponse
import com.squareup.receiving.SuccessOrFailure
import com.squareup.workflow1.WorkflowAction

/**
 * Called when the estimate preview request succeeded.
 */
internal class SetEditingEstimateFromSuccess(
  private val result: SuccessOrFailure<GetEstimatePreviewResponse>
) : (WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater) -> Unit {
  /**
   * Callers must pass a HandleSuccess, because any other result makes the cast throw
   * ClassCastException. The current state, whatever it was, is replaced with EditingEstimate.
   */
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater
  ) {
    // Only possible if the request succeeded.
    val previewUrl =
      (result as SuccessOrFailure.HandleSuccess<GetEstimatePreviewResponse>).response.preview_url

    // YAY we have a preview URL!
    updater.state = EditingEstimate(previewUrl)
  }
}
