/*
 * Returns to plain editing from a modal, keeping the current template and choosing single- or
 * multi-package editing; no output is emitted.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.WorkflowAction

@Suppress("ktlint:experimental:lambda-param-parentheses")
private class ModalToEditingStateUpdater(
  private val workflow: EditEstimateScreen2Workflow,
) : (
  WorkflowAction<Props, State, Screen2Output>.Updater
) -> Unit {

  override fun invoke(
    action: WorkflowAction<Props, State, Screen2Output>.Updater
  ) {
    // with(workflow) is needed because toEditingState is a member extension of the workflow.
    action.state = with(workflow) {
        action.props.estimate.toEditingState(action.state.invoiceTemplate)
    }
  }
}
