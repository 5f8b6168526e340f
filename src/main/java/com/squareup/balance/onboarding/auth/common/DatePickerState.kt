/*
 * Holds whether the date picker dialog is open, and writes that one flag into a Parcel as an int
 * so the workflow state can be saved in a snapshot and restored.
 */
package com.squareup.balance.onboarding.auth.common

import android.os.Parcel
import android.os.Parcelable

/** @param showDatePickerDialog If true, then [datePickerDialogScreen] should be rendered. */
internal data class DatePickerState(val showDatePickerDialog: Boolean) : Parcelable {
  /**
   * Reads the flag back the way writeToParcel wrote it, so any nonzero int gives true.
   */
  constructor(parcel: Parcel) : this(parcel.readInt() != 0)

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(if (showDatePickerDialog) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<DatePickerState> {
    override fun createFromParcel(parcel: Parcel): DatePickerState {
      return DatePickerState(parcel)
    }

    override fun newArray(size: Int): Array<DatePickerState?> {
      return arrayOfNulls(size)
    }
  }
}
