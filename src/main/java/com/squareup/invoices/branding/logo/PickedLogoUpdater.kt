/*
 * Turns a picked image into an Uploading state whose logo type follows the open dialog. Both
 * existing URLs are carried along unchanged.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.util.LogoPickerResult
import com.squareup.workflow1.WorkflowAction

internal class PickedLogoUpdater(
  private val result: LogoPickerResult,
  private val state: LogoSelectionState.PickingLogo
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {

  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // The cast throws unless result is LogoPickerResult.Picked; the image is passed on in its
    // toString form.
    val image = (result as LogoPickerResult.Picked).image.toString()

    updater.state =
      when (state.dialogInfo) {
        DialogInfo.FRAMED ->
          LogoSelectionState.Uploading(
            state.framedLogoUrl,
            state.fullWidthLogoUrl,
            image,
            LogoType.FRAMED
          )

        DialogInfo.FULL_WIDTH ->
          LogoSelectionState.Uploading(
            state.framedLogoUrl,
            state.fullWidthLogoUrl,
            image,
            LogoType.FULL
          )

        // NONE has no logo type to upload into, so it throws IllegalStateException and no state is
        // set.
        DialogInfo.NONE ->
          error("Can't pick a logo for NONE.")
      }
  }
}
