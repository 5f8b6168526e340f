/*
 * Models the outcomes of a timecards flow as a parcelable sealed hierarchy: the two objects rely
 * on generated Parcelable code, while Success reads and writes its parcel by hand through
 * EmployeeTimecardsData.
 */
package com.squareup.ui.timecards.workflow

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TimecardsOutput: Parcelable {
  @Parcelize
  object NoOutput : TimecardsOutput()

  @Parcelize
  object Error : TimecardsOutput()

  data class Success(
    val employeeTimecardsData: EmployeeTimecardsData
  ) : TimecardsOutput() {
    companion object {
      @JvmField @Suppress("unused")
      val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
        override fun createFromParcel(parcel: Parcel): Success {
          return Success(EmployeeTimecardsData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<Success?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // Success adds nothing of its own, so the parcel layout is exactly EmployeeTimecardsData's,
      // which createFromParcel depends on when reading it back.
      employeeTimecardsData.writeToParcel(parcel, flags)
    }
  }
}
