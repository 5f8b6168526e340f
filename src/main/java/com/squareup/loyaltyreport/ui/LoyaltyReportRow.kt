/*
 * Defines the rows of a loyalty report list as Parcelable values, so each row can be flattened
 * into a Parcel and rebuilt. Each nested row kind writes its fields in declaration order, and its
 * own CREATOR reads them back in that same order. The base class writes only one int. No type tag
 * is written, so a row must be read back with the CREATOR of the class that wrote it.
 */
package com.squareup.loyaltyreport.ui

import android.os.Parcel
import android.os.Parcelable

/**
 * Open so that the nested row kinds can extend it. A base instance holds no fields.
 */
open class LoyaltyReportRow : Parcelable {
  override fun describeContents() = 0

  /**
   * Writes only the marker 1, which the base CREATOR reads and discards. Subclasses override this
   * without calling super, so their parcels do not start with the marker.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(1)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LoyaltyReportRow> {
      override fun createFromParcel(parcel: Parcel): LoyaltyReportRow {
        // The base row carries no state, only a marker int.
        parcel.readInt()
        return LoyaltyReportRow()
      }

      override fun newArray(size: Int): Array<LoyaltyReportRow?> = arrayOfNulls(size)
    }
  }

  data class DateRangeTitle(
    val dateRange: String,
    val locationName: String
  ) : LoyaltyReportRow() {
    /**
     * Writes dateRange and then locationName. The CREATOR below must read in this same order, or
     * the two strings come back swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(dateRange)
      out.writeString(locationName)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<DateRangeTitle> {
        // Both reads use !!, so a parcel holding a null string at either position throws instead
        // of building a row.
        override fun createFromParcel(parcel: Parcel): DateRangeTitle =
          DateRangeTitle(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<DateRangeTitle?> =
          arrayOfNulls(size)
      }
    }
  }

  data class Summary(
    val loyaltyCustomers: String,
    val averageVisits: String,
    val averageSpend: String
  ) : LoyaltyReportRow() {
    /**
     * The write order is customers, visits, then spend, and it must match the order of the three
     * reads in the CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(loyaltyCustomers)
      out.writeString(averageVisits)
      out.writeString(averageSpend)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Summary> {
        override fun createFromParcel(parcel: Parcel): Summary =
          Summary(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
      }
    }
  }

  data class SectionHeader(
    val name: String
  ) : LoyaltyReportRow() {
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(name)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SectionHeader> {
        override fun createFromParcel(parcel: Parcel): SectionHeader =
          SectionHeader(parcel.readString()!!)

        override fun newArray(size: Int): Array<SectionHeader?> = arrayOfNulls(size)
      }
    }
  }

  data class TitleValue(
    val title: String,
    val value: String,
    val isBold: Boolean = false
  ) : LoyaltyReportRow() {
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(title)
      out.writeString(value)
      // The Boolean is stored as an int, with true written as 1 and false as 0.
      out.writeInt(if (isBold) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<TitleValue> {
        // Reads title, value, then the flag, mirroring writeToParcel. Any nonzero int becomes
        // true, so a stored 1 gives isBold = true.
        override fun createFromParcel(parcel: Parcel): TitleValue =
          TitleValue(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<TitleValue?> = arrayOfNulls(size)
      }
    }
  }

  data class ViewInDashboard(
    val link: String
  ) : LoyaltyReportRow() {
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(link)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ViewInDashboard> {
        override fun createFromParcel(parcel: Parcel): ViewInDashboard =
          ViewInDashboard(parcel.readString()!!)

        override fun newArray(size: Int): Array<ViewInDashboard?> = arrayOfNulls(size)
      }
    }
  }

  data class IconInitialsTitleValue(
    val title: String,
    val value: String,
    val iconInitials: String
  ) : LoyaltyReportRow() {
    /**
     * The three strings are written as title, value, iconInitials, which matches the reader's
     * argument order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
      out.writeString(title)
      out.writeString(value)
      out.writeString(iconInitials)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<IconInitialsTitleValue> {
        override fun createFromParcel(parcel: Parcel): IconInitialsTitleValue =
          IconInitialsTitleValue(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<IconInitialsTitleValue?> = arrayOfNulls(size)
      }
    }
  }
}
