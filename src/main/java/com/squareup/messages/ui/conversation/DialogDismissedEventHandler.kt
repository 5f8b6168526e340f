/*
 * Closes the open dialog of a conversation once the SafeUpdater guard for ShowingUtterances
 * passes. When the dialog being closed is the SMS marketing consent confirmation, an analytics
 * click is recorded first. Any other dialog closes without analytics. If the guard fails, the
 * event is only passed to logUnsafeEvent with the handler's name.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.common.clicks.MessageModalAction
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

/** Close the current dialog, logging when the SMS marketing consent confirmation is dismissed. */
internal class DialogDismissedEventHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val conversationActionFactory: ConversationActionFactory
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    val updater = WorkflowActionFactory.SafeUpdater(
      ConversationState.ShowingUtterances::class.java, eventHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        // This check must run before the copy below, because after the copy the dialog state is
        // always NoDialog and the analytics branch could never be taken.
        if (currentState.dialogState == ConversationDialogState.ConfirmRequestSMSMarketingConsent) {
          conversationActionFactory.analytics.clickMessagesModalAction(
              action = MessageModalAction.LooksLikeMarketingDismiss
          )
        }
        state = currentState.copy(
          dialogState = ConversationDialogState.NoDialog
        )
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
    }
  }
}
