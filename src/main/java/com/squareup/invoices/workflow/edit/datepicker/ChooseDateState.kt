/*
 * Two parcelable states for choosing a date: picking among dates while holding a selected and a
 * custom date, or picking a custom date with only a selected date kept. Each state writes its
 * nullable fields with writeSerializable, and its CREATOR reads them back in the same order.
 */
package com.squareup.invoices.workflow.edit.datepicker

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.common.time.YearMonthDay
import java.io.Serializable

sealed class ChooseDateState : Parcelable {

  data class SelectingDate(
    val selectedDate: YearMonthDay?,
    val customDate: YearMonthDay?
  ) : ChooseDateState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Order matters: createFromParcel reads selectedDate first and customDate second, so
      // swapping either side would swap the two dates.
      parcel.writeSerializable(selectedDate as Serializable?)
      parcel.writeSerializable(customDate as Serializable?)
    }

    companion object {
      /**
       * Android finds this field by name when unparcelling, so it must stay a static JvmField
       * named CREATOR.
       */
      @JvmField val CREATOR: Parcelable.Creator<SelectingDate> =
        object : Parcelable.Creator<SelectingDate> {
          override fun createFromParcel(parcel: Parcel): SelectingDate {
            return SelectingDate(
                parcel.readSerializable() as com.squareup.protos.common.time.YearMonthDay?,
                parcel.readSerializable() as com.squareup.protos.common.time.YearMonthDay?
            )
          }

          override fun newArray(size: Int): Array<SelectingDate?> {
            return arrayOfNulls(size)
          }
        }
    }
  }

  data class SelectingCustomDate(
    val selectedDate: YearMonthDay?
  ) : ChooseDateState() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // A null date is written as is, so a missing selection survives the round trip.
      parcel.writeSerializable(selectedDate as Serializable?)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<SelectingCustomDate> =
        object : Parcelable.Creator<SelectingCustomDate> {
          override fun createFromParcel(parcel: Parcel): SelectingCustomDate {
            return SelectingCustomDate(
                parcel.readSerializable() as com.squareup.protos.common.time.YearMonthDay?
            )
          }

          override fun newArray(size: Int): Array<SelectingCustomDate?> {
            return arrayOfNulls(size)
          }
        }
    }
  }
}
