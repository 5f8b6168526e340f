/*
 * A workflow update that sets dialogInfo to FRAMED, but only when the current state is Empty.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.LogoSelectionState.Empty
import com.squareup.workflow1.WorkflowAction

internal object FramedDialogUpdate :
    (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    val state = updater.state

    state.let {
      // Any other state is left as it is, so outside Empty this update has no effect.
      if (it is Empty) {
        updater.state = it.copy(dialogInfo = DialogInfo.FRAMED)
      }
    }
  }
}
