/*
 * Bundles a page size, a conversations bucket and a server cursor, and passes them through a
 * Parcel. The bucket travels by enum name and the cursor as a nested Parcelable.
 */
package com.squareup.messages.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.protos.messenger.v2.Cursor
import com.squareup.protos.messenger.v2.GetConversationsRequest

/**
 * Combination of relevant metadata needed to send the next getConversations request.
 */
data class ConversationClientCursor(
  val pageSize: Int,
  val bucket: GetConversationsRequest.Bucket,
  val serverCursor: Cursor
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    out.writeInt(pageSize)
    out.writeString(bucket.name)
    // The server cursor is nested as its own Parcelable, so its class is recorded and its own
    // writer is used.
    out.writeParcelable(serverCursor, flags)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ConversationClientCursor> =
      object : Parcelable.Creator<ConversationClientCursor> {
        // readParcelable uses this class's loader to find the Cursor class, and the !! throws if a
        // null cursor was read.
        override fun createFromParcel(parcel: Parcel) =
          ConversationClientCursor(
            pageSize = parcel.readInt(),
            bucket = GetConversationsRequest.Bucket.valueOf(parcel.readString()!!),
            serverCursor = parcel.readParcelable(ConversationClientCursor::class.java.classLoader)!!
          )

        override fun newArray(size: Int) = arrayOfNulls<ConversationClientCursor>(size)
      }
  }
}
