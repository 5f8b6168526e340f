/*
 * Holds a failure's title, description, retry flag and code, and implements Parcelable so the
 * value can travel through a Parcel.
 */
package com.squareup.capital.flexloan

import android.os.Parcel
import android.os.Parcelable

data class FailureData(
  val title: String,
  val description: String,
  val retryable: Boolean,
  val errorCode: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    // The write order must match the read order in createFromParcel, because Parcel values carry
    // no names.
    dest.writeString(title)
    dest.writeString(description)
    // The Boolean is stored as 1 or 0, and reading it back treats any nonzero int as true.
    dest.writeInt(if (retryable) 1 else 0)
    dest.writeString(errorCode)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FailureData> = object : Parcelable.Creator<FailureData> {
      // The !! calls rely on the strings having been written non-null, which the non-null String
      // properties guarantee.
      override fun createFromParcel(source: Parcel) = FailureData(
          title = source.readString()!!,
          description = source.readString()!!,
          retryable = source.readInt().let { it != 0 },
          errorCode = source.readString()!!
      )

      override fun newArray(size: Int) = arrayOfNulls<FailureData>(size)
    }
  }
}
