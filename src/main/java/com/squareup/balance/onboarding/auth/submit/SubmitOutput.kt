/*
 * Outcomes the submit step reports upward: verification passed or failed.
 */
package com.squareup.balance.onboarding.auth.submit

sealed interface SubmitOutput {
  object VerificationSuccess : SubmitOutput

  object VerificationFailure : SubmitOutput
}
