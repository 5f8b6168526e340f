@file:JvmName("ConversationSummaryKt")

package com.squareup.messages.model

/**
 * Returns true if this and [other] refer to the same conversation: same id, same customer token
 * or same transcript ids.
 */
fun ConversationSummary.isSameIdentityAs(other: ConversationSummary?): Boolean {
  // A null other never matches, because id and transcriptIds are non-null. Two empty transcript
  // sets count as a match.
  return id == other?.id ||
    hasSameCustomerAs(other) ||
    transcriptIds == other?.transcriptIds
}

private fun ConversationSummary.hasSameCustomerAs(other: ConversationSummary?): Boolean {
  val token = type.customer?.token
  return (token != null) && (token == other?.type?.customer?.token)
}

/**
 * These conversations in [ConversationSummaryComparator]'s order, as a set that keeps that order.
 */
fun Iterable<ConversationSummary>.sortedConversations(): Set<ConversationSummary> =
  sortedWith(ConversationSummaryComparator).toSet()
