/*
 * Lists the inputs the authenticator reacts to: prompts that open a two-factor verification or
 * enrollment step, entered codes with a remember-device choice, and navigation such as resending,
 * switching method, picking a unit and going back.
 */
package com.squareup.ui.login

import com.squareup.protos.multipass.common.TwoFactorDetails

/**
 * The kinds of events the [Authenticator][Authenticator] is allowed to handle
 */
sealed class AuthenticatorEvent {

  /**
   * Carries the full list of details, the single entry being verified, and the endpoint the code
   * is checked against.
   */
  data class PromptToVerifySmsCode(
    val allTwoFactorDetails: List<TwoFactorDetails>,
    val twoFactorDetails: TwoFactorDetails,
    val login: TwoFactorVerificationEndpoint,
  ) : AuthenticatorEvent()

  object PromptToEnrollSms : AuthenticatorEvent()

  data class PromptToVerifyGoogleAuthCode(
    val allTwoFactorDetails: List<TwoFactorDetails>,
    val twoFactorDetails: TwoFactorDetails,
    val login: TwoFactorVerificationEndpoint,
  ) : AuthenticatorEvent() {
    companion object {
      /**
       * Builds an enrollment prompt in which one details entry is both the whole list and the
       * current choice, with the endpoint set to ENROLL.
       */
      fun forEnrollment(twoFactorDetails: TwoFactorDetails) = PromptToVerifyGoogleAuthCode(
        allTwoFactorDetails = listOf(twoFactorDetails),
        twoFactorDetails = twoFactorDetails,
        login = TwoFactorVerificationEndpoint.ENROLL
      )
    }
  }

  data class VerifySmsCode(val code: String, val rememberDevice: Boolean) : AuthenticatorEvent()

  data class VerifyGoogleAuthCode(
    val code: String,
    val rememberDevice: Boolean
  ) : AuthenticatorEvent()

  object ResendSmsCode : AuthenticatorEvent()

  object ShowGoogleAuthCodeInsteadOfQr : AuthenticatorEvent()

  object SwitchVerificationToOtherMethod : AuthenticatorEvent()

  data class SelectUnit(val unitToken: String) : AuthenticatorEvent()

  object EnrollInGoogleAuth : AuthenticatorEvent()

  data class EnrollInSms(val phoneNumber: String) : AuthenticatorEvent()

  object GoBack : AuthenticatorEvent()
}
