/*
 * Recomputes screen state from the current props estimate through the workflow's toEditingState,
 * keeping the invoice template and emitting no output.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow1.WorkflowAction

internal class ToEditingStateUpdater(
  private val workflow: EditEstimateScreen2Workflow
) : (WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater) -> Unit {
  override fun invoke(
    updater: WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>.Updater
  ) {
    // Which subtype results depends on toEditingState and the estimate, not on the previous state.
    updater.state = with(workflow) { updater.props.estimate.toEditingState(updater.state.invoiceTemplate) }
  }
}
