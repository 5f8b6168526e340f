/*
 * A workflow update that leaves the error dialog. If the workflow's anyLogoUploaded check on the
 * dialog is true, the state becomes Uploaded with the dialog's current framed and full-width logo
 * URLs; otherwise it becomes a fresh Empty state.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.LogoSelectionState.Empty
import com.squareup.invoices.branding.logo.LogoSelectionState.ErrorDialog
import com.squareup.invoices.branding.logo.LogoSelectionState.Uploaded
import com.squareup.workflow1.WorkflowAction

internal class ErrorDialogDismissUpdate(
  private val workflow: LogoSelectionWorkflow,
  private val dialog: ErrorDialog
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // with(workflow) puts the workflow in receiver scope, which is how anyLogoUploaded can be
    // called on the dialog here.
    updater.state = if (with(workflow) { dialog.anyLogoUploaded() }) {
      Uploaded(
          framedLogoUrl = dialog.currentFramedLogoUrl,
          fullWidthLogoUrl = dialog.currentFullWidthLogoUrl
      )
    } else {
      // Empty() is built from its default arguments, so nothing from the dialog carries over.
      Empty()
    }
  }
}
