/*
 * A workflow update that resets dialogInfo to NONE, acting only on an Empty state.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.LogoSelectionState.Empty
import com.squareup.workflow1.WorkflowAction

internal object NoDialogUpdate :
    (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    val state = updater.state

    state.let {
      // Uploaded and all other states keep their dialogInfo, because this update does not change
      // them.
      if (it is Empty) {
        updater.state = it.copy(dialogInfo = DialogInfo.NONE)
      }
    }
  }
}
