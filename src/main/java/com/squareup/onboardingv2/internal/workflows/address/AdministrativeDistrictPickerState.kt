/*
 * Wraps the picker's filter FieldState in a Parcelable so the workflow can snapshot and restore
 * it. The parcel holds only that FieldState, written by writeToParcel and read back by the Parcel
 * constructor.
 */
package com.squareup.onboardingv2.internal.workflows.address

import android.os.Parcel
import android.os.Parcelable
import com.squareup.onboardingv2.internal.FieldState

/**
 * State for the administrative district picker. Contains filter text for the picker.
 */
internal data class AdministrativeDistrictPickerState(
  val filterState: FieldState
) : Parcelable {

  constructor(parcel: Parcel) : this(
    FieldState.CREATOR.createFromParcel(parcel)
  )

  /**
   * This must write exactly what the Parcel constructor reads, or restored state would be read
   * from misaligned bytes.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) = filterState.writeToParcel(parcel, flags)

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<AdministrativeDistrictPickerState> {
    override fun createFromParcel(parcel: Parcel): AdministrativeDistrictPickerState {
      return AdministrativeDistrictPickerState(parcel)
    }

    override fun newArray(size: Int): Array<AdministrativeDistrictPickerState?> {
      return arrayOfNulls(size)
    }
  }
}
