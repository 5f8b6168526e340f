/*
 * Carries one shipment line item across Android parcels by writing and reading its fields
 * positionally.
 */
package com.squareup.shipping.labels

import android.os.Parcel
import android.os.Parcelable

data class ShippingItem(
  val id: String,
  val name: String,
  val description: String,
  val quantity: Int,
  val imageUrl: String? = null
) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // createFromParcel reads these fields in exactly this order, so reordering either side alone
    // shifts every later value.
    out.writeString(id)
    out.writeString(name)
    out.writeString(description)
    out.writeInt(quantity)
    // imageUrl may be null, and Parcel's writeString and readString carry a null through
    // unchanged.
    out.writeString(imageUrl)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ShippingItem> =
      object : Parcelable.Creator<ShippingItem> {
        override fun createFromParcel(input: Parcel) = ShippingItem(
            id = input.readString(),
            name = input.readString(),
            description = input.readString(),
            quantity = input.readInt(),
            imageUrl = input.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<ShippingItem>(size)
      }
  }
}
