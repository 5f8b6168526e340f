/*
 * Null-returning shortcuts into ShowingUtterances state: the transcript ID comes from the first
 * utterance, and customer fields exist only for Ordinary conversations.
 */
@file:JvmName("ConversationStateKt")

package com.squareup.messages.ui.conversation.state

import com.squareup.messages.model.ConversationType.Ordinary
import com.squareup.messages.model.UtteranceSummary

val ConversationState.ShowingUtterances.currentTranscriptId: Long?
  get() = utterances.currentTranscriptId

/**
 * Uses the set's iteration order, so an empty set gives null.
 */
val Set<UtteranceSummary>.currentTranscriptId: Long?
  get() = firstOrNull()?.transcriptId

val ConversationState.ShowingUtterances.customerToken: String?
  get() = (conversation.type as? Ordinary)?.customer?.token

val ConversationState.ShowingUtterances.customerPhoneNumber: String?
  get() = (conversation.type as? Ordinary)?.customer?.phoneNumber
