/*
 * Handles a tap on a reply card's transaction. In ShowingUtterances it logs the receipt card
 * action and stores a LaunchingAuthenticatedUrl multipass state that holds the transaction URL and
 * uses the token hash as paymentToken. In any other state it only logs the event as unsafe.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.common.clicks.MessagesCardAction
import com.squareup.messages.ui.conversation.state.ConversationMultipassState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class ViewReplyTransactionEventHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val actionFactory: ConversationActionFactory
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater, Any?) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater,
    event: Any?
  ) {
    // Only handled while utterances are shown; otherwise the event is logged as unsafe.
    WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
        .takeIf { it.isSafe() }
        ?.run {
          val transactionTokenHash = event as String
          // Only this analytics action sets this handler apart from the feedback handler; for the
          // same hash, the state it builds is identical.
          actionFactory.analytics.clickCardAction(action = MessagesCardAction.ViewTransactionReceipt)
          state = currentState.copy(
                multipassState = ConversationMultipassState.LaunchingAuthenticatedUrl(
                    url = actionFactory.browserLauncher.getTransactionUrl(transactionTokenHash),
                    paymentToken = transactionTokenHash
                )
            )
        } ?: workflowActionFactory.logUnsafeEvent(name, eventHandler.state)
  }
}
