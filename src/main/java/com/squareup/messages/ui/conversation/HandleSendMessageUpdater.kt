package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.common.clicks.MessageModalAction
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleSendMessageUpdater(
  private val factory: WorkflowActionFactory,
  private val name: String,
  private val conversationFactory: ConversationActionFactory
) : (WorkflowAction<*, ConversationState, *>.Updater) -> Unit {
  override fun invoke(eventHandler: WorkflowAction<*, ConversationState, *>.Updater) {
    val event = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
      .takeIf { it.isSafe }
    val message = event?.apply {
      // This is read before setState replaces currentState, so the confirm click is logged only
      // when the send happens while ConfirmSMSConsent is showing.
      if (currentState.dialogState == ConversationDialogState.ConfirmSMSConsent) {
        conversationFactory.analytics.clickMessagesModalAction(
          modalAction = MessageModalAction.ConfirmConsentConfirm
        )
      }
      val state = currentState
      // Requires a non-null message; !! throws NullPointerException when it is null.
      val text = currentState.message!!
      setState(with(conversationFactory) { state.sendNewUtterance(message = text) })
    }
    if (message == null)
      factory.logUnsafeEvent(name, eventHandler.state)
  }
}
