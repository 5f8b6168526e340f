/*
 * Moves a PickingLogo state back to Uploaded with DialogInfo.NONE, carrying over both logo URLs
 * from that state unchanged.
 */
package com.squareup.invoices.branding.logo

import com.squareup.workflow1.WorkflowAction

internal class NotPickedUpdater(private val state: LogoSelectionState.PickingLogo) :
  (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    updater.state =
      LogoSelectionState.Uploaded(
        DialogInfo.NONE,
        state.framedLogoUrl,
        state.fullWidthLogoUrl
      )
  }
}
