package com.squareup.invoices.branding.logo

import com.squareup.workflow1.WorkflowAction

// Shows the full-width preview dialog, only while a logo is uploaded.
internal object FullWidthDialogUpdater :
    (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> kotlin.Unit {
  /**
   * States other than Uploaded are left as they are, and no output is set.
   */
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    (updater.state as? LogoSelectionState.Uploaded)?.let { uploaded ->
      updater.state = uploaded.copy(DialogInfo.FULL_WIDTH)
    }
  }
}
