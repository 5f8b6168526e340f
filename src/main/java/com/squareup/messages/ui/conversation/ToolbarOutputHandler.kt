/*
 * Reacts to a toolbar button click on the conversation screen. Back and Close both emit
 * UpButtonTapped to the parent. The overflow button logs a menu analytics event and opens the
 * overflow popover, anchored at output.popoverAnchor.
 */
package com.squareup.messages.ui.conversation

import com.squareup.common.toolbar.view.ToolbarOutput
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.messages.ui.common.clicks.ConversationMenuAction
import com.squareup.messages.ui.conversation.state.ConversationDialogState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.toolbar.BackButton
import com.squareup.messages.ui.conversation.toolbar.CloseButton
import com.squareup.messages.ui.conversation.toolbar.OverflowButton
import com.squareup.workflow1.WorkflowAction

internal class ToolbarOutputHandler(
    private val output: ToolbarOutput,
    private val factory: ConversationActionFactory
) : (WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater) -> Unit {

  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    // Any output other than ToolbarButtonClicked leaves both state and output unchanged.
    when (output) {
      is ToolbarOutput.ToolbarButtonClicked -> when (output.toolbarButton) {
        is BackButton, is CloseButton -> outputHandler.setOutput(ConversationOutput.UpButtonTapped)
        is OverflowButton -> {
          // The click is logged even when the state is not ShowingUtterances and no popover opens.
          // popoverAnchor must be non-null, but it is read only when the state cast succeeds.
          factory.analytics.clickConversationMenuAction(
              MessagesReferralApplet.Messages,
              ConversationMenuAction.MenuOverflow
          )
          // The overflow popover is only shown while utterances are displayed.
          outputHandler.state = (outputHandler.state as? ConversationState.ShowingUtterances)?.copy(
              dialogState = ConversationDialogState.Overflow(output.popoverAnchor!!)
          ) ?: outputHandler.state
        }
      }
    }
  }
}
