package com.squareup.banklinking

/** How the cancel-verification flow ended. */
sealed class CancelVerificationOutput {
  /** The verification was cancelled (and the success message dismissed). */
  object VerificationCanceled : CancelVerificationOutput()

  /** The merchant backed out; the verification goes on. */
  object VerificationContinued : CancelVerificationOutput()
}
