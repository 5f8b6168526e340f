package com.squareup.messages

/**
 * Names a conversation in the [ConversationSummaryCache]: by its customer when the customer is
 * known, else by its transcripts.
 */
sealed class ConversationCacheKey {
  data class ByCustomerToken(val customerToken: String) : ConversationCacheKey()

  data class ByTranscriptIds(val transcriptIds: Set<Long>) : ConversationCacheKey()

  companion object {
    /** The key of a conversation; null when it has neither a customer nor transcripts. */
    operator fun get(customerToken: String?, transcriptIds: Set<Long>): ConversationCacheKey? = when {
      customerToken != null -> ByCustomerToken(customerToken)
      transcriptIds.isNotEmpty() -> ByTranscriptIds(transcriptIds)
      else -> null
    }
  }
}
