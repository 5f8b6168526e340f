/*
 * Holds the edit screen's state for one discount and writes it to and reads it from a Parcel by
 * hand, so the workflow can save it in a snapshot and restore it. createFromParcel must read the
 * fields in the same order writeToParcel writes them: discount, the dropdown flag as an int, then
 * the name and amount field states.
 */
package com.squareup.discounts.edit

import android.os.Parcel
import android.os.Parcelable
import com.squareup.discounts.Discount
import com.squareup.ui.market.core.text.state.MarketFieldState
import kotlinx.parcelize.parcelableCreator

data class EditDiscountState(
  val discount: Discount = Discount(),
  val isAmountTypeDropdownExpanded: Boolean = false,
  val discountName: MarketFieldState = MarketFieldState(text = ""),
  val discountAmount: MarketFieldState = MarketFieldState(text = ""),
) : Parcelable {
  companion object CREATOR : Parcelable.Creator<EditDiscountState> {

    override fun createFromParcel(parcel: Parcel): EditDiscountState {
      return EditDiscountState(
          parcelableCreator<Discount>().createFromParcel(parcel),
          parcel.readInt() != 0,
          parcel.readParcelable(EditDiscountState::class.java.classLoader)!!,
          parcel.readParcelable(EditDiscountState::class.java.classLoader)!!
      )
    }

    override fun newArray(size: Int): Array<EditDiscountState?> {
      return arrayOfNulls(size)
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    with(parcel) {
      discount.writeToParcel(this, flags)
      writeInt(if (isAmountTypeDropdownExpanded) 1 else 0)
      writeParcelable(discountName, flags)
      writeParcelable(discountAmount, flags)
    }
  }
}
