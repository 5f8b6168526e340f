/*
 * Retries a failed merchant message. The failed utterance from the event is swapped in the list
 * for a reset copy, and a queue item is added to the sending state. The view is also scrolled to
 * the latest item and any dialog is closed. On an unsafe ShowingUtterances updater, the handler
 * only logs.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.model.MerchantUtterance
import com.squareup.messages.ui.common.views.scrollToLatest
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationSendingQueueItem
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.plus
import com.squareup.messages.ui.conversation.util.isKnownByServer
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

internal class HandleSendMessageAndDeleteUtteranceUpdater(
  private val factory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val conversationFactory: ConversationActionFactory
) : (WorkflowAction<*, ConversationState, *>.Updater, Any?) -> Unit {
  override fun invoke(
    eventHandler: WorkflowAction<*, ConversationState, *>.Updater,
    event: Any?
  ) {
    val updater = WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, eventHandler)
      .takeIf { it.isSafe() }
    val message = updater?.apply {
      // The local named state shadows the updater's state, so the result is assigned through
      // this.state below.
      val state: ConversationState.ShowingUtterances =
        currentState.run {
          val failedUtterance = event as MerchantUtterance
          val retried = with(conversationFactory) { failedUtterance.resetForRetry() }
          // An utterance the server already knows becomes a Retry that also carries the failed one
          // for deletion; an unknown one is queued as a plain Send of the reset copy.
          val queueItem = if (failedUtterance.isKnownByServer) ConversationSendingQueueItem.Retry(
            retried,
            delete = failedUtterance
          ) else ConversationSendingQueueItem.Send(retried)
          copy(
            utterances = utterances - failedUtterance + retried,
            scrollPosition = scrollPosition.scrollToLatest(),
            sendingState = sendingState + queueItem,
            dialogState = ConversationDialogState.NoDialog
          )
        }
      this.state = state
    }
    if (message == null)
      factory.logUnsafeEvent(name, eventHandler.state)
  }
}
