/*
 * Carries one sell-by variation's id, SKU, GTIN, optional price and measurement unit token across
 * Android parcels. writeToParcel and CREATOR must keep the same field order.
 */
package com.squareup.inventory.componentinventory

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.Money

data class SellByVariation(
  val id: String,
  val sku: String,
  val gtin: String,
  val price: Money?,
  val measurementUnitToken: String
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(id)
    parcel.writeString(sku)
    parcel.writeString(gtin)
    // Price is nullable, so it is written as a serializable and read back with a nullable cast.
    parcel.writeSerializable(price)
    parcel.writeString(measurementUnitToken)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<SellByVariation> = object : Parcelable.Creator<SellByVariation> {
      override fun createFromParcel(parcel: Parcel): SellByVariation {
        // Fields are read in the order they were written. The non-null assertions throw if a
        // string slot holds null.
        return SellByVariation(
            id = parcel.readString()!!,
            sku = parcel.readString()!!,
            gtin = parcel.readString()!!,
            price = parcel.readSerializable() as Money?,
            measurementUnitToken = parcel.readString()!!
        )
      }

      override fun newArray(size: Int): Array<SellByVariation?> = arrayOfNulls(size)
    }
  }
}
