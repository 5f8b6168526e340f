/*
 * Sends the text in the input field as a new utterance through
 * conversationFactory.sendNewUtterance, which builds the next ShowingUtterances state. When the
 * consent confirmation dialog is showing, the send also counts as a confirm click for analytics.
 * Unsafe updaters are logged instead.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.common.clicks.MessageModalAction
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleSendMessageUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val conversationFactory: ConversationActionFactory
) : (WorkflowAction<*, ConversationState, *>.Updater) -> Unit {
  override fun invoke(eventHandler: WorkflowAction<*, ConversationState, *>.Updater) {
    val event = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
      .takeIf { it.isSafe() }
    val message = event?.apply {
      // The confirm click is recorded only when ConfirmSMSConsent is the current dialog; other
      // sends record nothing here.
      if (currentState.dialogState == ConversationDialogState.ConfirmSMSConsent) {
        conversationFactory.analytics.clickMessagesModalAction(
          action = MessageModalAction.ConfirmConsentConfirm
        )
      }
      // Both state and text are read before this.state is assigned, so sendNewUtterance works from
      // the state as it was when the updater ran.
      val state = currentState
      val text = currentState.inputMessage
      this.state = with(conversationFactory) { state.sendNewUtterance(text = text) }
    }
    if (message == null)
      factory.logUnsafeEvent(name, eventHandler.state)
  }
}
