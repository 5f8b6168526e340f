/*
 * Input for editing a variation's scheduled availability: the variation name and an optional time
 * when its sold-out state expires. It is Parcelable so it can be written to and rebuilt from a
 * Parcel.
 */
package com.squareup.inventory.scheduledavailability

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.ZonedDateTime

data class EditScheduledAvailabilityProps(
  val variationName: String,
  val soldOutExpirationTime: ZonedDateTime? = null
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(variationName)
    // writeSerializable accepts null, so a missing time round-trips as null. Fields must be read
    // back in the same order they are written here.
    parcel.writeSerializable(soldOutExpirationTime)
  }

  companion object CREATOR : Parcelable.Creator<EditScheduledAvailabilityProps> {
    override fun createFromParcel(parcel: Parcel): EditScheduledAvailabilityProps {
      return EditScheduledAvailabilityProps(
        parcel.readString()!!,
        parcel.readSerializable() as ZonedDateTime?
      )
    }

    override fun newArray(size: Int): Array<EditScheduledAvailabilityProps?> {
      return arrayOfNulls(size)
    }
  }
}
