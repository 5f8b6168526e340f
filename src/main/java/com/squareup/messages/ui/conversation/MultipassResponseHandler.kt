/*
 * Handles the answer to a multipass one-time-key request while utterances are shown. It picks the
 * URL to open, returns the multipass state to idle and then hands the URL to the browser launcher.
 */
package com.squareup.messages.ui.conversation

import com.squareup.api.multipassauth.onetimekey.MultipassOtkHelper
import com.squareup.messages.ui.conversation.state.ConversationMultipassState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.url
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class MultipassResponseHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val response: MultipassOtkHelper.MultipassOtkUri,
  private val conversationActionFactory: ConversationActionFactory
) : Function1<WorkflowAction<ConversationProps, ConversationState, *>.Updater, Unit> {
  override fun invoke(outputHandler: WorkflowAction<ConversationProps, ConversationState, *>.Updater) {
    val updater = WorkflowActionFactory.SafeUpdater(
        ConversationState.ShowingUtterances::class.java,
        outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        // The URL is read before state is replaced, because the None case takes it from the
        // multipassState that the next step overwrites with MultipassIdle.
        val url =
          when (response) {
            MultipassOtkHelper.MultipassOtkUri.None -> currentState.multipassState.url!!
            is MultipassOtkHelper.MultipassOtkUri.OtkUri -> response.uri.toString()
          }
        state =
            currentState.copy(
                multipassState = ConversationMultipassState.MultipassIdle
            )
        // The browser is launched only after the idle state is set, and only on the path where
        // isSafe() held.
        conversationActionFactory.browserLauncher.launchBrowser(url)
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
