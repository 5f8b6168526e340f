/*
 * Results of this step: cancel, or continue carrying the entered address and a birth date that may
 * be null.
 */
package com.squareup.balance.onboarding.auth.kyc.personalinfo

import com.squareup.address.Address
import org.threeten.bp.LocalDate

sealed class AuthPersonalInfoOutput {
  object CancelPersonalInfo : AuthPersonalInfoOutput()
  data class ContinueFromPersonalInfo(
    val address: Address,
    val birthDate: LocalDate?
  ) : AuthPersonalInfoOutput()
}
