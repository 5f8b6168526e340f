package com.squareup.messages.ui.conversation.list.actions

import com.squareup.messages.ConversationListResult
import com.squareup.messages.ConversationListResult.ConversationListError
import com.squareup.messages.ConversationListResult.ConversationListFetchSuccess
import com.squareup.messages.ConversationListResult.ConversationListFromCache
import com.squareup.messages.ConversationSummaryCache
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.model.sortedConversations
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.messages.ui.common.clicks.MessagesAssistantAction
import com.squareup.messages.ui.common.views.ListScrollPosition
import com.squareup.messages.ui.common.withIsRead
import com.squareup.messages.ui.conversation.list.ConversationListOutput
import com.squareup.messages.ui.conversation.list.ConversationListOutput.ActiveHeaderTapped
import com.squareup.messages.ui.conversation.list.ConversationListOutput.SelectionChanged
import com.squareup.messages.ui.conversation.list.ConversationListOutput.SendMessageTapped
import com.squareup.messages.ui.conversation.list.ConversationListProps
import com.squareup.messages.ui.conversation.list.state.ConversationListPaginationState.Paginating
import com.squareup.messages.ui.conversation.list.state.ConversationListState
import com.squareup.messages.ui.conversation.list.state.ConversationListState.DisplayingConversations
import com.squareup.messages.ui.conversation.list.state.ConversationListState.DisplayingError
import com.squareup.messages.ui.conversation.list.state.ConversationListState.LoadingInitialConversations
import com.squareup.messages.ui.conversation.list.state.toPaginationState
import com.squareup.messages.ui.conversation.list.updateOrInsert
import com.squareup.protos.messenger.v2.GetConversationsRequest.Bucket
import com.squareup.util.BrowserLauncher
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.BaseRenderContext
import javax.inject.Inject

/**
 * Handles WorkflowActions for conversation list.
 */
