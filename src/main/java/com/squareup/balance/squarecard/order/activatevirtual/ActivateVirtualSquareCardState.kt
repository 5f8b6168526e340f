/*
 * Four states of the virtual card activation flow, each a data-free singleton that can be saved in
 * a Parcel. Every state writes a single int. Its creator reads one int back and returns that same
 * object, so a restored state is the identical instance and still matches by identity. Card data
 * and texts do not live here; they come from the props and screen.
 */
package com.squareup.balance.squarecard.order.activatevirtual

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over these states must handle all four cases.
 */
sealed class ActivateVirtualSquareCardState : Parcelable {
  object Initializing : ActivateVirtualSquareCardState() {
    @JvmField
    val CREATOR: Parcelable.Creator<ActivateVirtualSquareCardState.Initializing> =
        object : Parcelable.Creator<ActivateVirtualSquareCardState.Initializing> {
      override fun newArray(size: Int): Array<Initializing?> = arrayOfNulls(size)

      override fun createFromParcel(parcel: Parcel): ActivateVirtualSquareCardState.Initializing {
        // The int is read only to move past the marker that writeToParcel wrote, and its value is
        // ignored. The existing singleton is returned rather than a new instance.
        parcel.readInt()
        return Initializing
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Writes exactly one int, matching the single int the creator consumes, so the parcel's read
      // position stays aligned for whatever follows.
      out.writeInt(1)
    }
  }

  object DisplayingVirtualCardPrompt : ActivateVirtualSquareCardState() {
    @JvmField
    val CREATOR: Parcelable.Creator<ActivateVirtualSquareCardState.DisplayingVirtualCardPrompt> =
        object : Parcelable.Creator<ActivateVirtualSquareCardState.DisplayingVirtualCardPrompt> {
      override fun newArray(size: Int): Array<DisplayingVirtualCardPrompt?> = arrayOfNulls(size)

      override fun createFromParcel(
        parcel: Parcel
      ): ActivateVirtualSquareCardState.DisplayingVirtualCardPrompt {
        parcel.readInt()
        return DisplayingVirtualCardPrompt
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }

  object ActivatingGooglePay : ActivateVirtualSquareCardState() {
    @JvmField
    val CREATOR: Parcelable.Creator<ActivateVirtualSquareCardState.ActivatingGooglePay> =
        object : Parcelable.Creator<ActivateVirtualSquareCardState.ActivatingGooglePay> {
      override fun newArray(size: Int): Array<ActivatingGooglePay?> = arrayOfNulls(size)

      override fun createFromParcel(
        parcel: Parcel
      ): ActivateVirtualSquareCardState.ActivatingGooglePay {
        parcel.readInt()
        return ActivatingGooglePay
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }

  object DisplayingAddToGooglePayError : ActivateVirtualSquareCardState() {
    @JvmField
    val CREATOR: Parcelable.Creator<ActivateVirtualSquareCardState.DisplayingAddToGooglePayError> =
        object : Parcelable.Creator<ActivateVirtualSquareCardState.DisplayingAddToGooglePayError> {
      override fun newArray(size: Int): Array<DisplayingAddToGooglePayError?> =
          arrayOfNulls(size)

      override fun createFromParcel(
        parcel: Parcel
      ): ActivateVirtualSquareCardState.DisplayingAddToGooglePayError {
        parcel.readInt()
        return DisplayingAddToGooglePayError
      }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }
  }
}
