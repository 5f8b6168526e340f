/*
 * Reacts to a messages notification while utterances are shown. For push notifications it decides
 * whether to show or dismiss the system notice. For any notification about a transcript in this
 * conversation, it renews the worker keys for fetching the latest utterances.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.model.MessagesNotification
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.fetchAgain
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class NotificationsHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val notification: MessagesNotification,
  private val conversationActionFactory: ConversationActionFactory
) : Function1<WorkflowAction<ConversationProps, ConversationState, *>.Updater, Unit> {
  override fun invoke(outputHandler: WorkflowAction<ConversationProps, ConversationState, *>.Updater) {
    val updater = WorkflowActionFactory.SafeUpdater(
        ConversationState.ShowingUtterances::class.java,
        outputHandler
    )
    if (updater.isSafe()) {
      with(updater) {
        val isVisibleTranscript = currentState.conversation.transcriptIds.contains(notification.transcriptId)

        if (notification is MessagesNotification.Push) {
          // A push is shown when its transcript is not part of this conversation or the app is not
          // in the foreground, and then only if props allow it. A push for the open conversation
          // while in the foreground is dismissed instead.
          if (!isVisibleTranscript || !conversationActionFactory.activityProvider.isInForeground()) {
            if (props.showPushNotifications) {
              conversationActionFactory.notifier.showPushNotification(notification.pushNotificationId)
            }
          } else {
            conversationActionFactory.notifier.dismissPushNotification(notification.pushNotificationId)
          }
        }

        // This step runs for every notification type, push or not, and replaces the worker keys
        // through fetchAgain.
        if (isVisibleTranscript) {
          state =
              currentState.copy(
                  fetchLatestUtterancesWorkerKeys = currentState.fetchLatestUtterancesWorkerKeys.fetchAgain()
              )
        }
      }
    } else {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
