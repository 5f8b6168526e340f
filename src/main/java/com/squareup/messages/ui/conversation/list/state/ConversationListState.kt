package com.squareup.messages.ui.conversation.list.state

import android.os.Parcel
import android.os.Parcelable
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.ui.common.views.ListScrollPosition

/**
 * Model to represent the state of the conversation list. This state shows both conversations coming from cache
 * and network.
 */
sealed class ConversationListState : Parcelable {


  /** UI state used while we decide whether to load initial conversations from cache or not */
  object LoadingInitialConversations : ConversationListState() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // Placeholder int; createFromParcel reads it so reads and writes stay balanced.
      out.writeInt(1)
    }

    @JvmField
    final val CREATOR = object : Parcelable.Creator<LoadingInitialConversations> {
      override fun createFromParcel(parcel: Parcel) = LoadingInitialConversations.also { parcel.readInt() }
      override fun newArray(size: Int) = arrayOfNulls<LoadingInitialConversations?>(size)
    }
  }

  /**
   * UI state used once the list has initial data present. Once we have these conversations, we don't display
   * a loading spinner, regardless of whether we're fetching from the server or not or if we've manually
   * kicked off a reload conversations
   */
  data class DisplayingConversations(
    val conversations: Set<ConversationSummary>,
    val isReloadingConversations: Boolean = false,
    val paginationState: ConversationListPaginationState = ConversationListPaginationState.PaginationDisabled,
    val scrollPosition: ListScrollPosition = ListScrollPosition(),
  ) : ConversationListState() {

    override fun describeContents() = 0

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      // The count goes first so the reader knows how many summaries follow; writes here must match
      // the read order in CREATOR.
      out.writeInt(conversations.size)
      conversations.forEach { out.writeParcelable(it, flags) }
      // Boolean stored as 1 or 0 and read back as non-zero.
      out.writeInt(if (isReloadingConversations) 1 else 0)
      // Written with its class name, so the right ConversationListPaginationState subclass is
      // rebuilt on read.
      out.writeParcelable(paginationState, flags)
      out.writeParcelable(scrollPosition, flags)
    }

    companion object {
      @JvmField
      final val CREATOR = object : Parcelable.Creator<DisplayingConversations> {
        override fun createFromParcel(parcel: Parcel): DisplayingConversations {
          // A count of 0 gives the empty range 1..0, so nothing is read; a count of 3 reads three
          // summaries.
          val conversations = (1..parcel.readInt()).map {
            parcel.readParcelable<ConversationSummary>(DisplayingConversations::class.java.classLoader)
          }.toSet()

          // Named arguments are evaluated in the order written, so this matches writeToParcel:
          // flag, pagination state, then scroll position.
          return DisplayingConversations(
            conversations = conversations,
            isReloadingConversations = parcel.readInt() != 0,
            paginationState = parcel.readParcelable(DisplayingConversations::class.java.classLoader),
            scrollPosition = parcel.readParcelable(DisplayingConversations::class.java.classLoader)
          )
        }

        override fun newArray(size: Int) = arrayOfNulls<DisplayingConversations?>(size)
      }
    }
  }

  /**
   * UI state used to show the error box to the user. This is possible through:
   *  - A failed initial conversation fetch
   *  - A failed pull to refresh conversation fetch
   */
  object DisplayingError : ConversationListState() {
    override fun describeContents() = 0
    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeInt(1)
    }

    @JvmField
    final val CREATOR = object : Parcelable.Creator<DisplayingError> {
      override fun createFromParcel(parcel: Parcel) = DisplayingError.also { parcel.readInt() }
      override fun newArray(size: Int) = arrayOfNulls<DisplayingError?>(size)
    }
  }
}
