/*
 * Parcelable holder for the chosen date. writeToParcel and createFromParcel must stay symmetric:
 * the date is written as a single Serializable and read back in the same order, cast to
 * YearMonthDay.
 */
package com.squareup.invoices.workflow.edit.datepicker.custom

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.time.YearMonthDay
import java.io.Serializable

data class CustomDateState(
  val selectedDate: YearMonthDay
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeSerializable(selectedDate as Serializable)
  }

  companion object CREATOR : Parcelable.Creator<CustomDateState> {
    /**
     * The cast throws ClassCastException if the parcel holds some other Serializable at this
     * position.
     */
    override fun createFromParcel(parcel: Parcel) = CustomDateState(parcel.readSerializable() as YearMonthDay)

    override fun newArray(size: Int): Array<CustomDateState?> = arrayOfNulls(size)
  }
}
