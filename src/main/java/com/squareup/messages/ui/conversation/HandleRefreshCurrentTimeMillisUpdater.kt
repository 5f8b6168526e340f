/*
 * Stamps the conversation state with the clock's current time when the ShowingUtterances
 * SafeUpdater reports isSafe, and logs an unsafe event with the handler name otherwise.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleRefreshCurrentTimeMillisUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val conversationFactory: ConversationActionFactory
) : (WorkflowAction<*, ConversationState, *>.Updater) -> Unit {
  override fun invoke(outputHandler: WorkflowAction<*, ConversationState, *>.Updater) {
    val event = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, outputHandler)
      .takeIf { it.isSafe() }
    val message = event?.apply {
      // The time is read from conversationFactory.clock when the updater runs, not when this
      // object was built.
      state = currentState.copy(
        currentTimeMillis = conversationFactory.clock.currentTimeMillis
      )
    }
    if (message == null)
      factory.logUnsafeEvent(name, outputHandler.state)
  }
}
