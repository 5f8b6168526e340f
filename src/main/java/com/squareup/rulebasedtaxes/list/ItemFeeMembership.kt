/*
 * Pairs a membership id with an item id, and makes them Parcelable by hand.
 */
package com.squareup.rulebasedtaxes.list

import android.os.Parcel
import android.os.Parcelable

data class ItemFeeMembership(
  val id: String = "",
  val itemId: String = ""
) : Parcelable {
  override fun describeContents(): Int = 0
  /**
   * Writes id and then itemId, and createFromParcel reads them back in that order, so the two
   * sides must stay in step.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeString(itemId)
  }
  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<ItemFeeMembership> {
      override fun createFromParcel(parcel: Parcel): ItemFeeMembership {
        return ItemFeeMembership(parcel.readString()!!, parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<ItemFeeMembership?> {
        return arrayOfNulls(size)
      }
    }
  }
}
