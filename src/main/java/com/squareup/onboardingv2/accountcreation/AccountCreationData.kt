/*
 * Parcelable holder for the email, password and optional country code gathered during account
 * creation.
 */
package com.squareup.onboardingv2.accountcreation

import android.os.Parcelable
import com.squareup.CountryCode
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountCreationData(
  val email: String,
  val password: String,
  val countryCode: CountryCode?
) : Parcelable {
  companion object {
    /**
     * Blank email and password with no country selected.
     */
    val EMPTY = AccountCreationData("", "", null)
  }
}
