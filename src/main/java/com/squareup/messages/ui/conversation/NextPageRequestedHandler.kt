/*
 * Moves the utterance list from having a next page to fetching it when more items are requested,
 * on a ShowingUtterances state only.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.NextUtterancesPageState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class NextPageRequestedHandler(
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
        // Unlike the re-request handler, this branch always reassigns state, even when the page
        // state is kept unchanged.
        state =
            currentState.copy(
                nextUtterancesPageState =
                  if (nextUtterancesPageState is NextUtterancesPageState.HasNextPage) {
                    // The cursor carries over unchanged, so the fetch resumes where HasNextPage
                    // left off. A request made while already fetching, after a failure, or with no
                    // next page keeps the page state as it was.
                    NextUtterancesPageState.FetchingNextPage(nextUtterancesPageState.cursor)
                  } else {
                    nextUtterancesPageState
                  }
            )
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
    }
  }
}
