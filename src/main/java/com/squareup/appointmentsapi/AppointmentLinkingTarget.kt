/*
 * Models the appointments views that other screens can link to, as parcelable variants. Each data
 * variant writes its fields in a fixed order, and its CREATOR reads them back in that same order,
 * so both sides must change together. NoLink has no fields, so it round-trips a placeholder int.
 */
package com.squareup.appointmentsapi

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.Instant

/**
 * Represents target appointments app views for "linking" from other views.
 */
sealed class AppointmentLinkingTarget : Parcelable {

  data class ViewAppointmentTarget(
    val id: String,
    val startTime: Instant
  ) : AppointmentLinkingTarget() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      i: Int
    ) {
      parcel.writeString(id)
      // Instant goes through Java serialization here, and createFromParcel casts it back to
      // Instant, so it must stay second, after the id.
      parcel.writeSerializable(startTime)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ViewAppointmentTarget> =
        object : Parcelable.Creator<ViewAppointmentTarget> {
          override fun createFromParcel(source: Parcel) = ViewAppointmentTarget(
              source.readString(),
              source.readSerializable() as Instant
          )

          override fun newArray(size: Int) = arrayOfNulls<ViewAppointmentTarget>(size)
        }
    }
  }

  data class CreateAppointmentForCustomerTarget(
    val customerId: String,
    val customerDisplayName: String
  ) : AppointmentLinkingTarget() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      i: Int
    ) {
      parcel.writeString(this.customerId)
      parcel.writeString(this.customerDisplayName)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<CreateAppointmentForCustomerTarget> =
        object : Parcelable.Creator<CreateAppointmentForCustomerTarget> {
          // Reads customerId and then customerDisplayName, matching writeToParcel; swapping either
          // order would silently swap the two strings.
          override fun createFromParcel(source: Parcel) = CreateAppointmentForCustomerTarget(
              source.readString(),
              source.readString()
          )

          override fun newArray(size: Int) = arrayOfNulls<CreateAppointmentForCustomerTarget>(size)
        }
    }
  }

  object NoLink : AppointmentLinkingTarget() {
    override fun describeContents() = 0

    override fun writeToParcel(
      parcel: Parcel,
      i: Int
    ) =
      parcel.writeInt(1)

    @JvmField val CREATOR: Parcelable.Creator<NoLink> = object : Parcelable.Creator<NoLink> {
      override fun createFromParcel(source: Parcel): NoLink {
        // Sadly we have to read some value out of the parcel in order to deserialize it
        source.readInt()
        // Returns the singleton rather than a new instance, so identity checks against NoLink
        // still hold after unparceling.
        return NoLink
      }

      override fun newArray(size: Int) = arrayOfNulls<NoLink?>(size)
    }
  }
}
