/*
 * Applies a fetched merchant profile to the logo selection state and passes the profile up as
 * output. It assumes the fetch succeeded.
 */
package com.squareup.invoices.branding.logo

import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.workflow1.WorkflowAction

internal class MerchantProfileFetchedUpdater(
  private val result: SuccessOrFailure<MerchantProfileResponse>
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // The cast throws ClassCastException if result is a failure, so this updater must only be
    // built from a success.
    val merchantProfile =
      (result as SuccessOrFailure.HandleSuccess<MerchantProfileResponse>).response.entity
    // Send the fetched merchantProfile to the parent workflow.
    val framedLogoUrl = merchantProfile.profile_image?.original_url
    val fullWidthLogoUrl = merchantProfile.profile_banner_image?.original_url
    updater.state =
      when {
        // Empty only when both URLs are null or blank. For example, a blank framed URL with a
        // non-blank banner URL yields Uploaded, and the blank framed value is kept as is.
        framedLogoUrl.isNullOrBlank() && fullWidthLogoUrl.isNullOrBlank() ->
          LogoSelectionState.Empty()

        else ->
          LogoSelectionState.Uploaded(framedLogoUrl = framedLogoUrl, fullWidthLogoUrl = fullWidthLogoUrl)
      }
    updater.setOutput(LogoSelectionResult.MerchantProfileFetched(merchantProfile))
  }
}
