/*
 * Holds the entry workflow's editable state: the label, the entry mode, an amount as a Long and
 * the percentage kept as text. Defaults are amount mode, 0 and "0".
 */
package com.squareup.checkout.v2.cart.servicecharge.entry

import android.os.Parcel
import android.os.Parcelable

data class AmountOrPercentEntryState(
  val name: String = "",
  val entryType: EntryType = EntryType.AMOUNT,
  val amountValue: Long = 0L,
  val percentValue: String = "0"
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeString(name)
    out.writeString(entryType.name)
    out.writeLong(amountValue)
    out.writeString(percentValue)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<AmountOrPercentEntryState> {
      override fun createFromParcel(
        parcel: Parcel
      ): AmountOrPercentEntryState {
        // Fields are read in the order writeToParcel wrote them, so changing one order without the
        // other misreads the parcel.
        return AmountOrPercentEntryState(
            parcel.readString()!!,
            EntryType.valueOf(parcel.readString()!!),
            parcel.readLong(),
            parcel.readString()!!
        )
      }

      override fun newArray(
        size: Int
      ): Array<AmountOrPercentEntryState?> = arrayOfNulls(size)
    }
  }
}
