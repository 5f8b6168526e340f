/*
 * Maps a session-upgrade response to token and device details. It copies the session token and the
 * trusted device details without changing them.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.UpgradeSessionTwoFactorResponse

private object UpgradeSessionTwoFactorResponseMapper :
  (UpgradeSessionTwoFactorResponse) -> RealAuthenticator.TokenAndDeviceDetails {
  override fun invoke(response: UpgradeSessionTwoFactorResponse): RealAuthenticator.TokenAndDeviceDetails =
    RealAuthenticator.TokenAndDeviceDetails(response.session_token, response.trusted_device_details)
}
