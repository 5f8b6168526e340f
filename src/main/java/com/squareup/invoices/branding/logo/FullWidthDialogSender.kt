/*
 * When invoked, sends an action through the sink that runs FullWidthDialogUpdater, opening the
 * full-width dialog on an Uploaded state.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class FullWidthDialogSender(
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow
) : Function0<kotlin.Unit> {
  override fun invoke() {
    sink.send(
        workflow.action(update = FullWidthDialogUpdater))
  }
}