class ConversationListActionFactory @Inject constructor(
  private val analytics: MessagesAnalytics,
  private val browserLauncher: BrowserLauncher,
  private val conversationSummaryCache: ConversationSummaryCache
) : WorkflowActionFactory<ConversationListProps, ConversationListState, ConversationListOutput>() {

  /** Handles the result of fetching the first page of conversations. */
  fun handleFirstConversationListResult(
    result: ConversationListResult
  ) = outputHandler {
    // The first page replaces the state outright. Fetched and cached results share one path, and
    // isFromCache records which one it was.
    state = when (result) {
      is ConversationListFetchSuccess,
      is ConversationListFromCache -> DisplayingConversations(
          conversations = result.conversations.sortedConversations(),
          isReloadingConversations = result is ConversationListFromCache,
          paginationState = result.toPaginationState()
      )
      ConversationListError -> DisplayingError
    }
  }

  /** Reloads conversations from the backend, bypassing the local cache. */
  fun reloadConversations(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations>(context) {
    // The cache is emptied first, so the reload cannot be served from stale entries.
    conversationSummaryCache.clear()

    state = currentState.copy(isReloadingConversations = true)
  }

  /** Called when the user clicks on the try again link. */
  fun tryAgainTapped(
    context: BaseRenderContext<ConversationListProps, ConversationListState,
        ConversationListOutput>
  ) = safeEventHandler<DisplayingError>(context) {
    // Leaving the error state starts the first-page load again from scratch.
    state = LoadingInitialConversations
  }

  /** Handles the result of fetching the next page of conversations. */
  fun handleNextConversationListResult(
    result: ConversationListResult
  ) = safeOutputHandler<DisplayingConversations> {
    // This handler expects a page request in flight; any pagination state other than Paginating
    // fails the cast and throws. Its cursor is read here because the error branch needs it.
    val currentPaginationState = currentState.paginationState as Paginating
    state = when (result) {
      is ConversationListFetchSuccess -> currentState.copy(
          conversations = (currentState.conversations + result.conversations).sortedConversations(),
          paginationState = result.toPaginationState()
      )
      // The cursor of the page that failed is carried into the error pagination state, so a retry
      // asks for the same page instead of starting over.
      ConversationListError -> currentState.copy(
          paginationState = result.toPaginationState(currentPaginationState.cursor)
      )
      is ConversationListFromCache -> {
        // Cached results are only handled for the first page; one arriving for a later page throws
        // IllegalStateException rather than being merged.
        error("RA-51057: We don't currently load cached conversations with pagination.")
      }
    }
  }

  /**
   * Called when we reach the bottom of the list and need to load more results.
   *
   * No check that we actually have more results to load - if we call this we must have a cursor.
   */
  fun loadNextPage(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations>(context) {
    val cursor = currentState.paginationState.cursor
    // A null cursor means there is no previous response to continue from; this throws
    // IllegalArgumentException instead of sending a request without one.
    require(cursor != null) {
      "Can't loadNextPage without a previous response's cursor."
    }
    // The cursor is kept inside Paginating so the next-page handler can fall back to it on error.
    state = currentState.copy(paginationState = Paginating(cursor))
  }

  /** Called when the user clicks on the header of the active card. */
  fun activeHeaderTapped(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations>(context) {
    // The header only exists in the ACTIVE bucket, so a tap from any other bucket throws
    // IllegalStateException.
    check(props.bucket == Bucket.ACTIVE) {
      "The active header should only be visible in the ACTIVE bucket."
    }
    // The analytics event is logged before the output is emitted.
    analytics.clickMessagesAssistantAction(
        MessagesReferralApplet.Messages,
        MessagesAssistantAction.Assistant
    )
    setOutput(ActiveHeaderTapped)
  }

  /** Called when the user clicks on the learn more link when there are no active conversations. */
  fun activeLearnMoreLinkTapped(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations>(context) {
    check(props.bucket == Bucket.ACTIVE) {
      "The active empty state should only be visible in the ACTIVE bucket."
    }
    browserLauncher.launchBrowser(MESSAGES_LEARN_MORE_LINK)
  }

  /** Called when the user clicks on the send message button in the active empty state. */
  fun activeSendMessageButtonTapped(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations>(context) {
    check(props.bucket == Bucket.ACTIVE) {
      "The active empty state should only be visible in the ACTIVE bucket."
    }
    setOutput(SendMessageTapped)
  }

  /** Called when the user clicks on the inactive header or empty state. */
  fun inactiveAssistantLinkTapped(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations>(context) {
    // Throws IllegalStateException when the tap does not come from the INACTIVE bucket.
    check(props.bucket == Bucket.INACTIVE) {
      "The inactive header or empty state should only be visible in the INACTIVE bucket."
    }
    analytics.clickMessagesAssistantAction(
        MessagesReferralApplet.Messages,
        MessagesAssistantAction.AssistantLink
    )
    browserLauncher.launchBrowser(ASSISTANT_GET_STARTED_LINK)
  }

  fun conversationSelected(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations, ConversationSummary>(context) { summary ->
    if (summary.id != props.selectedConversation?.id) {
      // The list copy is marked read here, so the row updates without waiting for a refreshed
      // summary.
      state = currentState.copy(
          conversations = currentState.conversations.updateOrInsert(summary.withIsRead(true))
      )
      setOutput(SelectionChanged(summary))
    }
  }

  fun scrollPositionChanged(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ) = safeEventHandler<DisplayingConversations, ListScrollPosition>(context) { position ->
    state = currentState.copy(scrollPosition = position)
  }

  /**
   * Handles the case where the [summary] of a conversation has changed. The summary is marked
   * as read only if it belongs to the selected conversation.
   */
  fun listSummaryUpdated(summary: ConversationSummary) = safeOutputHandler<DisplayingConversations> {
    // Only the selected conversation's summary is passed true; for any other conversation the flag
    // passed is false.
    val shouldUpdateIsRead = summary.id == props.selectedConversation?.id
    state = currentState.copy(
        conversations = currentState.conversations.updateOrInsert(summary.withIsRead(shouldUpdateIsRead)),
    )
  }

  companion object {
    const val MESSAGES_LEARN_MORE_LINK =
      "https://squareup.com/help/article/7370-square-messages-get-started-guide"

    const val ASSISTANT_GET_STARTED_LINK =
      "https://squareup.com/help/article/6731-get-started-with-square-assistant-on-appointments"
  }
}
