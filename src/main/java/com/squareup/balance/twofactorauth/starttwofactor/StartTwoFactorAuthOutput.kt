package com.squareup.balance.twofactorauth.starttwofactor

/**
 * Every outcome ends this step. A null error message means no readable message could be taken from
 * the failed call.
 */
sealed interface StartTwoFactorAuthOutput {

  /**
   * The verification code was successfully sent to the phone.
   */
  object TwoFactorAuthStartedSuccessfully : StartTwoFactorAuthOutput

  /**
   * The verification code could not be sent, with the given error message.
   */
  data class TwoFactorAuthCouldNotBeStarted(val errorMessage: String?) : StartTwoFactorAuthOutput

  /**
   * The user navigated back.
   */
  object BackFromStartTwoFactorAuth : StartTwoFactorAuthOutput
}
