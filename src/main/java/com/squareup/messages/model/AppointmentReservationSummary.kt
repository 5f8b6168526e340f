/*
 * Carries the fields that a reservation utterance needs and flattens them into an Android Parcel
 * and back again. writeToParcel and CREATOR.createFromParcel must visit the fields in the same
 * order, because a Parcel stores no field names. Any change to one of them needs the same change
 * in the other.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.messages.graphql.AppointmentReservation
import com.squareup.protos.messenger.v2.Medium

/**
 * Minimal summary of an [Utterance] needed for reservation utterances.
 */
data class AppointmentReservationSummary(
  override val id: Long,
  override val spokenAtMillis: Long,
  override val transcriptId: Long?,
  override val text: String = "",
  override val medium: Medium? = null,
  val reservationId: String,
  val itemName: String,
  val staffName: String,
  val status: AppointmentReservation.ReservationStatus
) : UtteranceSummary() {

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeLong(id)
    out.writeLong(spokenAtMillis)
    // Each nullable value is preceded by a flag, 0 for null and 1 for present, so a null
    // transcriptId takes one int and a present one takes an int and a long.
    if (transcriptId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(transcriptId)
    }
    out.writeString(text)
    if (medium == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      // Enums travel by name and are restored with valueOf, which throws if the reading side has
      // no constant with that name.
      out.writeString(medium.name)
    }
    out.writeString(reservationId)
    out.writeString(itemName)
    out.writeString(staffName)
    out.writeString(status.name)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<AppointmentReservationSummary> =
      object : Parcelable.Creator<AppointmentReservationSummary> {
        // Reads back in write order, and each flag int decides whether the optional value after it
        // is read. Every readString is asserted non-null, matching the non-null strings that were
        // written.
        override fun createFromParcel(parcel: Parcel) =
          AppointmentReservationSummary(
              id = parcel.readLong(),
              spokenAtMillis = parcel.readLong(),
              transcriptId = if (parcel.readInt() == 0) null else parcel.readLong(),
              text = parcel.readString()!!,
              medium = if (parcel.readInt() == 0) null else Medium.valueOf(parcel.readString()!!),
              reservationId = parcel.readString()!!,
              itemName = parcel.readString()!!,
              staffName = parcel.readString()!!,
              status = AppointmentReservation.ReservationStatus.valueOf(parcel.readString()!!)
          )

        override fun newArray(size: Int) = arrayOfNulls<AppointmentReservationSummary>(size)
      }
  }
}
