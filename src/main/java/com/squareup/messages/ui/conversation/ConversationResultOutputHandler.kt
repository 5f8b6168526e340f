/*
 * Turns a conversation fetch result into the next conversation state and, on success, caches the
 * loaded conversation and emits it as output. An error wraps the current state in
 * ShowingLoadingError. A success moves to fetching mediums when the conversation has no transcript
 * ids, and to fetching initial utterances otherwise, after the conversation is cached and
 * selected.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ConversationResult
import com.squareup.messages.ui.common.withIsRead
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow1.WorkflowAction

/**
 * Handle the result of fetching a conversation.
 */
internal class ConversationResultOutputHandler(
  private val result: ConversationResult,
  private val conversationActionFactory: ConversationActionFactory
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) -> Unit {
  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    outputHandler.state = when (result) {
      // No state class is checked here, so the error state keeps whatever state was current.
      ConversationResult.ConversationError -> ConversationState.ShowingLoadingError(outputHandler.state)
      is ConversationResult.ConversationSuccess -> {
        // A conversation without transcripts fetches its mediums instead of utterances.
        val nextState = when {
          result.conversation.transcriptIds.isEmpty() -> ConversationState.FetchingMediumsForNewConversation(
            result.conversation
          )
          else -> ConversationState.FetchingInitialUtterances(result.conversation)
        }

        with(conversationActionFactory) {
          // The copy marked read, not the fetched object, is what gets cached and sent in
          // SelectConversation, so the cache and the output carry the same read flag.
          val loadedConversation = result.conversation.withIsRead(true)
          conversationSummaryCache.put(loadedConversation)
          outputHandler.setOutput(ConversationOutput.SelectConversation(loadedConversation))
        }
        nextState
      }
    }
  }
}
