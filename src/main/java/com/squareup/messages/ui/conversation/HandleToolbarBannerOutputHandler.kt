/*
 * Reacts to output from the toolbar banner while the conversation is in ShowingUtterances state.
 * Viewing an appointment logs a card click and sets the multipass state to launch an authenticated
 * URL, which the browser launcher builds from the output's reservation. Running out of
 * appointments disables the banner. In any other state the state is untouched and the event is
 * logged as unsafe under name.
 */
package com.squareup.messages.ui.conversation

import com.squareup.messages.ui.banner.ToolbarBannerOutput
import com.squareup.messages.ui.common.clicks.MessagesCardAction
import com.squareup.messages.ui.conversation.state.ConversationBannerState
import com.squareup.messages.ui.conversation.state.ConversationMultipassState
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.WorkflowAction

class HandleToolbarBannerOutputHandler(
  private val workflowActionFactory: WorkflowActionFactory<*, ConversationState, *>,
  private val name: String,
  private val output: ToolbarBannerOutput,
  private val conversationActionFactory: ConversationActionFactory
) : Function1<WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater, Unit> {
  override fun invoke(
    outputHandler: WorkflowAction<ConversationProps, ConversationState, ConversationOutput>.Updater
  ) {
    val safeUpdater =
      WorkflowActionFactory.SafeUpdater(ConversationState.ShowingUtterances::class.java, outputHandler)
        .takeIf { it.isSafe() }
    val result = safeUpdater?.run {
      // This when is an expression with no else branch, so it must cover every ToolbarBannerOutput
      // case, and a new case will not compile until it gets a branch here.
      val updatedState = when (output) {
        is ToolbarBannerOutput.ViewAppointment -> {
          conversationActionFactory.analytics.clickCardAction(action = MessagesCardAction.ViewAppointmentNext)
          currentState.copy(
            multipassState = ConversationMultipassState.LaunchingAuthenticatedUrl(
              url = conversationActionFactory.browserLauncher.getAppointmentUrl(output.reservation)
            )
          )
        }
        ToolbarBannerOutput.NoMoreAppointments -> {
          currentState.copy(bannerState = ConversationBannerState.BannerDisabled)
        }
      }
      // Each branch only builds a state; the single assignment here is what applies it.
      state = updatedState
    }
    if (result == null) {
      workflowActionFactory.logUnsafeEvent(name, outputHandler.state)
    }
  }
}
