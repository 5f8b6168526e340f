/*
 * Carries an optional payment token into the disputes workflow and writes it to a Parcel and reads
 * it back by hand; writeString and readString both accept null, so a missing token survives the
 * round trip.
 */
package com.squareup.disputes

import android.os.Parcel
import android.os.Parcelable

data class DisputesProps(val paymentToken: String?) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(paymentToken)
  }

  companion object CREATOR : Parcelable.Creator<DisputesProps> {
    override fun createFromParcel(parcel: Parcel): DisputesProps {
      return DisputesProps(parcel.readString())
    }

    override fun newArray(size: Int): Array<DisputesProps?> {
      return arrayOfNulls(size)
    }
  }
}
