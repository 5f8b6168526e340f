/*
 * Parcelable states of the PIN step: collecting the PIN, setting a given PIN, or a failed attempt
 * that records whether the passcode was weak. Each subtype writes only its own field, and its
 * CREATOR reads that field back in the same order, so writeToParcel and createFromParcel must
 * change together.
 */
package com.squareup.balance.squarecard.activate.pin

import android.os.Parcel
import android.os.Parcelable

sealed class ConfirmSquareCardPinState : Parcelable {
  object CollectingPin : ConfirmSquareCardPinState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The object carries no data; a marker int is written and read back.
      parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<CollectingPin> =
      object : Parcelable.Creator<CollectingPin> {
        override fun createFromParcel(parcel: Parcel): CollectingPin {
          // The marker is read only to keep the parcel position in step with writeToParcel; its
          // value is ignored and the singleton returned.
          parcel.readInt()
          return CollectingPin
        }

        override fun newArray(size: Int): Array<CollectingPin?> = arrayOfNulls(size)
      }
  }

  data class SettingPin(
    val pin: String
  ) : ConfirmSquareCardPinState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(pin)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SettingPin> =
        object : Parcelable.Creator<SettingPin> {
          // The non-null assertion holds for parcels written by writeToParcel, which writes the
          // non-null pin.
          override fun createFromParcel(parcel: Parcel) = SettingPin(parcel.readString()!!)

          override fun newArray(size: Int): Array<SettingPin?> = arrayOfNulls(size)
        }
    }
  }

  data class SettingPinFailed(
    val isWeakPasscode: Boolean
  ) : ConfirmSquareCardPinState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Stored as 1 or 0; createFromParcel treats any nonzero value as true.
      parcel.writeInt(if (isWeakPasscode) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<SettingPinFailed> =
        object : Parcelable.Creator<SettingPinFailed> {
          override fun createFromParcel(parcel: Parcel) = SettingPinFailed(parcel.readInt() != 0)

          override fun newArray(size: Int): Array<SettingPinFailed?> = arrayOfNulls(size)
        }
    }
  }
}
