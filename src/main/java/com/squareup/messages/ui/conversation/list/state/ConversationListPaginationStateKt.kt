/*
 * Maps a conversation list result to the list's pagination state, carrying forward the cursor for
 * the next page.
 */
@file:JvmName("ConversationListPaginationStateKt")

package com.squareup.messages.ui.conversation.list.state

import com.squareup.messages.ConversationListResult
import com.squareup.messages.model.ConversationClientCursor

fun ConversationListResult.toPaginationState(previousCursor: ConversationClientCursor? = null): ConversationListPaginationState {
  return when (this) {
    ConversationListResult.ConversationListError -> {
      // An error result needs previousCursor; calling this on an error with the default null
      // throws a NullPointerException.
      ConversationListPaginationState.PaginationError(cursor = previousCursor!!)
    }
    is ConversationListResult.ConversationListFetchSuccess -> when (val cursor = this.cursor) {
      // A successful fetch with no cursor leaves nothing to request next, so pagination is
      // disabled.
      null -> ConversationListPaginationState.PaginationDisabled
      else -> ConversationListPaginationState.NotPaginating(cursor = cursor)
    }
    is ConversationListResult.ConversationListFromCache -> ConversationListPaginationState.PaginationDisabled
  }
}
