/*
 * Holds an option value's name and optional color and writes them to a Parcel as two strings, name
 * first; CREATOR reads them back in that same order.
 */
package com.squareup.items.editoption.editoptionvalue

import android.os.Parcel
import android.os.Parcelable

data class EditOptionValue(val name: String, val color: String?) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.run {
      writeString(name)
      writeString(color)
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EditOptionValue> {
      override fun createFromParcel(parcel: Parcel): EditOptionValue {
        // Reads must follow the write order; the non-null assertion throws if the first string
        // read is null.
        return EditOptionValue(
            parcel.readString()!!, // Hard-coded in writeToParcel.
            parcel.readString()
        )
      }

      override fun newArray(size: Int): Array<EditOptionValue?> {
        return arrayOfNulls(size)
      }
    }
  }
}
