/*
 * Holds the current post-completion step with its data and parcels both by hand.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.os.Parcel
import android.os.Parcelable

internal data class OrderPaymentPostCompletedState(
  val orderPaymentStateStep: OrderPaymentPostCompletedStateStep,
  val orderPaymentStateData: OrderPaymentPostCompletedData
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The step is written as a nested Parcelable and the data inline through its own
    // writeToParcel; createFromParcel reads them back in this same order.
    dest.writeParcelable(orderPaymentStateStep, flags)
    orderPaymentStateData.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OrderPaymentPostCompletedState> =
      object : Parcelable.Creator<OrderPaymentPostCompletedState> {
        override fun createFromParcel(parcel: Parcel) = OrderPaymentPostCompletedState(
            parcel.readParcelable(OrderPaymentPostCompletedState::class.java.classLoader)!!,
            OrderPaymentPostCompletedData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<OrderPaymentPostCompletedState?> =
          arrayOfNulls(size)
      }
  }
}
