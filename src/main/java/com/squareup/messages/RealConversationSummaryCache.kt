/*
 * Keeps conversation summaries in an in-memory map, keyed by a cache key built from each summary's
 * customer token and transcript IDs, and can broadcast each stored summary to collectors of
 * updates(). put checks and stores one summary, and putAll loops over put, then logs the entry
 * count once if the tracking feature is on. Iteration returns entries in
 * ConversationSummaryComparator order, not insertion order. clear empties only the map and leaves
 * the update stream open.
 */
package com.squareup.messages

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.cdp.CdpClient
import com.squareup.cdp.messages.CdpEntity
import com.squareup.cdp.messages.CdpMessage
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.messages.cdp.MessagesCdpClient
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.ConversationSummaryComparator
import com.squareup.settings.server.Features
import com.squareup.user.MerchantToken
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealConversationSummaryCache @Inject constructor(
  private val features: Features,
  @MessagesCdpClient private val cdpClient: CdpClient,
  @MerchantToken private val merchantToken: String
) : ConversationSummaryCache {

  private val memoryCache = LinkedHashMap<ConversationCacheKey, ConversationSummary>(DEFAULT_CAPACITY)
  /**
   * There is no replay and one slot of extra buffer, so tryEmit returns false and drops the
   * summary when that slot is still full for a slow collector; with no collectors the value is
   * discarded.
   */
  private val conversationUpdates = MutableSharedFlow<ConversationSummary>(extraBufferCapacity = 1)

  override fun put(
    conversation: ConversationSummary,
    notify: Boolean
  ) {
    require(conversation.id.isNotEmpty()) {
      "Only conversations with an ID can be put into the ${javaClass.simpleName}."
    }
    // When no key can be derived, the summary is not stored, yet it is still emitted below if
    // notify is true.
    conversation.toCacheKey()?.let { memoryCache.put(it, conversation) }
    if (notify) {
      conversationUpdates.tryEmit(conversation)
    }
  }

  override fun putAll(
    conversations: List<ConversationSummary>,
    notify: Boolean
  ) {
    conversations.forEach {
      put(it, notify = notify)
    }
    // Logged once per batch, after every put, so the count includes the whole batch.
    trackCacheSize()
  }

  override fun updates(): Flow<ConversationSummary> = conversationUpdates.asSharedFlow()

  override fun get(key: ConversationCacheKey): ConversationSummary? {
    return memoryCache[key]
  }

  override fun clear() {
    memoryCache.clear()
  }

  override fun iterator(): Iterator<ConversationSummary> {
    // Sorts a copy of the values, so callers iterate a snapshot that later cache changes do not
    // affect.
    return memoryCache.values.sortedWith(ConversationSummaryComparator)
        .iterator()
  }

  private fun ConversationSummary.toCacheKey(): ConversationCacheKey? {
    return ConversationCacheKey[type.customer?.token, transcriptIds]
  }

  private fun trackCacheSize() {
    if (!features.isEnabled(Features.Feature.ENABLE_CONVERSATION_CACHE_SIZE_TRACKING)) {
      return
    }

    cdpClient.log(
        eventToLog = CdpMessage.Track(
            entity = CdpEntity.ofType("merchant", merchantToken),
            eventName = "Conversation Memory Cache Size",
            properties = mapOf(
                "entryCount" to memoryCache.size
            )
        )
    )
  }

  private companion object {
    const val DEFAULT_CAPACITY = 20
  }
}
