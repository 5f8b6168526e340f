/*
 * Models a shipping box as either a carrier box named by its token or the single custom box. Each
 * variant parcels itself with its own CREATOR and writes no type marker, so the reader must
 * already know which variant it is unparceling.
 */
package com.squareup.shipping.labels

import android.os.Parcel
import android.os.Parcelable

sealed class ShippingBoxType(open val id: String) : Parcelable {

  data class CarrierBox(val token: String) : ShippingBoxType(token) {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.writeString(token)

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CarrierBox> =
        object : Parcelable.Creator<CarrierBox> {
          override fun createFromParcel(input: Parcel) = CarrierBox(input.readString())
          override fun newArray(size: Int) = arrayOfNulls<CarrierBox>(size)
        }
    }
  }

  object CustomBox : ShippingBoxType("custom") {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) = out.writeInt(1)

    @JvmField
    val CREATOR: Parcelable.Creator<CustomBox> =
      object : Parcelable.Creator<CustomBox> {
        // Reads the int that writeToParcel wrote so the parcel position advances past it, then
        // returns the existing singleton instead of building a new instance.
        override fun createFromParcel(input: Parcel) = CustomBox.also { input.readInt() }
        override fun newArray(size: Int) = arrayOfNulls<CustomBox>(size)
      }
  }
}
