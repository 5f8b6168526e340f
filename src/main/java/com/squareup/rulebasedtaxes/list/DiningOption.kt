/*
 * Holds a dining option's id and name, and makes them Parcelable by hand so they can be passed
 * through an Android Parcel.
 */
package com.squareup.rulebasedtaxes.list

import android.os.Parcel
import android.os.Parcelable

data class DiningOption(
  val id: String = "",
  val name: String = ""
) : Parcelable {
  override fun describeContents(): Int = 0
  /**
   * Writes id and then name, and createFromParcel reads them back in that order, so the two sides
   * must change together.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(name)
  }
  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<DiningOption> {
      override fun createFromParcel(parcel: Parcel): DiningOption {
        return DiningOption(parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<DiningOption?> {
        return arrayOfNulls(size)
      }
    }
  }
}
