/*
 * Turns the result of listing mediums for a new conversation into the next conversation state, and
 * acts only while the state is FetchingMediumsForNewConversation. A failed listing wraps the
 * current state in ShowingLoadingError so that a retry can restore it. A successful one builds a
 * ShowingUtterances state around the conversation already held, with the listed mediums, a chosen
 * current medium and newly computed overflow actions.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ListMediumsResult
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class MediumsForNewConversationResultHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val result: ListMediumsResult,
  private val conversationActionFactory: ConversationActionFactory
) : Function1<WorkflowAction<ConversationProps, ConversationState, *>.Updater, Unit> {
  override fun invoke(outputHandler: WorkflowAction<ConversationProps, ConversationState, *>.Updater) {
    val updater = WorkflowActionFactory.SafeUpdater(
        ConversationState.FetchingMediumsForNewConversation::class.java,
        outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        when (result) {
          is ListMediumsResult.ListMediumsError -> {
            state =
              ConversationState.ShowingLoadingError(state)
          }
          is ListMediumsResult.ListMediumsSuccess -> {
            // A medium already chosen in props wins, and one is derived from the listing result
            // only when props.selectedMedium is null; the same choice then feeds both
            // currentMedium and the overflow actions.
            val selectedMedium = props.selectedMedium ?: with(conversationActionFactory) { result.asCurrentMedium() }
            state =
              ConversationState.ShowingUtterances(
                  timeOfLastCompletedInputAction = conversationActionFactory.clock.currentTimeMillis,
                  conversation = currentState.conversation,
                  bannerState = with(conversationActionFactory) { currentState.conversation.bannerState },
                  mediumsWithConsentStatus = result.mediumsWithConsentStatus,
                  currentMedium = selectedMedium,
                  overflowActions = with(conversationActionFactory) {
                    props.computeOverflowActions(
                        currentState.conversation,
                        currentMedium = selectedMedium,
                        currentTranscriptId = null
                    )
                  }
              )
          }
        }
      }
    } else {
      // When isSafe() is false the state is left untouched, and only the event name and the state
      // as it stood are logged.
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
