/*
 * Workflow state holding the selected option index, which it writes to and restores from a Parcel.
 */
package com.squareup.ui.orderhub.ordersort

import android.os.Parcel
import android.os.Parcelable

data class OrderSortWorkflowState(
  val selectedOption: Int
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeInt(selectedOption)
  }

  companion object CREATOR : Parcelable.Creator<OrderSortWorkflowState> {
    override fun createFromParcel(parcel: Parcel): OrderSortWorkflowState {
      // This read must mirror writeToParcel field for field, in the same order; here that is the
      // single Int.
      return OrderSortWorkflowState(
        parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<OrderSortWorkflowState?> = arrayOfNulls(size)
  }
}
