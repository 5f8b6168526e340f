/*
 * Adapts a no-argument save callback into a workflow action that runs EditPackageScreenSaveUpdate
 * with the state captured when this object was created.
 */
package com.squareup.estimates.edit.workflow.packages

import com.squareup.estimates.edit.packages.EditPackageOutput
import com.squareup.estimates.edit.packages.EditPackageProps
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

/** Sends the save action for the package of the rendered state. */
internal class EditPackageScreenSaveAction(
  private val sink: Sink<WorkflowAction<EditPackageProps, State, EditPackageOutput>>,
  private val workflow: EditPackageWorkflow,
  private val renderState: State
) : () -> Unit {
  override fun invoke() {
    // renderState is fixed at construction, so the package saved is the one from that render.
    sink.send(workflow.action(update = EditPackageScreenSaveUpdate(renderState)))
  }
}
