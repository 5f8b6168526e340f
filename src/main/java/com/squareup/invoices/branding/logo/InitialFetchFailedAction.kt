/*
 * A callback that sends the sink a workflow action running InitialFetchFailedUpdate, which emits
 * InitialFetchFailed as the workflow's output.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class InitialFetchFailedAction(
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.action(update = InitialFetchFailedUpdate))
  }
}
