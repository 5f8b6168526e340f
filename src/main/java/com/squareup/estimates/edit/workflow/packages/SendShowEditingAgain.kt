/*
 * A no-argument callback that wraps ShowEditingAgain in a workflow action and sends it to the
 * sink.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

private class SendShowEditingAgain(
  private val sink: Sink<WorkflowAction<EditPackageProps, State, EditPackageOutput>>,
  private val workflow: EditPackageWorkflow
) : () -> Unit {
  override fun invoke() {
    // Each call builds and sends a new action. The transition to Editing then happens when the
    // runtime handles that action.
    sink.send(workflow.action(update = ShowEditingAgain))
  }
}
