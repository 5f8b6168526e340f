/*
 * Callable bound to a sink and the screen workflow. Invoking it sends one action that runs
 * AddPackageUpdater, so the state change is applied inside the workflow runtime.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class AddPackageAction(
  private val sink: Sink<WorkflowAction<EditEstimateScreen2Workflow.Props, EditEstimateScreen2Workflow.State, EditEstimateWorkflow.Screen2Output>>,
  private val workflow: EditEstimateScreen2Workflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.action(update = AddPackageUpdater(workflow)))
  }
}
