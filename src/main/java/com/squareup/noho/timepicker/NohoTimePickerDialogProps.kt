/*
 * Holds the inputs for the time picker dialog and lets them be written to and rebuilt from an
 * Android Parcel. writeToParcel writes the three times as Serializable values, the flag as an int
 * and the title as a Parcelable, and CREATOR reads them back in that same order, so both sides
 * must change together.
 */
package com.squareup.noho.timepicker

import android.os.Parcel
import android.os.Parcelable
import com.squareup.noho.workflow.R
import com.squareup.ui.model.resources.ResourceString
import org.threeten.bp.LocalTime

data class NohoTimePickerDialogProps(
  val startTime: LocalTime,
  val minTime: LocalTime = DEFAULT_MIN_TIME,
  val maxTime: LocalTime = DEFAULT_MAX_TIME,
  val allowClear: Boolean = false,
  val title: ResourceString? = ResourceString(R.string.time_picker_default_title)
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // createFromParcel reads in exactly this order, so reordering either side would mix up the
    // three times.
    parcel.writeSerializable(startTime)
    parcel.writeSerializable(minTime)
    parcel.writeSerializable(
      maxTime
    )
    // True is written as 1, and any nonzero int reads back as true.
    parcel.writeInt(if (allowClear) 1 else 0)
    parcel.writeParcelable(
      title, flags
    )
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NohoTimePickerDialogProps> = object : Parcelable.Creator<NohoTimePickerDialogProps> {
      override fun createFromParcel(parcel: Parcel): NohoTimePickerDialogProps {
        return NohoTimePickerDialogProps(
            startTime = parcel.readSerializable() as LocalTime,
            minTime = parcel.readSerializable() as LocalTime,
            maxTime = parcel.readSerializable() as LocalTime,
            allowClear = parcel.readInt() != 0,
            title = parcel.readParcelable(NohoTimePickerDialogProps::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<NohoTimePickerDialogProps?> {
        return arrayOfNulls(size)
      }
    }
    /**
     * By default the range covers the whole day, from midnight to 23:59.
     */
    private val DEFAULT_MIN_TIME = LocalTime.MIN
    private val DEFAULT_MAX_TIME = LocalTime.of(23, 59)
  }
}
