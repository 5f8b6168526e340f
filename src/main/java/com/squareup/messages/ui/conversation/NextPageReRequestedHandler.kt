/*
 * Retries fetching the next page of utterances after an earlier attempt failed, and acts only on a
 * ShowingUtterances state.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class NextPageReRequestedHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String
) : Function1<WorkflowAction<ConversationProps, ConversationState, *>.Updater, Unit> {
  override fun invoke(eventHandler: WorkflowAction<ConversationProps, ConversationState, *>.Updater) {
    val updater = WorkflowActionFactory.SafeUpdater(
        ConversationState.ShowingUtterances::class.java,
        eventHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        val nextUtterancesPageState = currentState.nextUtterancesPageState
        // Only a failed page fetch is retried, and it reuses its saved cursor. For any other page
        // state, such as FetchingNextPage or NoNextPage, state is not assigned at all, so a
        // repeated retry while a fetch is under way leaves it as it is.
        if (nextUtterancesPageState is NextUtterancesPageState.HasFailedToFetchNextPage) {
          state =
              currentState.copy(
                  nextUtterancesPageState = NextUtterancesPageState.FetchingNextPage(nextUtterancesPageState.cursor)
              )
        }
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
    }
  }
}
