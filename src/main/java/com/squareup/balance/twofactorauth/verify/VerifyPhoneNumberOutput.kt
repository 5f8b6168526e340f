package com.squareup.balance.twofactorauth.verify

/**
 * Either a phone number to submit, or a back-out from this step.
 */
sealed class VerifyPhoneNumberOutput {
  /** Emitted with the phone number the user submits. */
  data class PhoneNumberToSubmit(val phoneNumber: String) : VerifyPhoneNumberOutput()

  /** Emitted when the user backs out of this screen. */
  object BackFromVerifyPhoneNumber : VerifyPhoneNumberOutput()
}
