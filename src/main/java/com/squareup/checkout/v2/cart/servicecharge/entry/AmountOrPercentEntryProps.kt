/*
 * Carries the label and entry mode handed to the amount-or-percent entry workflow, parcelled as
 * two strings.
 */
package com.squareup.checkout.v2.cart.servicecharge.entry

import android.os.Parcel
import android.os.Parcelable

data class AmountOrPercentEntryProps(
  val name: String = "",
  val entryType: EntryType = EntryType.AMOUNT
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(name)
    out.writeString(entryType.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AmountOrPercentEntryProps> {
      override fun createFromParcel(
        parcel: Parcel
      ): AmountOrPercentEntryProps {
        // The enum is restored by name with valueOf, so renaming an EntryType constant breaks
        // restoring parcels written before the rename.
        return AmountOrPercentEntryProps(parcel.readString()!!, EntryType.valueOf(parcel.readString()!!))
      }

      override fun newArray(
        size: Int
      ): Array<AmountOrPercentEntryProps?> = arrayOfNulls(size)
    }
  }
}
