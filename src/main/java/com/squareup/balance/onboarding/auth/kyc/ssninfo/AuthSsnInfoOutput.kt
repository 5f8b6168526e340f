/*
 * Results of the SSN step: the entered SSN, or a cancel.
 */
package com.squareup.balance.onboarding.auth.kyc.ssninfo

sealed class AuthSsnInfoOutput {
  data class ContinueFromSsnInfo(val ssn: String) : AuthSsnInfoOutput()
  object CancelSsn : AuthSsnInfoOutput()
}
