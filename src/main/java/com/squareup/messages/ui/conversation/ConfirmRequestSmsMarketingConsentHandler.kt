/*
 * Opens the SMS marketing consent confirmation dialog when invoked with a workflow action updater,
 * working through a SafeUpdater built for the ShowingUtterances class.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

/** Show a confirmation dialog asking the user to confirm their request for SMS marketing consent. */
internal class ConfirmRequestSmsMarketingConsentHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    val updater = WorkflowActionFactory.SafeUpdater(
      ConversationState.ShowingUtterances::class.java, eventHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        // Only dialogState changes; every other field of the current state is carried over by
        // copy.
        state = currentState.copy(
          dialogState = ConversationDialogState.ConfirmRequestSMSMarketingConsent
        )
      }
    } else {
      // In this case the state stays as it was, and only the handler's name and the state it found
      // are passed on.
      workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
    }
  }
}
