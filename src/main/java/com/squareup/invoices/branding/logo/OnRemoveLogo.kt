/*
 * Callback that sends an action putting the workflow in Removing, with both current URLs and a
 * logo type taken from the dialog.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class OnRemoveLogo(
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow,
  private val framedLogoUrl: String?,
  private val fullWidthLogoUrl: String?,
  private val dialogInfo: DialogInfo
) : () -> Unit {

  override fun invoke() {
    // The dialog-to-type mapping runs inside the action lambda, so NONE throws when the action is
    // applied, not when invoke is called.
    sink.send(workflow.action {
      state = LogoSelectionState.Removing(
        framedLogoUrl,
        fullWidthLogoUrl,
        when (dialogInfo) {
          DialogInfo.FULL_WIDTH -> LogoType.FULL
          DialogInfo.FRAMED -> LogoType.FRAMED
          DialogInfo.NONE -> error("Should not get here.")
        }
      )
    })
  }
}
