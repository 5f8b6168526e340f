/*
 * Carries the authenticator's session token, units and merchants, screen stack and current
 * operation, each of which defaults to an empty or NONE value. Parceling writes only the screen
 * stack and reads only that back, so a restored state always has the default token, units and
 * merchants, and operation.
 */
package com.squareup.ui.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.account.SecretString

data class AuthenticatorState @JvmOverloads constructor(
  val temporarySessionToken: SecretString = SecretString.EMPTY,
  val unitsAndMerchants: UnitsAndMerchants = UnitsAndMerchants.EMPTY,
  val screens: AuthenticatorStack = AuthenticatorStack.EMPTY,
  val operation: Operation = Operation.NONE
) : Parcelable {
  // Only the screen stack is restored from the parcel; everything else takes its default.
  constructor(parcel: Parcel) : this(
        screens = parcel.readParcelable(AuthenticatorStack::class.java.classLoader) ?: AuthenticatorStack.EMPTY
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(screens, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AuthenticatorState> {
        override fun createFromParcel(parcel: Parcel) = AuthenticatorState(parcel)
        override fun newArray(size: Int): Array<AuthenticatorState?> = arrayOfNulls(size)
    }
}
