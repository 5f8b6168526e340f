package com.squareup.messages.ui.conversation.list.state

import android.os.Parcel
import android.os.Parcelable
import com.squareup.messages.model.ConversationClientCursor

/**
 * Model to represent the pagination state contained within the [ConversationListState.DisplayingConversations]
 *
 * This state takes two branches:
 *
 * 1. Pagination is disabled. This only occurs when we're retrieving the conversation list from cache or we've reached the
 *      end of conversations. The NotPaginating, Paginating and PaginationError states aren't applicable in this case.
 *
 * 2. Pagination is enabled. This means that we're retrieving conversations from the server. The NotPaginating, Paginating and
 *      PaginationError states apply.
 */

sealed class ConversationListPaginationState : Parcelable {
  /**
   * Stays null only for PaginationDisabled; every paginating state overrides it with a non-null
   * cursor.
   */
  open val cursor: ConversationClientCursor? = null

  // Pagination is disabled
  object PaginationDisabled : ConversationListPaginationState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Placeholder value; createFromParcel reads it back so the parcel position stays aligned
      // with what was written.
      out.writeInt(1)
    }

    @JvmField
    final val CREATOR = object : Parcelable.Creator<PaginationDisabled> {
      // Returns the singleton rather than a new instance, after consuming the placeholder int.
      override fun createFromParcel(parcel: Parcel) = PaginationDisabled.also { parcel.readInt() }

      override fun newArray(size: Int) = arrayOfNulls<PaginationDisabled?>(size)
    }
  }

  // Pagination state

  /** Indicates that we're not currently loading the next page */
  data class NotPaginating(override val cursor: ConversationClientCursor) : ConversationListPaginationState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // writeParcelable records the cursor's class name, so the matching reader is chosen when
      // unparceling.
      out.writeParcelable(cursor, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<NotPaginating> {
        override fun createFromParcel(parcel: Parcel) =
          NotPaginating(
            cursor = parcel.readParcelable(NotPaginating::class.java.classLoader)
          )

        override fun newArray(size: Int) = arrayOfNulls<NotPaginating?>(size)
      }
    }
  }

  /** Indicates that we're currently loading the next page */
  data class Paginating(override val cursor: ConversationClientCursor) : ConversationListPaginationState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(cursor, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<Paginating> {
        override fun createFromParcel(parcel: Parcel) = Paginating(
            cursor = parcel.readParcelable(Paginating::class.java.classLoader)
          )

        override fun newArray(size: Int) = arrayOfNulls<Paginating?>(size)
      }
    }
  }

  /** Holds the cursor from the previous request and signals that the previous pagination request has failed */
  data class PaginationError(override val cursor: ConversationClientCursor) : ConversationListPaginationState() {
    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeParcelable(cursor, flags)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<PaginationError> {
        override fun createFromParcel(parcel: Parcel) = PaginationError(
            cursor = parcel.readParcelable(PaginationError::class.java.classLoader)
          )

        override fun newArray(size: Int) = arrayOfNulls<PaginationError?>(size)
      }
    }
  }
}
