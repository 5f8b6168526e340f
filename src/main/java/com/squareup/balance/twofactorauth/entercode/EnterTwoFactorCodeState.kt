package com.squareup.balance.twofactorauth.entercode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The user's selected/entered data at this point in the authorization flow. */
@Parcelize
internal data class EnterTwoFactorCodeState(
  val code: String
) : Parcelable
