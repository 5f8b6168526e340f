/*
 * Adapts a no-argument callback into a workflow action: each call sends through the sink a fresh
 * action, built by the workflow, whose update is EditPackageBackToEditingUpdate.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class EditPackageBackToEditingAction(
  private val sink: Sink<WorkflowAction<EditPackageProps, State, EditPackageOutput>>,
  private val workflow: EditPackageWorkflow
) : () -> Unit {
  override fun invoke() {
    // A new action is built on every invocation, so repeated calls each send their own action.
    sink.send(workflow.action(update = EditPackageBackToEditingUpdate))
  }
}
