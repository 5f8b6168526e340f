/*
 * Sets ShowOverflow as the screen's output without changing state, so opening the overflow menu is
 * handled by the parent; ShowOverflowSender dispatches it.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow1.WorkflowAction

internal object ShowOverflowUpdate : (WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen3Workflow.Props, EditEstimateScreen3Workflow.State, EditEstimateWorkflow.Screen3Output>.Updater
  ) = updater.setOutput(EditEstimateWorkflow.Screen3Output.ShowOverflow)
}
