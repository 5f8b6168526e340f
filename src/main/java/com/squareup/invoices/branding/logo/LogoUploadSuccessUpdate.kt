/*
 * A workflow update for a successful upload. It reads the original URLs of the profile image and
 * the profile banner image from the response. It stores them in an Uploaded state with no dialog
 * and emits LogoChanged with the same pair.
 */
package com.squareup.invoices.branding.logo

import com.squareup.invoices.branding.logo.LogoSelectionResult.LogoChanged
import com.squareup.invoices.branding.logo.LogoSelectionState.Uploaded
import com.squareup.receiving.SuccessOrFailure
import com.squareup.server.account.MerchantProfileResponse
import com.squareup.workflow1.WorkflowAction

internal class LogoUploadSuccessUpdate(
  private val result: SuccessOrFailure<MerchantProfileResponse>
) : (WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) -> Unit {
  override fun invoke(updater: WorkflowAction<Unit, LogoSelectionState, LogoSelectionResult>.Updater) {
    // The cast requires a HandleSuccess result. Either image may be absent, which makes its URL
    // null in both the state and the output.
    val framedUrl = (result as SuccessOrFailure.HandleSuccess<MerchantProfileResponse>)
        .response.entity.profile_image?.original_url
    val fullWidthUrl = (result as SuccessOrFailure.HandleSuccess<MerchantProfileResponse>)
        .response.entity.profile_banner_image?.original_url
    updater.state = Uploaded(DialogInfo.NONE, framedUrl, fullWidthUrl)
    updater.setOutput(LogoChanged(framedUrl, fullWidthUrl))
  }
}
