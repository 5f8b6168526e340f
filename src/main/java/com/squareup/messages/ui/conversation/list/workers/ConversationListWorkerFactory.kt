/*
 * Runs Workflow workers that load conversation pages from the data store and watch for list
 * summary updates, sending each result to a handler on the action factory. The first-page and
 * reload workers share one result handler, while pagination fetches from a cursor. Each method is
 * meant to be called during render, and a stable key keeps a worker running across renders instead
 * of starting a new one.
 */
package com.squareup.messages.ui.conversation.list.workers

import com.squareup.messages.ConversationSummaryCache
import com.squareup.messages.MessagesDataStore
import com.squareup.messages.MessagesNotifier
import com.squareup.messages.ui.conversation.list.ConversationListOutput
import com.squareup.messages.ui.conversation.list.ConversationListProps
import com.squareup.messages.ui.conversation.list.actions.ConversationListActionFactory
import com.squareup.messages.ui.conversation.list.state.ConversationListPaginationState
import com.squareup.messages.ui.conversation.list.state.ConversationListPaginationState.Paginating
import com.squareup.messages.ui.conversation.list.state.ConversationListState
import com.squareup.messages.ui.conversation.list.state.ConversationListState.DisplayingConversations
import com.squareup.util.ForegroundActivityProvider
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.Worker
import com.squareup.workflow1.runningWorker
import javax.inject.Inject

/**
 * Provides [Worker]s for the conversation list to perform tasks, such as
 * fetching conversations or updating the list when a conversation changes, and converting
 * them into Workflow actions.
 */
class ConversationListWorkerFactory @Inject constructor(
  private val actionFactory: ConversationListActionFactory,
  private val messagesDataStore: MessagesDataStore,
  activityProvider: ForegroundActivityProvider,
  conversationSummaryCache: ConversationSummaryCache,
  messagesNotifier: MessagesNotifier
) {

  /**
   * Built once, so the same update worker instance is passed on every render.
   */
  private val notificationsWorker = ConversationListUpdateWorker(
      activityProvider, conversationSummaryCache, messagesDataStore, messagesNotifier
  )

  fun runFirstPageWorker(
    renderProps: ConversationListProps,
    context: BaseRenderContext<
        ConversationListProps,
        ConversationListState,
        in ConversationListOutput>
  ) {
    context.runningWorker(Worker.from {
      // On the first load, cached data may be used, and CONVERSATIONS_PER_PAGE (20) conversations
      // are fetched for the props' bucket.
      messagesDataStore.fetchFirstConversationsPage(
          CONVERSATIONS_PER_PAGE, renderProps.bucket, shouldReadFromCache = true
      )
    }, key = WORKER_KEY_FIRST_PAGE, handler = actionFactory::handleFirstConversationListResult)
  }

  fun runReloadConversationsWorker(
    renderProps: ConversationListProps,
    renderState: DisplayingConversations,
    context: BaseRenderContext<
        ConversationListProps,
        ConversationListState,
        in ConversationListOutput>
  ) {
    // Precondition: throws IllegalStateException when the state isn't marked as reloading.
    check(renderState.isReloadingConversations) {
      "runReloadConversationsWorker should only be called if isReloadingConversations is true."
    }
    // Bypasses the cache and asks for the displayed count, so the list doesn't shrink: if 47
    // conversations are shown, the reload fetches 47. Its own key keeps it apart from the
    // first-page worker.
    context.runningWorker(Worker.from {
      // Load the same number of conversations as we currently have displayed.
      messagesDataStore.fetchFirstConversationsPage(
          renderState.conversations.size, renderProps.bucket, shouldReadFromCache = false
      )
    }, key = WORKER_KEY_RELOAD_FIRST_PAGE, handler = actionFactory::handleFirstConversationListResult
    )
  }

  fun runPaginationWorker(
    paginationState: ConversationListPaginationState,
    context: BaseRenderContext<
        ConversationListProps,
        ConversationListState,
        in ConversationListOutput>
  ) {
    // Only Paginating carries a cursor. Any other state starts no worker this render, so a running
    // next-page worker is stopped.
    if (paginationState !is Paginating) return

    context.runningWorker(Worker.from {
      messagesDataStore.fetchNextConversationsPage(paginationState.cursor)
    }, key = WORKER_KEY_NEXT_PAGE, handler = actionFactory::handleNextConversationListResult)
  }

  fun runListSummaryUpdateWorker(
    context: BaseRenderContext<
        ConversationListProps,
        ConversationListState,
        in ConversationListOutput>
  ) {
    // No key is given, which works because only one worker of this kind is run here.
    context.runningWorker(notificationsWorker, handler = actionFactory::listSummaryUpdated)
  }

  companion object {
    /**
     * Used only for the first fetch. Reloads use the displayed count, and next pages pass only the
     * cursor.
     */
    const val CONVERSATIONS_PER_PAGE = 20

    // Worker keys for each type of [Worker], telling apart the workers that are run.
    const val WORKER_KEY_FIRST_PAGE = "first_page_worker"
    const val WORKER_KEY_RELOAD_FIRST_PAGE = "reload_first_page_worker"
    const val WORKER_KEY_NEXT_PAGE = "next_page_worker"
  }
}
