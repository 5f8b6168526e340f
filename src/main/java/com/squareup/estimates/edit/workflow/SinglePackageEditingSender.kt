/*
 * A no-argument callback that sends an action returning to single-package editing, keeping the
 * current template, with no output.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

@Suppress("ktlint:experimental:lambda-param-parentheses")
private class SinglePackageEditingSender(
  private val sink: Sink<WorkflowAction<Props, State, Screen2Output>>,
  private val workflow: EditEstimateScreen2Workflow,
) : () -> Unit {

  override fun invoke() {
    // workflow.action builds the action with the workflow's Props, State and output types, so it
    // matches the sink.
    sink.send(workflow.action {
      state = State.EditingSinglePackageEstimate(state.invoiceTemplate)
    })
  }
}
