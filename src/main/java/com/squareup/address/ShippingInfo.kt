/*
 * Holds a recipient's first and last name with an Address and writes them to a Parcel; CREATOR
 * reads the fields back in the same order.
 */
package com.squareup.address

import android.os.Parcel
import android.os.Parcelable

data class ShippingInfo(
  val firstName: String,
  val lastName: String,
  val shippingAddress: Address
) : Parcelable {
  /**
   * Uses data-class equality, so any instance with two empty names and an Address equal to
   * Address.EMPTY counts as empty, not only the EMPTY object.
   */
  val isEmpty: Boolean
    get() = this == EMPTY

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(firstName)
    out.writeString(lastName)
    shippingAddress.writeToParcel(out, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShippingInfo> = object : Parcelable.Creator<ShippingInfo> {
      override fun createFromParcel(parcel: Parcel): ShippingInfo {
        return ShippingInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            Address.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<ShippingInfo?> {
        return arrayOfNulls(size)
      }
    }
    @JvmField
    val EMPTY = ShippingInfo("", "", Address.EMPTY)
  }
}
