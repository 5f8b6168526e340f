/*
 * Adapts a no-argument screen callback into a workflow action: each invocation sends through the
 * sink an action built by the workflow whose update is EditPackageScreenOverflowUpdate.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/** Sends the action that shows the overflow menu. */
internal class EditPackageScreenOverflowAction(
  private val sink: Sink<WorkflowAction<EditPackageProps, State, EditPackageOutput>>,
  private val workflow: EditPackageWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.action(update = EditPackageScreenOverflowUpdate))
  }
}
