package com.squareup.ui.orderhub.order.adjusttime

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

/** The custom date and time picker's state maps to which screen it shows: either the date or time pickers. */
sealed class CustomDateTimePickerState : Parcelable {
  object SelectCustomDateState : CustomDateTimePickerState() {
    @JvmField val CREATOR: Parcelable.Creator<SelectCustomDateState> =
      object : Parcelable.Creator<SelectCustomDateState> {
        override fun createFromParcel(parcel: Parcel): SelectCustomDateState {
          // Consumes the int writeToParcel wrote so the parcel stays aligned; the value is ignored
          // and the singleton returned.
          parcel.readInt()
          return SelectCustomDateState
        }
        override fun newArray(size: Int): Array<SelectCustomDateState?> = arrayOfNulls(size)
      }
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
      // Write an arbitrary value; createFromParcel reads it back.
      out.writeInt(1)
    }
  }
  data class SelectCustomTimeState(val selectedDate: LocalDate) : CustomDateTimePickerState() {
    companion object {
      @JvmField val CREATOR: Parcelable.Creator<SelectCustomTimeState> =
        object : Parcelable.Creator<SelectCustomTimeState> {
          override fun createFromParcel(parcel: Parcel): SelectCustomTimeState {
            // Using readSerializable to reconstitute the LocalDate.
            return SelectCustomTimeState(
              parcel.readSerializable() as LocalDate
            )
          }
          override fun newArray(size: Int): Array<SelectCustomTimeState?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
      // The date travels as a Serializable, so createFromParcel must read it back with
      // readSerializable.
      out.writeSerializable(selectedDate)
    }
  }
}
