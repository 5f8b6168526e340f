/*
 * Undoes a loading error on retry by putting back the state that was current when the mediums or
 * utterances fetch failed.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class OnRetryLoadRequestedHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String
) : Function1<WorkflowAction<ConversationProps, ConversationState, *>.Updater, Unit> {
  override fun invoke(eventHandler: WorkflowAction<ConversationProps, ConversationState, *>.Updater) {
    val updater = WorkflowActionFactory.SafeUpdater(
        ConversationState.ShowingLoadingError::class.java,
        eventHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        // previousState is the state that the result handlers passed to ShowingLoadingError;
        // outside a loading error the event is only logged.
        state =
            currentState.previousState
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
    }
  }
}
