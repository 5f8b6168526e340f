/*
 * Callback that sends an action returning the workflow to Uploaded with DialogInfo.NONE and the
 * given framed and full-width URLs.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class ResetToUploaded(
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow,
  private val framedLogoUrl: String?,
  private val fullWidthLogoUrl: String?
) : () -> Unit {

  override fun invoke() {
    // The state is replaced whole, so any other data in the previous state is dropped.
    sink.send(workflow.action {
      state =
        LogoSelectionState.Uploaded(DialogInfo.NONE, framedLogoUrl, fullWidthLogoUrl)
    })
  }
}
