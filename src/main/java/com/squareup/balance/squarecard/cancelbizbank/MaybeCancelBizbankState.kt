/*
 * Defines the saveable steps of the bizbank cancellation flow as Parcelable singleton objects.
 * Every state writes one placeholder int through the shared writeToParcel, and each object's
 * CREATOR reads that int back and returns the same singleton, so a restored state is the identical
 * object and reference checks still match.
 */
package com.squareup.balance.squarecard.cancelbizbank

import android.os.Parcel
import android.os.Parcelable

sealed class MaybeCancelBizbankState : Parcelable {
  object ShowingConfirmationScreen : MaybeCancelBizbankState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShowingConfirmationScreen> {
      override fun newArray(size: Int): Array<ShowingConfirmationScreen?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): ShowingConfirmationScreen {
        // Consumes the int written by writeToParcel so the parcel position stays aligned for later
        // reads; the value itself is ignored.
        parcel.readInt()
        return ShowingConfirmationScreen
      }
    }
  }

  object OfferingToDeactivateBizbank : MaybeCancelBizbankState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<OfferingToDeactivateBizbank> {
      override fun newArray(size: Int): Array<OfferingToDeactivateBizbank?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): OfferingToDeactivateBizbank {
        parcel.readInt()
        return OfferingToDeactivateBizbank
      }
    }
  }

  object DeactivatingBizbank : MaybeCancelBizbankState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DeactivatingBizbank> {
      override fun newArray(size: Int): Array<DeactivatingBizbank?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): DeactivatingBizbank {
        parcel.readInt()
        return DeactivatingBizbank
      }
    }
  }

  object ShowingDeactivatingSuccess : MaybeCancelBizbankState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShowingDeactivatingSuccess> {
      override fun newArray(size: Int): Array<ShowingDeactivatingSuccess?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): ShowingDeactivatingSuccess {
        parcel.readInt()
        return ShowingDeactivatingSuccess
      }
    }
  }

  object ShowingDeactivatingFailure : MaybeCancelBizbankState() {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShowingDeactivatingFailure> {
      override fun newArray(size: Int): Array<ShowingDeactivatingFailure?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): ShowingDeactivatingFailure {
        parcel.readInt()
        return ShowingDeactivatingFailure
      }
    }
  }

  /**
   * Zero, because no state carries file descriptors.
   */
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // Writes a fixed marker that each CREATOR reads and discards, so adding or removing writes
    // here requires changing all five createFromParcel methods.
    out.writeInt(1)
  }
}
