package com.squareup.messages

import com.squareup.messages.model.ConversationClientCursor
import com.squareup.messages.model.ConversationSummary

/**
 * The outcome of fetching a page of conversations: a page from the server (with the cursor of the
 * next page, none at the end of the list), the conversations the cache holds, or an error.
 */
sealed class ConversationListResult {
  sealed class ConversationListSuccess : ConversationListResult() {
    abstract val conversations: List<ConversationSummary>
  }

  data class ConversationListFetchSuccess(
    override val conversations: List<ConversationSummary>,
    val cursor: ConversationClientCursor?
  ) : ConversationListSuccess()

  data class ConversationListFromCache(
    override val conversations: List<ConversationSummary>
  ) : ConversationListSuccess()

  object ConversationListError : ConversationListResult()
}
