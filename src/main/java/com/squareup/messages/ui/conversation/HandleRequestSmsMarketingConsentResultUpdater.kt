/*
 * Reacts to the result of a marketing consent request by asking for the latest utterances again
 * and clearing the invisible SMS consent flag that the confirmation handler raises. It works only
 * through a safe ShowingUtterances updater; otherwise it logs the handler name and state.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.fetchAgain
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleRequestSmsMarketingConsentResultUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String
) : (WorkflowAction<*, ConversationState, *>.Updater) -> Unit {
  override fun invoke(outputHandler: WorkflowAction<*, ConversationState, *>.Updater) {
    val event = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, outputHandler)
      .takeIf { it.isSafe() }
    val message = event?.apply {
      state = currentState.copy(
        fetchLatestUtterancesWorkerKeys = currentState
          .fetchLatestUtterancesWorkerKeys.fetchAgain(),
        sendMessageInvisibleSmsConsent = false
      )
    }
    if (message == null)
      factory.logUnsafeEvent(name, outputHandler.state)
  }
}
