/*
 * Carries a location's id and name through Android parcels, written by writeToParcel and read back
 * by CREATOR.
 */
package com.squareup.teamapplet

import android.os.Parcel
import android.os.Parcelable

/** One of the seller's locations that team members can be assigned to. */
data class Location(
  val id: String,
  val name: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    // The id is written first, then the name, and createFromParcel reads them back in that same
    // order. Its !! throws if either string comes back null.
    out.writeString(id)
    out.writeString(name)
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<Location> {
      override fun createFromParcel(parcel: Parcel): Location = Location(parcel.readString()!!, parcel.readString()!!)

      override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
  }
}
