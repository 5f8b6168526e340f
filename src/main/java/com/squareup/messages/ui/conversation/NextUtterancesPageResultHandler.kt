/*
 * Merges the result of fetching a further page of utterances into a ShowingUtterances state. An
 * error becomes a full loading error only when nothing is loaded yet. Otherwise the loaded
 * utterances stay, and the page state records the failure so that NextPageReRequestedHandler can
 * retry with the same cursor. A success appends the page and recomputes the current medium,
 * next-page state, mediums and overflow actions.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.UtterancesResult
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState
import com.squareup.messages.ui.conversation.state.currentTranscriptId
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class NextUtterancesPageResultHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val result: UtterancesResult,
  private val conversationActionFactory: ConversationActionFactory
) : Function1<WorkflowAction<ConversationProps, ConversationState, *>.Updater, Unit> {
  override fun invoke(outputHandler: WorkflowAction<ConversationProps, ConversationState, *>.Updater) {
    val updater = WorkflowActionFactory.SafeUpdater(
        ConversationState.ShowingUtterances::class.java,
        outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        when (result) {
          is UtterancesResult.UtterancesError -> {
            state =
                if (currentState.utterances.isEmpty()) {
                  ConversationState.ShowingLoadingError(state)
                } else {
                  currentState.copy(
                      nextUtterancesPageState =
                        currentState.nextUtterancesPageState.cursor?.let {
                          NextUtterancesPageState.HasFailedToFetchNextPage(it)
                        } ?: NextUtterancesPageState.NoNextPage
                  )
                }
          }
          is UtterancesResult.UtterancesSuccess -> {
            val currentMedium =
                with(conversationActionFactory) { result.asCurrentMedium() }
            // New items go after the ones already held, so 20 loaded plus a page of 20 gives 40 in
            // that order.
            val utterances = currentState.utterances + result.utterances
            state =
                currentState.copy(
                    utterances = utterances,
                    currentMedium = currentMedium,
                    nextUtterancesPageState =
                      with(conversationActionFactory) { result.asNextUtterancesPageState() },
                    mediumsWithConsentStatus = result.mediumsWithConsentStatus,
                    overflowActions = with(conversationActionFactory) {
                      // The transcript id comes from the merged list, not only from the new page.
                      props.computeOverflowActions(
                          currentState.conversation, currentMedium,
                          utterances.currentTranscriptId
                      )
                    }
                )
          }
        }
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
