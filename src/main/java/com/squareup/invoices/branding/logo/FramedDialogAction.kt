/*
 * A callback that sends the sink a workflow action running FramedDialogUpdate, which marks an
 * Empty state as showing the framed dialog.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class FramedDialogAction(
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow
) : () -> Unit {
  override fun invoke() {
    sink.send(workflow.action(update = FramedDialogUpdate))
  }
}
