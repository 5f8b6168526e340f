/*
 * A zero-argument callback that sends the sink a workflow action built from
 * ErrorDialogDismissUpdate for the given dialog.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.LogoSelectionState.ErrorDialog
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class ErrorDialogDismissAction(
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow,
  private val dialog: ErrorDialog
) : () -> Unit {
  override fun invoke() {
    // Each call builds and sends a new action, so repeated calls send repeated updates.
    sink.send(workflow.action(update = ErrorDialogDismissUpdate(workflow, dialog)))
  }
}
