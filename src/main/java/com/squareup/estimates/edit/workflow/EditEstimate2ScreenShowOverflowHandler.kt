/*
 * Turns a no-argument callback into a request to show the overflow menu. Each call wraps the
 * shared overflow updater in an action of the given workflow and sends it to the sink.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.Props
import com.squareup.estimates.edit.workflow.EditEstimateScreen2Workflow.State
import com.squareup.estimates.edit.workflow.EditEstimateWorkflow.Screen2Output
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class EditEstimate2ScreenShowOverflowHandler(
  private val sink: Sink<WorkflowAction<Props, State, Screen2Output>>,
  private val workflow: EditEstimateScreen2Workflow
) : () -> Unit {
  override fun invoke() {
    // A new action is built on every call, while the updater it wraps is a single shared object.
    sink.send(workflow.action(update = EditEstimate2ScreenShowOverflowUpdater))
  }
}
