/*
 * Parcelable pair of a component name and an error message, written as two strings and rebuilt
 * from them in the same order.
 */
package com.squareup.onboarding.flow

import android.os.Parcel
import android.os.Parcelable

data class PanelError(val componentName: String, val errorMessage: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(componentName)
    parcel.writeString(errorMessage)
  }

  companion object {
    val NONE = PanelError("", "")

    @JvmField
    val CREATOR: Parcelable.Creator<PanelError> =
      object : Parcelable.Creator<PanelError> {
        override fun createFromParcel(parcel: Parcel): PanelError {
          // Reads the strings in the order writeToParcel wrote them; the !! assertions throw if
          // either string comes back null.
          return PanelError(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PanelError?> {
          return arrayOfNulls(size)
        }
      }
  }
}
