/*
 * Holds client-side paging state for utterances together with the server's Cursor. It parcels
 * these field by field in an order that createFromParcel reads back exactly.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.messenger.v2.Cursor
import java.util.LinkedHashSet

data class UtteranceClientCursor(
  val customerToken: String?,
  val transcriptIds: Set<Long>,
  val pageSize: Int,
  val lastPageStartMillis: Long,
  val serverCursor: Cursor
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeString(customerToken)

    // Writes the count and then each id in the set's iteration order, so {5, 9} writes 2, 5, 9.
    dest.writeInt(transcriptIds.size)
    for (transcriptId in transcriptIds) {
      dest.writeLong(transcriptId)
    }

    dest.writeInt(pageSize)
    dest.writeLong(lastPageStartMillis)

    dest.writeParcelable(serverCursor, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<UtteranceClientCursor> {
      override fun createFromParcel(source: Parcel): UtteranceClientCursor {
        val customerToken: String? = source.readString()

        val transcriptIdsSize: Int = source.readInt()
        // The LinkedHashSet keeps ids in the order they were read, and the count presizes it.
        val transcriptIds: MutableSet<Long> = LinkedHashSet(transcriptIdsSize)
        repeat(transcriptIdsSize) {
          transcriptIds.add(source.readLong())
        }

        val pageSize: Int = source.readInt()
        val lastPageStartMillis: Long = source.readLong()

        // This class's loader resolves the Cursor type. A null cursor read here fails at !!.
        val serverCursor: Cursor =
          source.readParcelable(UtteranceClientCursor::class.java.classLoader)!!

        return UtteranceClientCursor(
          customerToken,
          transcriptIds,
          pageSize,
          lastPageStartMillis,
          serverCursor
        )
      }

      override fun newArray(size: Int): Array<UtteranceClientCursor?> = arrayOfNulls(size)
    }
  }
}
