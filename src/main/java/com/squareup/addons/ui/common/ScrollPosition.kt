/*
 * Parcelable pair of an item index and a pixel offset, defaulting to the list's top. The parcel
 * holds itemPosition then offset, and createFromParcel must read them in that same order.
 */
package com.squareup.addons.ui.common

import android.os.Parcel
import android.os.Parcelable

data class ScrollPosition(
  val itemPosition: Int = 0,
  val offset: Int = 0
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeInt(itemPosition)
    dest.writeInt(offset)
  }

  @Suppress("unused")
  companion object CREATOR : Parcelable.Creator<ScrollPosition> {
    override fun createFromParcel(parcel: Parcel): ScrollPosition {
      return ScrollPosition(parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<ScrollPosition?> {
      return arrayOfNulls(size)
    }
  }
}
