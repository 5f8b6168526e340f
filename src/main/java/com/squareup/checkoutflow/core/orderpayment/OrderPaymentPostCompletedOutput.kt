/*
 * Carries the buyer locale selected after an order payment completes and parcels it by hand. The
 * locale travels as a Serializable, so writeToParcel and CREATOR must write and read the same
 * single value in the same order.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/** Output produced by an order payment flow after it's completed. */
internal data class OrderPaymentPostCompletedOutput(
  /**
   * Selected locale for the buyer.
   */
  val updatedBuyerLocale: Locale
) : Parcelable {

  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeSerializable(updatedBuyerLocale)
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderPaymentPostCompletedOutput> =
        object : Parcelable.Creator<OrderPaymentPostCompletedOutput> {
          // Reading anything other than a Locale here fails the cast.
          override fun createFromParcel(parcel: Parcel) =
              OrderPaymentPostCompletedOutput(parcel.readSerializable() as Locale)

          override fun newArray(size: Int): Array<OrderPaymentPostCompletedOutput?> {
            return arrayOfNulls(size)
          }
        }
  }
}
