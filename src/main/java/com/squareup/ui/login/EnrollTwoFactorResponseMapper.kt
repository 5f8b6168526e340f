/*
 * Maps an enrollment response to token and device details. It copies the session token and the
 * trusted device details unchanged.
 */
package com.squareup.ui.login

import com.squareup.protos.register.api.EnrollTwoFactorResponse

private object EnrollTwoFactorResponseMapper :
  (EnrollTwoFactorResponse) -> RealAuthenticator.TokenAndDeviceDetails {
  override fun invoke(response: EnrollTwoFactorResponse): RealAuthenticator.TokenAndDeviceDetails =
    RealAuthenticator.TokenAndDeviceDetails(response.session_token, response.trusted_device_details)
}
