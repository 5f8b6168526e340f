/*
 * Describes how a code is checked: Google Auth carries no data, while SMS carries its details and
 * resend settings.
 */
package com.squareup.ui.login.twofactor.verification

import com.squareup.protos.multipass.common.TwoFactorDetails

sealed class VerificationCodeConfiguration {
  object GoogleAuth : VerificationCodeConfiguration()
  data class Sms(
    val smsTwoFactorDetails: TwoFactorDetails,
    val resendCodeEnabled: Boolean,
    val onResendCodePressed: () -> Unit
  ) : VerificationCodeConfiguration()
}
