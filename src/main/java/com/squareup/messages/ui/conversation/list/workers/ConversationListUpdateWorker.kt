/*
 * Emits conversation summaries for the conversation list by merging two sources: summaries fetched
 * in response to messages notifications, and updates from the conversation summary cache. Each
 * push notification is first dismissed if the app is in the foreground or shown otherwise. Every
 * notification, push or not, then fetches its conversation by transcript id. Failed fetches emit
 * nothing, so only successful summaries reach the workflow.
 */
package com.squareup.messages.ui.conversation.list.workers

import com.squareup.messages.ConversationResult
import com.squareup.messages.ConversationSummaryCache
import com.squareup.messages.MessagesDataStore
import com.squareup.messages.MessagesNotifier
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.MessagesNotification
import com.squareup.util.ForegroundActivityProvider
import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

internal class ConversationListUpdateWorker(
  private val activityProvider: ForegroundActivityProvider,
  private val conversationSummaryCache: ConversationSummaryCache,
  private val messagesDataStore: MessagesDataStore,
  private val messagesNotifier: MessagesNotifier,
) : Worker<ConversationSummary> {

  /**
   * Both flows are collected at once and their items are interleaved as they arrive, with no
   * ordering between the two sources.
   */
  override fun run(): Flow<ConversationSummary> =
    merge(
      conversationsFromNotification(),
      conversationSummaryCache.updates()
    )

  /**
   * Transforms MessagesNotifications to ConversationSummary by:
   *
   * 1. Suppressing push notifications while the app is in the foreground.
   * 2. Fetching the conversation identified in the notification from the MessagesDataStore.
   */
  private fun conversationsFromNotification(): Flow<ConversationSummary> {
    // The push handling in onEach finishes before that notification's fetch starts.
    return messagesNotifier.notifications()
      .onEach { notification ->
        if (notification is MessagesNotification.Push) {
          if (activityProvider.isInForeground()) {
            messagesNotifier.dismissPushNotification(notification.pushNotificationId)
          } else {
            messagesNotifier.showPushNotification(notification.pushNotificationId)
          }
        }
      }.mapNotNull { it.fetchConversation() }
  }

  private suspend fun MessagesNotification.fetchConversation(): ConversationSummary? {
    // Read from the server, not the cache, so the list shows what the notification announced.
    val result = messagesDataStore.fetchConversation(
      transcriptId = transcriptId,
      shouldReadFromCache = false
    )

    // An error maps to null, which mapNotNull drops, so a failed fetch neither emits nor stops the
    // stream.
    return when (result) {
      is ConversationResult.ConversationSuccess -> result.conversation
      ConversationResult.ConversationError -> null
    }
  }
}
