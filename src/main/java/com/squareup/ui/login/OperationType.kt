/*
 * Defines a closed set of login operation kinds. Each kind is either a singleton or a data class
 * carrying the request, token or two-factor details that the operation needs.
 */
package com.squareup.ui.login

import com.squareup.account.SecretString
import com.squareup.protos.multipass.common.TwoFactorDetails
import com.squareup.protos.register.api.SelectUnitRequest

internal sealed class OperationType {
  object None : OperationType()
  object ResetPassword : OperationType()
  data class SelectUnit(val request: SelectUnitRequest) : OperationType()

  /**
   * Both unit-selection variants carry only a unit token, so the class chosen is the sole
   * difference between them.
   */
  data class ResumeAutomaticUnitSelection(val unitToken: String) : OperationType()

  data class GoBackPastAutomaticUnitSelection(val unitToken: String) : OperationType()

  data class VerifyTwoFactorByEnroll(val request: TwoFactorDetails) : OperationType()
  data class VerifyTwoFactorByUpgradeSession(val request: TwoFactorDetails) : OperationType()

  data class EnrollTwoFactor(val request: TwoFactorDetails) : OperationType()

  /**
   * This is the only variant that carries a session token, together with the two-factor details
   * and a throttle flag.
   */
  data class SendVerificationCode(
    val sessionToken: SecretString,
    val twoFactorDetails: TwoFactorDetails,
    val throttle: Boolean
  ) : OperationType()
}
