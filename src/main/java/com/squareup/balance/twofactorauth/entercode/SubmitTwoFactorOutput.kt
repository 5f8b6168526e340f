/*
 * Outputs: enrollment succeeded, or verification failed with optional message text.
 */
package com.squareup.balance.twofactorauth.entercode

sealed interface SubmitTwoFactorOutput {
  object TwoFactorEnrolledCorrectly : SubmitTwoFactorOutput
  data class FailedVerification(val errorText: String?) : SubmitTwoFactorOutput
}
