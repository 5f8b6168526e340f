/*
 * Turns the first page of utterances for a newly opened conversation into the ShowingUtterances
 * state, guarded by a SafeUpdater built for FetchingInitialUtterances. On success it reports a
 * screen open and dismisses push notifications for the conversation's transcripts. It then builds
 * the full display state from the result, the props and ConversationActionFactory helpers. A
 * failed fetch becomes ShowingLoadingError, and a failed guard only goes to logUnsafeEvent.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.UtterancesResult
import com.squareup.messages.ui.common.opens.MessagesScreen
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.currentTranscriptId
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

/** Handle the first page of utterances coming back after opening a conversation. */
internal class InitialUtterancesResultHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val result: UtterancesResult,
  private val conversationActionFactory: ConversationActionFactory
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) -> Unit {
  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    val updater = WorkflowActionFactory.SafeUpdater(
      ConversationState.FetchingInitialUtterances::class.java, outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        state = when (result) {
          UtterancesResult.UtterancesError -> {
            // The error state keeps the state that was loading, so the conversation being fetched
            // is not lost.
            ConversationState.ShowingLoadingError(state)
          }

          is UtterancesResult.UtterancesSuccess -> {
            with(conversationActionFactory) {
              analytics.openMessagesScreen(
                  screen = MessagesScreen.Conversation(currentState.conversation.id)
              )
              notifier.dismissAllPushNotificationsFor(currentState.conversation.transcriptIds)
              // toSortedSet orders the page by the utterances' own comparison, and entries that
              // compare as equal are kept only once.
              val utterances = result.utterances.toSortedSet()
              // A medium chosen in props takes precedence, and the result is asked for one only
              // when props has none.
              val selectedMedium =
                props.selectedMedium ?: result.asCurrentMedium()

              // The same selectedMedium feeds both currentMedium and the overflow actions. The
              // transcript id comes from the sorted set, so the menu matches what is shown.
              ConversationState.ShowingUtterances(
                  lastLatestUtterancesUpdateTime = clock.currentTimeMillis,
                  conversation = currentState.conversation,
                  bannerState = currentState.conversation.bannerState,
                  utterances = utterances,
                  nextUtterancesPageState = result.asNextUtterancesPageState(),
                  mediumsWithConsentStatus = result.mediumsWithConsentStatus,
                  currentMedium = selectedMedium,
                  overflowActions = props.computeOverflowActions(
                      currentState.conversation,
                      selectedMedium,
                      utterances.currentTranscriptId
                  )
              )
            }
          }
        }
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
