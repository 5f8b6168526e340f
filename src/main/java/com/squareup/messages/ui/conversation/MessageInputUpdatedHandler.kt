/*
 * Stores the latest text typed into the message input on a ShowingUtterances state and keeps every
 * other field; in any other state the event is only logged.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class MessageInputUpdatedHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val message: String
) : Function1<WorkflowAction<ConversationProps, ConversationState, *>.Updater, Unit> {
  override fun invoke(outputHandler: WorkflowAction<ConversationProps, ConversationState, *>.Updater) {
    val updater = WorkflowActionFactory.SafeUpdater(
        ConversationState.ShowingUtterances::class.java,
        outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        // copy changes inputMessage alone, and an empty message is stored as it is.
        state =
            currentState.copy(
                inputMessage = message
            )
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
