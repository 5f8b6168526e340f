/*
 * Carries the tip amount and customer contact across Android parcels with a hand-written
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order:
 * tipAmount first as a Serializable, then customerContact as a Parcelable. Either field may be
 * null.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.Money

/**
 * Tip amount and customer contact held after the order payment completes.
 */
data class OrderPaymentPostCompletedData(
  val tipAmount: Money?,
  val customerContact: Contact?
) : Parcelable {

  /**
   * Zero signals that the parcel holds no file descriptors.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeSerializable(tipAmount)

    out.writeParcelable(customerContact, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderPaymentPostCompletedData> =
      object : Parcelable.Creator<OrderPaymentPostCompletedData> {
        override fun createFromParcel(parcel: Parcel) =
          OrderPaymentPostCompletedData(
              parcel.readSerializable() as Money?,
              parcel.readParcelable(OrderPaymentPostCompletedData::class.java.classLoader)
          )

        override fun newArray(size: Int) = arrayOfNulls<OrderPaymentPostCompletedData>(size)
      }
  }
}
