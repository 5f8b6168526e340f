/*
 * Holds a shipping service's id, name and price, and writes them to and reads them from a Parcel
 * as two strings followed by a float.
 */
package com.squareup.shipping.labels

import android.os.Parcel
import android.os.Parcelable

data class ShippingService(
  val serviceId: String,
  val name: String,
  val price: Float
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShippingService> {
      override fun createFromParcel(parcel: Parcel) = ShippingService(
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat()
      )

      override fun newArray(size: Int) = arrayOfNulls<ShippingService?>(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order here must match createFromParcel, which reads the id, then the name, then the price
   * by position.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(serviceId)
    out.writeString(name)
    out.writeFloat(price)
  }
}
