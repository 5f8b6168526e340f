/*
 * Turns a profile response into logo state: it reads the framed and full-width URLs from the
 * response entity, sets Empty or Uploaded, and emits LogoChanged with both URLs.
 */
package com.squareup.invoices.branding.logo

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.workflow1.WorkflowAction

internal class ProfileResponseLogoUpdater(
  private val failure: SuccessOrFailure<MerchantProfileResponse>
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> kotlin.Unit {
  override fun invoke(it: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // The constructor argument must be a HandleSuccess; the cast throws ClassCastException for any
    // other SuccessOrFailure.
    val framedLogo: String? =
      (failure as SuccessOrFailure.HandleSuccess<MerchantProfileResponse>).response.entity.profile_image?.original_url
    val fullWidthLogo: String? =
      (failure as SuccessOrFailure.HandleSuccess<MerchantProfileResponse>).response.entity.profile_banner_image?.original_url
    // Empty only when neither logo has a usable URL.
    val state: LogoSelectionState = if ((framedLogo.isNullOrBlank()) && (fullWidthLogo.isNullOrBlank())) LogoSelectionState.Empty()
    else LogoSelectionState.Uploaded(
        framedLogoUrl = framedLogo, fullWidthLogoUrl = fullWidthLogo)
    it.state = state
    // The output carries the URLs as read, so null or blank values reach the parent even when the
    // state is Empty.
    it.setOutput(LogoSelectionResult.LogoChanged(framedLogo, fullWidthLogo))
  }
}
