/*
 * Rebuilds a BalanceTwoFactorAuthState from a workflow Snapshot by unmarshalling its bytes into a
 * Parcel and reading one Parcelable; an empty snapshot yields null.
 */
@file:JvmName("BalanceTwoFactorAuthStateKt")

package com.squareup.balance.core.twofactorauth

import android.os.Parcel
import com.squareup.workflow1.Snapshot

fun Snapshot.deserialize(): BalanceTwoFactorAuthState? {
  return bytes()
    .takeIf { it.size > 0 }
    ?.let { byteString ->
      val parcel = Parcel.obtain()
      val byteArray = byteString.toByteArray()
      parcel.unmarshall(byteArray, 0, byteArray.size)
      // unmarshall leaves the position at the end of the data, so it must be rewound before
      // reading.
      parcel.setDataPosition(0)
      val state = parcel.readParcelable<BalanceTwoFactorAuthState>(Snapshot::class.java.classLoader)!!
      parcel.recycle()
      state
    }
    ?.let {
      // A restored submission goes back to code entry.
      if (it is BalanceTwoFactorAuthState.SubmittingConfirmationCode) {
        BalanceTwoFactorAuthState.EnterConfirmationCode
      } else {
        it
      }
    }
}
