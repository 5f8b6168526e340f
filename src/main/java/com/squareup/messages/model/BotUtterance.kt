/*
 * Holds an utterance spoken by a bot and writes it to a Parcel as id, text, time, medium name and
 * an optional transcript id. It reads them back in that same order.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.messenger.v2.Medium

/**
 * Minimal summary of an [Utterance] needed for bot utterances.
 */
data class BotUtterance(
  override val id: Long,
  override val text: String,
  override val spokenAtMillis: Long,
  override val medium: Medium,
  override val transcriptId: Long?
) : UtteranceSummary() {

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeLong(id)
    out.writeString(text)
    out.writeLong(spokenAtMillis)
    // Medium is non-null here, so it is written by name with no presence flag, unlike
    // transcriptId.
    out.writeString(medium.name)
    if (transcriptId == null) {
      out.writeInt(0)
    } else {
      out.writeInt(1)
      out.writeLong(transcriptId)
    }
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<BotUtterance> =
      object : Parcelable.Creator<BotUtterance> {
        // Reads the fields in write order. Medium.valueOf throws if the stored name has no
        // matching constant, and the flag int decides whether a transcript id long follows.
        override fun createFromParcel(parcel: Parcel): BotUtterance {
          return BotUtterance(
              id = parcel.readLong(),
              text = parcel.readString()!!,
              spokenAtMillis = parcel.readLong(),
              medium = Medium.valueOf(parcel.readString()!!),
              transcriptId = if (parcel.readInt() == 0) null else parcel.readLong()
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<BotUtterance>(size)
      }
  }
}
