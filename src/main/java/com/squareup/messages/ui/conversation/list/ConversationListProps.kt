/*
 * Input to the conversation list: which request bucket to show, plus the selection whose changes
 * can prune the displayed list.
 */
package com.squareup.messages.ui.conversation.list

import com.squareup.messages.model.ConversationSummary
import com.squareup.protos.messenger.v2.GetConversationsRequest

data class ConversationListProps(
  val bucket: GetConversationsRequest.Bucket,
  // The currently selected conversation, if any.
  val selectedConversation: ConversationSummary? = null
)
