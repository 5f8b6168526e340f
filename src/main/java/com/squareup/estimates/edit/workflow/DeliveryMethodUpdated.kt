/*
 * Action that applies a delivery method chosen in the delivery method child. It returns the
 * workflow to EditingEstimate, keeping the preview URL, and emits EstimateUpdated carrying the
 * estimate rebuilt by Estimate.update.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen3Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen3Output
import com.squareup.invoices.workflow.edit.deliverymethodv2.DeliveryMethodV2Output
import com.squareup.workflow1.WorkflowAction

internal class DeliveryMethodUpdated(
  private val output: DeliveryMethodV2Output,
  private val workflow: EditEstimateScreen3Workflow
) : (WorkflowAction<Props, State, Screen3Output>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Props, State, Screen3Output>.Updater) = with(updater) {
    state = State.EditingEstimate(previewUrl = state.previewUrl)
    // currentTime is read from the workflow when the action runs; Estimate.update uses it only
    // when the estimate switches away from share-link delivery.
    setOutput(Screen3Output.EstimateUpdated(props.estimate.update(this@DeliveryMethodUpdated.output, workflow.currentTime)))
  }
}
