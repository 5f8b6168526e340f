/*
 * Declares an iterable store of conversation summaries that can be written singly or in bulk, read
 * by key, cleared and watched as a flow; single puts default to notify and bulk puts do not.
 */
package com.squareup.messages

import com.squareup.messages.model.ConversationSummary

import kotlinx.coroutines.flow.Flow

interface ConversationSummaryCache : Iterable<ConversationSummary> {
  fun put(
    conversation: ConversationSummary,
    notify: Boolean = true
  )

  fun putAll(
    conversations: List<ConversationSummary>,
    notify: Boolean = false
  )

  operator fun get(key: ConversationCacheKey): ConversationSummary?
  fun clear()
  fun updates(): Flow<ConversationSummary>
}
