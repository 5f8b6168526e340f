/*
 * Wraps an open ticket's id pair and vector clock as a parcelable SendToKDSInfo; both fields pass
 * through Java serialization and are read back in the order written.
 */
package com.squareup.kdsservice

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.client.IdPair
import com.squareup.protos.client.tickets.VectorClock
import java.io.Serializable

/**
 * Information about an open ticket to be sent to a KDS.
 */
data class OpenTicketInfo(
  val idPair: IdPair,
  val vectorClock: VectorClock
): SendToKDSInfo() {

  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeSerializable(idPair as Serializable)
    out.writeSerializable(vectorClock as Serializable)
  }

  companion object {
    @JvmField @Suppress("UNUSED")
    val CREATOR = object : Parcelable.Creator<OpenTicketInfo> {

      // Reads must match writeToParcel order, idPair first and then vectorClock; swapping either
      // side makes these casts throw.
      override fun createFromParcel(parcel: Parcel): OpenTicketInfo =
        OpenTicketInfo(parcel.readSerializable() as IdPair, parcel.readSerializable() as VectorClock)

      override fun newArray(size: Int) = arrayOfNulls<OpenTicketInfo?>(size)
    }
  }
}
