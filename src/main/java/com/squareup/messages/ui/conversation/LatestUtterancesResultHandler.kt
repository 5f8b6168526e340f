/*
 * Merges a batch of latest utterances into the open conversation, guarded by a SafeUpdater built
 * for ShowingUtterances. Each fetch is tracked by its worker key in
 * fetchLatestUtterancesWorkerKeys, and this key is removed on both success and failure. On success
 * the handler also updates the current medium, sending state, scroll position, overflow actions,
 * consent data and update time. It then notifies ConversationEvents. A failed guard only goes to
 * logUnsafeEvent.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.UtterancesResult
import com.squareup.messages.ui.common.views.scrollToLatest
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.FetchLatestUtterancesWorkerKey
import com.squareup.messages.ui.conversation.state.consumeLatest
import com.squareup.messages.ui.conversation.state.currentTranscriptId
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

/** Handle the latest utterances fetched for the open conversation. */
internal class LatestUtterancesResultHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val result: UtterancesResult,
  private val conversationActionFactory: ConversationActionFactory,
  private val key: FetchLatestUtterancesWorkerKey
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) -> Unit {
  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    val updater = WorkflowActionFactory.SafeUpdater(
      ConversationState.ShowingUtterances::class.java, outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        when (result) {
          is UtterancesResult.UtterancesSuccess -> {
            // The first utterance of the result is treated as the newest. An empty result gives
            // null, so the medium and scroll position stay unchanged.
            val newestUtterance = result.utterances.firstOrNull()
            // Only a newest utterance that is not already shown switches the medium and scrolls to
            // the latest. Re-fetching a known utterance changes neither.
            val newMediumFromUtterance =
              newestUtterance != null && newestUtterance !in currentState.utterances
            val newMedium = when {
              newMediumFromUtterance -> with(conversationActionFactory) { result.asCurrentMedium() }
              else -> currentState.currentMedium
            }
            // The batch is added to the existing utterances, and the same batch is passed to
            // consumeLatest to derive the new sendingState.
            state = currentState.copy(
                utterances = currentState.utterances + result.utterances,
                currentMedium = newMedium,
                sendingState = currentState.sendingState.consumeLatest(result.utterances),
                scrollPosition = when {
                  newMediumFromUtterance -> currentState.scrollPosition.scrollToLatest()
                  else -> currentState.scrollPosition
                },
                fetchLatestUtterancesWorkerKeys = currentState.fetchLatestUtterancesWorkerKeys - key,
                overflowActions = with(conversationActionFactory) {
                  // The transcript id is taken from the merged utterances rather than the old
                  // ones, so the overflow actions reflect the batch just received.
                  props.computeOverflowActions(
                      currentState.conversation,
                      newMedium,
                      (currentState.utterances + result.utterances).currentTranscriptId
                  )
                },
                lastLatestUtterancesUpdateTime = with(conversationActionFactory) {
                  clock.currentTimeMillis
                },
                mediumsWithConsentStatus = result.mediumsWithConsentStatus
            )
            with(conversationActionFactory) {
              // The event is sent only on success and only after the new state has been assigned.
              conversationEvents.notify(ConversationEvents.Event.LatestUtterancesReceived)
            }
          }
          else -> state = currentState.copy(
              fetchLatestUtterancesWorkerKeys = currentState.fetchLatestUtterancesWorkerKeys - key
          )
        }
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
