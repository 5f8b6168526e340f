/*
 * Saves and restores the picker's filter field through a Parcel, storing nothing but the wrapped
 * FieldState.
 */
package com.squareup.onboardingv2.internal.workflows.picker

import android.os.Parcel
import android.os.Parcelable
import com.squareup.onboardingv2.internal.FieldState

data class PickerState(
  val filterState: FieldState
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Only FieldState's data is written, so reading must use FieldState.CREATOR alone.
    filterState.writeToParcel(parcel, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PickerState> = object : Parcelable.Creator<PickerState> {
      override fun createFromParcel(`in`: Parcel) =
        PickerState(FieldState.CREATOR.createFromParcel(`in`))

      override fun newArray(size: Int): Array<PickerState?> = arrayOfNulls(size)
    }
  }
}
