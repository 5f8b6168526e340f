/*
 * What the confirm-cancel dialog reports: leave IDV, continue it, or dismiss without choosing.
 */
package com.squareup.balance.onboarding.auth.kyc.submitidv.confirmcancel

internal sealed class AuthConfirmCancelOutput {
  object CancelIdv : AuthConfirmCancelOutput()

  object ContinueIdv : AuthConfirmCancelOutput()

  object Dismiss : AuthConfirmCancelOutput()
}
