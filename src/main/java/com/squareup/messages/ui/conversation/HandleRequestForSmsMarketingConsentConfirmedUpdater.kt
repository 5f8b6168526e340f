/*
 * Handles confirmation of SMS marketing consent: it records a modal action click, closes the
 * dialog and raises the flag for sending an invisible SMS consent. Nothing changes and no
 * analytics fire unless the ShowingUtterances SafeUpdater reports isSafe; in that case the handler
 * name and state are logged instead.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.common.clicks.MessageModalAction
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleRequestForSmsMarketingConsentConfirmedUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val conversationFactory: ConversationActionFactory
) : (WorkflowAction<*, ConversationState, *>.Updater) -> Unit {
  override fun invoke(eventHandler: WorkflowAction<*, ConversationState, *>.Updater) {
    val event = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
      .takeIf { it.isSafe() }
    val message = event?.apply {
      // The analytics call sits inside apply, ahead of the state change, so it fires only on the
      // safe path.
      conversationFactory.analytics.clickMessagesModalAction(
        action = MessageModalAction.LooksLikeMarketingRequestConsent
      )
      state = currentState.copy(
      dialogState = ConversationDialogState.NoDialog,
      sendMessageInvisibleSmsConsent = true
    )
    }
    if (message == null)
      factory.logUnsafeEvent(name, eventHandler.state)
  }
}
