/*
 * Stores a new list scroll position in the conversation state, taking the position as an untyped
 * event argument. When the ShowingUtterances SafeUpdater is not safe, it logs instead and never
 * reads the event.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.common.views.ListScrollPosition
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleScrollPositionChangedUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String
) : (WorkflowAction<*, ConversationState, *>.Updater, Any?) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<*, ConversationState, *>.Updater,
    event: Any?
  ) {
    val updater = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
      .takeIf { it.isSafe() }
    val message = updater?.apply {
      // This is a non-null cast, so an event of another type, or a null event, throws instead of
      // being ignored.
      val position = event as ListScrollPosition
      state = currentState.copy(
        scrollPosition = position
      )
    }
    if (message == null)
      factory.logUnsafeEvent(name, eventHandler.state)
  }
}
