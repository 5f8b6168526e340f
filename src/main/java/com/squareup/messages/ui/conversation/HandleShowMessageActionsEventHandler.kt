/*
 * Opens the message actions dialog by setting dialogState to MessageActions and leaving every
 * other field as is, but only while the conversation is in ShowingUtterances state. In any other
 * state nothing changes and the event is logged as unsafe under name.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class HandleShowMessageActionsEventHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String
) : Function1<WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater, Unit> {
  override fun invoke(eventHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) {
    val safeUpdater =
      WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
        .takeIf { it.isSafe() }
    val result = safeUpdater?.run {
      state = currentState.copy(dialogState = ConversationDialogState.MessageActions)
    }
    // run returns Unit after assigning state, so null means only that the updater was not safe.
    if (result == null) {
      workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
    }
  }
}
