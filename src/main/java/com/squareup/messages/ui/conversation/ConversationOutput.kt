package com.squareup.messages.ui.conversation

import com.squareup.messages.model.ConversationSummary

/** What a conversation tells its parent. */
sealed class ConversationOutput {
  /** The conversation the props named was loaded as [conversation]. */
  data class SelectConversation(val conversation: ConversationSummary) : ConversationOutput()

  /** [conversation] was marked as unread, for the parent to mark it so and close it. */
  data class MarkedAsUnread(val conversation: ConversationSummary) : ConversationOutput()

  /** The up button was tapped. */
  object UpButtonTapped : ConversationOutput()

  /** A card asked to show the transaction [transactionId]. */
  data class ViewTransaction(val transactionId: String) : ConversationOutput()
}
