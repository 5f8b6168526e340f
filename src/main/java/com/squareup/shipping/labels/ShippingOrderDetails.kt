/*
 * Carries a shipping order's identifiers, version, available items and an optional customer-paid
 * amount through an Android Parcel. writeToParcel and CREATOR must handle the fields in the same
 * order: two strings, the version, an item count followed by each item, then the amount.
 */
package com.squareup.shipping.labels

import android.os.Parcel
import android.os.Parcelable
import telleno.AmountCurrency

data class ShippingOrderDetails(
  val orderId: String,
  val locationId: String,
  val orderVersion: Int,
  val totalAvailableItems: List<ShippingItem>,

  /**
   * The amount paid by the customer, or null if not known.
   */
  val paidByCustomerAmount: AmountCurrency?,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<ShippingOrderDetails> {
      override fun createFromParcel(parcel: Parcel): ShippingOrderDetails {
        val orderId = parcel.readString()
        val locationId = parcel.readString()
        val orderVersion = parcel.readInt()
        val totalAvailableItemsCount = parcel.readInt()
        // The list is rebuilt from the count written before it. For example, a count of 3 makes
        // exactly three ShippingItem reads, so a wrong count would misalign every field read after
        // it.
        val totalAvailableItems = ArrayList<ShippingItem>(totalAvailableItemsCount).also { list ->
          repeat(totalAvailableItemsCount) {
            list.add(ShippingItem.CREATOR.createFromParcel(parcel))
          }
        }
        val paidByCustomerAmount =
          parcel.readParcelable<AmountCurrency>(ShippingOrderDetails::class.java.classLoader)
        return ShippingOrderDetails(
          orderId,
          locationId,
          orderVersion,
          totalAvailableItems,
          paidByCustomerAmount
        )
      }

      override fun newArray(size: Int) = arrayOfNulls<ShippingOrderDetails?>(size)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(orderId)
    out.writeString(locationId)
    out.writeInt(orderVersion)
    out.writeInt(totalAvailableItems.size)
    totalAvailableItems.forEach { it.writeToParcel(out, flags) }
    // Written last and may be null. The reader loads it with this class's class loader.
    out.writeParcelable(paidByCustomerAmount, flags)
  }
}
