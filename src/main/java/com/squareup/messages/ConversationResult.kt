package com.squareup.messages

import com.squareup.messages.model.ConversationSummary

/** The outcome of fetching one conversation. */
sealed class ConversationResult {
  data class ConversationSuccess(val conversation: ConversationSummary) : ConversationResult()

  object ConversationError : ConversationResult()
}
