/*
 * A workflow update that sets dialogInfo to FRAMED on an Uploaded state and leaves its logo URLs
 * unchanged.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.LogoSelectionState.Uploaded
import com.squareup.workflow1.WorkflowAction

internal object FramedUploadedUpdate :
    (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    val state = updater.state

    state.let {
      // States other than Uploaded pass through untouched, and no output is emitted.
      if (it is Uploaded) {
        updater.state = it.copy(dialogInfo = DialogInfo.FRAMED)
      }
    }
  }
}
