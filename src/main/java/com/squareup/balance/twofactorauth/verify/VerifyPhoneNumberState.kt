/*
 * Holds the phone number, and being Parcelable it can be saved and restored with Android state.
 */
package com.squareup.balance.twofactorauth.verify

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class VerifyPhoneNumberState(
  val phoneNumber: String
) : Parcelable
