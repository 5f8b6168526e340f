/*
 * Represents three subscription tiers as singleton objects that can be written into a Parcel. Each
 * object writes a single int marker, and its CREATOR reads that int back before returning the same
 * singleton. Parcelling therefore keeps object identity and leaves the stream aligned for whatever
 * was written after it.
 */
package com.squareup.addons.ui.managerwidget.model

import android.os.Parcel
import android.os.Parcelable

sealed class SubscriptionType : Parcelable {
  object Free : SubscriptionType() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // All three objects write the same value, so the class name that writeParcelable stores, not
      // this int, tells them apart.
      parcel.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<Free> {
      override fun createFromParcel(parcel: Parcel): Free {
        // Without this read, an enclosing reader such as InstallationInfo.Installed would read the
        // marker as its next field.
        parcel.readInt(); return Free // consume the marker written by writeToParcel
      }

      override fun newArray(size: Int) = arrayOfNulls<Free>(size)
    }
  }

  object FreeCanUpgrade : SubscriptionType() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<FreeCanUpgrade> {
      override fun createFromParcel(parcel: Parcel): FreeCanUpgrade {
        parcel.readInt(); return FreeCanUpgrade // consume the marker written by writeToParcel
      }

      override fun newArray(size: Int) = arrayOfNulls<FreeCanUpgrade>(size)
    }
  }

  object Paid : SubscriptionType() {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(1)
    }

    @JvmField val CREATOR = object : Parcelable.Creator<Paid> {
      override fun createFromParcel(parcel: Parcel): Paid {
        parcel.readInt(); return Paid // consume the marker written by writeToParcel
      }

      override fun newArray(size: Int) = arrayOfNulls<Paid>(size)
    }
  }
}
