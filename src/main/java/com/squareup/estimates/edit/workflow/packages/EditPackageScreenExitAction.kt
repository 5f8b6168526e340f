/*
 * Adapts a no-argument screen callback into a workflow action: each invocation sends an action
 * whose update is EditPackageScreenExitUpdate, which either asks for confirmation or emits
 * Cancelled.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/** Sends the exit action, which checks for unsaved changes before leaving. */
internal class EditPackageScreenExitAction(
  private val sink: Sink<WorkflowAction<EditPackageProps, State, EditPackageOutput>>,
  private val workflow: EditPackageWorkflow
) : () -> Unit {
  override fun invoke() {
    // A new action is built on each call.
    sink.send(workflow.action(update = EditPackageScreenExitUpdate))
  }
}
