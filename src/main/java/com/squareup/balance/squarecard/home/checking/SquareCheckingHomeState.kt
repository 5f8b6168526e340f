/*
 * Defines two parcelable states of the checking home, each a singleton object. Writing puts one
 * int into the parcel. Reading consumes that int and returns the same object, so the identity of
 * the singleton survives a restore.
 */
package com.squareup.balance.squarecard.home.checking

import android.os.Parcel
import android.os.Parcelable

sealed class SquareCheckingHomeState : Parcelable {
  object DisplayingData : SquareCheckingHomeState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Both states write the same value, so the payload cannot tell them apart. The CREATOR used
      // on restore decides which object comes back.
      parcel.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<DisplayingData> = object : Parcelable.Creator<DisplayingData> {
      override fun createFromParcel(source: Parcel): DisplayingData {
        // The int is read only to keep the parcel position in step with writeToParcel.
        source.readInt()
        return DisplayingData
      }

      override fun newArray(size: Int): Array<DisplayingData?> = arrayOfNulls(size)
    }
  }

  object ClosingAccount : SquareCheckingHomeState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeInt(1)
    }

    @JvmField val CREATOR: Parcelable.Creator<ClosingAccount> = object : Parcelable.Creator<ClosingAccount> {
      override fun createFromParcel(source: Parcel): ClosingAccount {
        source.readInt()
        return ClosingAccount
      }

      override fun newArray(size: Int): Array<ClosingAccount?> = arrayOfNulls(size)
    }
  }
}
