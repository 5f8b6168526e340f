/*
 * Carries the sales report's detail level and rollup flag through Android parcels, writing the
 * detail level first and then the flag, and reading them back in that same order through CREATOR.
 */
package com.squareup.salesreport

import android.os.Parcel
import android.os.Parcelable
import com.squareup.api.salesreport.DetailLevel

data class SalesReportProps(
  val detailLevel: DetailLevel,
  val showCategoryRollups: Boolean = false
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeParcelable(detailLevel, flags)
    // The flag is stored as 1 or 0, and the reader treats any nonzero int as true.
    out.writeInt(if (showCategoryRollups) 1 else 0)
  }

  companion object {
    @field:JvmField val CREATOR: Parcelable.Creator<SalesReportProps> =
      object : Parcelable.Creator<SalesReportProps> {
        override fun createFromParcel(parcel: Parcel): SalesReportProps {
          val class_loader = SalesReportProps::class.java.classLoader
          // Casting to the non-null DetailLevel throws if the parcel held null here.
          val detailLevel = parcel.readParcelable<DetailLevel>(class_loader) as DetailLevel
          val showCategoryRollups = parcel.readInt() != 0

          return SalesReportProps(detailLevel, showCategoryRollups)
        }

        override fun newArray(size: Int): Array<SalesReportProps?> {
          return arrayOfNulls(size)
        }
      }
  }
}
