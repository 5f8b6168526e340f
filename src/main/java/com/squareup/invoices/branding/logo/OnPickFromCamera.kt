/*
 * Click callback that logs a logo customization event to two loggers, then sends an action that
 * puts the workflow in PickingLogo with CAMERA as the source and the current URLs.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.analytics.CustomizeLogo
import com.squareup.invoices.branding.logo.util.LogoSource
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class OnPickFromCamera(
  private val dialogInfo: DialogInfo,
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow,
  private val framedLogoUrl: String?,
  private val fullWidthLogoUrl: String?
) : () -> Unit {

  override fun invoke() {
    // NONE throws IllegalStateException before anything is logged or sent, so this must only run
    // while a FRAMED or FULL_WIDTH dialog is set.
    val target = when (dialogInfo) {
      DialogInfo.FRAMED -> "framed"
      DialogInfo.FULL_WIDTH -> "full"
      DialogInfo.NONE -> error("Should not get here.")
    }
    val event = CustomizeLogo(target)
    workflow.invoicesCdpLogger.logInvoicesClickEvent(event)
    workflow.analytics.logEvent(event)

    // Logging happens before the action is sent, on every invocation.
    sink.send(workflow.action {
      state =
        LogoSelectionState.PickingLogo(dialogInfo, framedLogoUrl, fullWidthLogoUrl, LogoSource.CAMERA)
    })
  }
}
