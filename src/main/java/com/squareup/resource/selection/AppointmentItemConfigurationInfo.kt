/*
 * Parcelable description of an appointment whose items are being configured. It comes in two
 * forms: a new appointment, which also carries its recurrence start times, and an existing
 * appointment, which does not. Both forms share the id, occurrence start, cart and optional
 * blocked extra time declared at the end of the sealed class. Each subclass writes its fields to a
 * Parcel in a fixed order, and its CREATOR reads them back in that same order, so the writer and
 * reader must always be changed together.
 */
package com.squareup.resource.selection

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.bills.Cart
import java.io.Serializable
import org.threeten.bp.Duration
import org.threeten.bp.Instant

sealed class AppointmentItemConfigurationInfo : Parcelable {

  data class NewAppointment(
    override val appointmentId: String,
    override val occurrenceStart: Instant,
    override val cart: Cart,
    override val blockedExtraTime: Duration?,
    val recurrenceStartTimes: List<Instant>,
  ) : AppointmentItemConfigurationInfo() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(appointmentId)
      // Instant, Cart and Duration are passed through Java serialization. Each cast throws
      // ClassCastException if the runtime value does not implement Serializable.
      parcel.writeSerializable(occurrenceStart as Serializable)
      parcel.writeSerializable(cart as Serializable)
      // The nullable cast keeps a missing blockedExtraTime as null, and the reader casts it back
      // to Duration? in the same way.
      parcel.writeSerializable(blockedExtraTime as Serializable?)
      // The count is written first so the reader knows how many entries follow. For example, two
      // start times write 2 and then two serialized Instants.
      parcel.writeInt(recurrenceStartTimes.size)
      recurrenceStartTimes.forEach {
        parcel.writeSerializable(it as Serializable)
      }
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<NewAppointment> {
        override fun createFromParcel(parcel: Parcel): NewAppointment {
          // Reads must match the order used in writeToParcel: id, start, cart, extra time, then
          // the count and list.
          val appointmentId = parcel.readString()!!
          val occurrenceStart = parcel.readSerializable() as Instant
          val cart = parcel.readSerializable() as Cart
          val blockedExtraTime = parcel.readSerializable() as Duration?

          val listSize = parcel.readInt()
          // The list is sized from the stored count, so a count of zero gives an empty list.
          val starts = ArrayList<Instant>(listSize)
          for (x in 0 until listSize) {
            starts += parcel.readSerializable() as Instant
          }

          return NewAppointment(
            appointmentId,
            occurrenceStart,
            cart, blockedExtraTime, starts
          )
        }

        override fun newArray(size: Int): Array<NewAppointment?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  data class ExistingAppointment(
    override val appointmentId: String,
    override val occurrenceStart: Instant,
    override val cart: Cart,
    override val blockedExtraTime: Duration?
  ) : AppointmentItemConfigurationInfo() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      parcel.writeString(appointmentId)
      parcel.writeSerializable(occurrenceStart as Serializable)
      parcel.writeSerializable(cart as Serializable)
      parcel.writeSerializable(blockedExtraTime as Serializable?)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<ExistingAppointment> {
        override fun createFromParcel(parcel: Parcel): ExistingAppointment {
          return ExistingAppointment(
            parcel.readString()!!,
            parcel.readSerializable() as Instant,
            parcel.readSerializable() as Cart,
            parcel.readSerializable() as Duration?
          )
        }

        override fun newArray(size: Int): Array<ExistingAppointment?> {
          return arrayOfNulls(size)
        }
      }
    }
  }

  /**
   * These fields are common to both forms, so callers can read them without checking which
   * subclass they hold.
   */
  abstract val appointmentId: String
  abstract val occurrenceStart: Instant
  abstract val cart: Cart
  abstract val blockedExtraTime: Duration?
}
