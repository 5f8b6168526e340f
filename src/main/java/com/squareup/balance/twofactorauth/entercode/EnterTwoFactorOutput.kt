/*
 * Results of the code-entry workflow: a code to submit, a resend request, or going back.
 */
package com.squareup.balance.twofactorauth.entercode

internal sealed interface EnterTwoFactorOutput {
  data class SubmitTwoFactorCode(val code: String) : EnterTwoFactorOutput
  object ResendVerificationCode : EnterTwoFactorOutput
  object BackFromEnterTwoFactorCode : EnterTwoFactorOutput
}
