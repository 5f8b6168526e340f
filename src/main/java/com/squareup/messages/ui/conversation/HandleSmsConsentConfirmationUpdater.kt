/*
 * Opens the SMS consent confirmation dialog and records that the consent modal was viewed. The
 * send handler later reports a confirm click when it finds ConfirmSMSConsent as the dialog state.
 * Without a safe ShowingUtterances updater, it logs the handler name and state.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.common.views.MessagesModal
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleSmsConsentConfirmationUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val conversationFactory: ConversationActionFactory
) : (WorkflowAction<*, ConversationState, *>.Updater) -> Unit {
  override fun invoke(eventHandler: WorkflowAction<*, ConversationState, *>.Updater) {
    val event = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
      .takeIf { it.isSafe() }
    val message = event?.apply {
      // The modal view is recorded only on the safe path, together with the dialog change.
      conversationFactory.analytics.viewMessagesModal(modal = MessagesModal.ConfirmConsent)
      state = currentState.copy(
        dialogState = ConversationDialogState.ConfirmSMSConsent
      )
    }
    if (message == null)
      factory.logUnsafeEvent(name, eventHandler.state)
  }
}
