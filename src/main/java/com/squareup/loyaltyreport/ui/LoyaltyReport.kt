/*
 * Moves a report's rows across a Parcel by writing the row count and then each row as a
 * Parcelable, and reads them back in the same order with this class's class loader.
 */
package com.squareup.loyaltyreport.ui

import android.os.Parcel
import android.os.Parcelable

internal data class LoyaltyReport(val rows: List<LoyaltyReportRow>) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // The count goes first so createFromParcel knows how many readParcelable calls to make, and
    // the two methods must keep the same order.
    parcel.writeInt(rows.size)
    rows.forEach { parcel.writeParcelable(it, flags) }
  }

  companion object {
    @JvmField val CREATOR = object : Parcelable.Creator<LoyaltyReport> {
      @Suppress("UNCHECKED_CAST")
      override fun createFromParcel(parcel: Parcel): LoyaltyReport {
        val rowCount = parcel.readInt()
        val rows = ArrayList<LoyaltyReportRow?>(rowCount)
        (0 until rowCount).forEach { _ ->
          val row =
            parcel.readParcelable<LoyaltyReportRow>(LoyaltyReport::class.java.classLoader)
          rows.add(row)
        }
        return LoyaltyReport(rows as List<LoyaltyReportRow>)
      }

      override fun newArray(size: Int): Array<LoyaltyReport?> {
        return arrayOfNulls(size)
      }
    }
  }
}
