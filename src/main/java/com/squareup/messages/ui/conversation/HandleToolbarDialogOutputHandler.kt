/*
 * Applies a choice from the toolbar dialog to the conversation, but only while in
 * ShowingUtterances state; otherwise it logs the event as unsafe under name. A selected action is
 * matched by type. Mark-as-unread emits a MarkedAsUnread output. A medium switch logs analytics
 * and recomputes the overflow actions for the new medium. The coupon action logs analytics and
 * opens the coupon card. Every path, including dismissal and unmatched actions, closes the dialog
 * by setting NoDialog.
 */
package com.squareup.messages.ui.conversation

import com.squareup.common.toolbar.dialog.ToolbarDialogOutput
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.messages.ui.common.clicks.ConversationMenuAction
import com.squareup.messages.ui.common.clicks.MessagesInputBarAction
import com.squareup.messages.ui.conversation.state.ConversationCardState
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.currentTranscriptId
import com.squareup.messages.ui.conversation.toolbar.ConversationToolbarOverflowAction
import com.squareup.messages.ui.conversation.toolbar.MessageInputBarAction
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class HandleToolbarDialogOutputHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val output: ToolbarDialogOutput,
  private val conversationActionFactory: ConversationActionFactory
) : Function1<WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater, Unit> {
  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    val safeUpdater =
      WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, outputHandler)
        .takeIf { it.isSafe() }
    val result = safeUpdater?.run {
      val updatedState =
        when (output) {
          is ToolbarDialogOutput.ActionSelected -> {
            // Any action not matched by the three branches below falls to else, which only closes
            // the dialog.
            when (val action = output.action) {
              is ConversationToolbarOverflowAction.MarkAsUnread -> {
                // The output carries the conversation as it stands before this update; the state
                // change to NoDialog follows in the same action.
                setOutput(
                  ConversationOutput.MarkedAsUnread(
                    conversation = currentState.conversation
                  )
                )
                currentState.copy(
                  dialogState = ConversationDialogState.NoDialog
                )
              }
              is ConversationToolbarOverflowAction.SendViaMedium -> {
                conversationActionFactory.analytics.clickConversationMenuAction(
                  action = ConversationMenuAction.MediumSelector(
                    newMedium = action.medium
                  )
                )
                currentState.copy(
                  currentMedium = action.medium,
                  overflowActions = with(conversationActionFactory) {
                    // The new medium is passed explicitly because currentState still holds the old
                    // currentMedium while this copy is being built.
                    props.computeOverflowActions(
                      conversation = currentState.conversation,
                      currentMedium = action.medium,
                      currentTranscriptId = currentState.currentTranscriptId
                    )
                  },
                  dialogState = ConversationDialogState.NoDialog
                )
              }
              is MessageInputBarAction.CouponInputBarAction -> {
                conversationActionFactory.analytics.clickInputBarAction(
                  referralApplet = MessagesReferralApplet.Messages,
                  action = MessagesInputBarAction.CreateCoupon
                )
                // cardState and dialogState change in one copy, so the resulting state never has
                // the coupon card and this dialog open together.
                currentState.copy(
                  cardState = ConversationCardState.CreateCoupon,
                  dialogState = ConversationDialogState.NoDialog
                )
              }
              else -> currentState.copy(dialogState = ConversationDialogState.NoDialog)
            }
          }
          is ToolbarDialogOutput.Dismissed -> currentState.copy(dialogState = ConversationDialogState.NoDialog)
        }
      state = updatedState
    }
    if (result == null) {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
