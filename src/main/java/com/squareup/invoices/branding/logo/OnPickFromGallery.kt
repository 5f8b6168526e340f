/*
 * Click callback that records a logo customization event with the dialog's target, then moves the
 * workflow into PickingLogo with GALLERY as the source, keeping both current URLs.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.analytics.CustomizeLogo
import com.squareup.invoices.branding.logo.util.LogoSource
import com.squareup.workflow1.Sink
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action

internal class OnPickFromGallery(
  private val dialogInfo: DialogInfo,
  private val sink: Sink<WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>>,
  private val workflow: LogoSelectionWorkflow,
  private val framedLogoUrl: String?,
  private val fullWidthLogoUrl: String?
) : () -> Unit {

  override fun invoke() {
    // Target is "framed" or "full"; DialogInfo.NONE throws IllegalStateException, so no event is
    // logged and no action is sent.
    val target = when (dialogInfo) {
      DialogInfo.FRAMED -> "framed"
      DialogInfo.FULL_WIDTH -> "full"
      DialogInfo.NONE -> error("Should not get here.")
    }
    val event = CustomizeLogo(target)
    workflow.invoicesCdpLogger.logInvoicesClickEvent(event)
    workflow.analytics.logEvent(event)

    // The state is replaced whole; only the four values passed here survive.
    sink.send(workflow.action {
      state =
        LogoSelectionState.PickingLogo(dialogInfo, framedLogoUrl, fullWidthLogoUrl, LogoSource.GALLERY)
    })
  }
}
