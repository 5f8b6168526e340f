package com.squareup.messages.ui.home.actions

import com.squareup.common.toolbar.view.ToolbarOutput
import com.squareup.common.toolbar.view.ToolbarOutput.ToolbarButtonClicked
import com.squareup.crm.customers.search.lite.LiteContactSearchOutput
import com.squareup.crm.customers.search.lite.LiteContactSearchOutput.Canceled
import com.squareup.crm.customers.search.lite.LiteContactSearchOutput.ContactSelected
import com.squareup.messages.ConversationSummaryCache
import com.squareup.messages.ui.common.MessagesAnalytics
import com.squareup.messages.ui.common.MessagesReferralApplet
import com.squareup.messages.ui.common.clicks.ConversationListMenuAction.NewMessage
import com.squareup.messages.ui.common.withIsRead
import com.squareup.messages.ui.conversation.ConversationOutput
import com.squareup.messages.ui.conversation.list.ConversationListOutput
import com.squareup.messages.ui.home.MessagesAppletOutput
import com.squareup.messages.ui.home.MessagesAppletOutput.Exit
import com.squareup.messages.ui.home.MessagesAppletOutput.OpenAppletsDrawer
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.renderer.BackButton
import com.squareup.messages.ui.home.renderer.CloseButton
import com.squareup.messages.ui.home.renderer.ComposeButton
import com.squareup.messages.ui.home.renderer.DrawerButton
import com.squareup.messages.ui.home.state.MessagesAppletDetailState
import com.squareup.messages.ui.home.state.MessagesAppletDetailState.ConversationSelected
import com.squareup.messages.ui.home.state.MessagesAppletOverviewState.ShowingActiveConversations
import com.squareup.messages.ui.home.state.MessagesAppletOverviewState.ShowingContactSearch
import com.squareup.messages.ui.home.state.MessagesAppletOverviewState.ShowingInactiveConversations
import com.squareup.messages.ui.home.state.MessagesAppletState
import com.squareup.messages.ui.home.state.MessagesAppletState.ShowingOverviewDetail
import com.squareup.messages.ui.home.workers.MessagesAppletWorkerKey.MarkAsUnreadWorkerKey
import com.squareup.permissionworkflow.PermissionRequestOutput
import com.squareup.permissionworkflow.PermissionRequestOutput.Cancelled
import com.squareup.permissionworkflow.PermissionRequestOutput.Success
import com.squareup.util.exhaustive
import com.squareup.workflow.actionfactories.WorkflowActionFactory
import com.squareup.workflow1.BaseRenderContext
import javax.inject.Inject

// Add a factory when the update action needs a WorkflowActionFactory proxy to clean up stale events.
//
// @see MessagesAppletWorkerActionFactory

internal class MessagesAppletActionFactory @Inject constructor(
  private val analytics: MessagesAnalytics,
  private val conversationSummaryCache: ConversationSummaryCache
) :
  WorkflowActionFactory<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>() {
  fun handleOverviewToolbarOutput(
    output: ToolbarOutput
  ) = safeOutputHandler<ShowingOverviewDetail> {
    // BackButton returns to the active list and clears any selected conversation. Unknown button
    // types throw.
    when (output) {
      is ToolbarButtonClicked -> when (val buttonTapped = output.toolbarButton) {
        is DrawerButton -> setOutput(OpenAppletsDrawer)
        is BackButton -> state = currentState.copy(
          overviewState = ShowingActiveConversations,
          detailState = MessagesAppletDetailState.NoConversationSelected
        )
        is ComposeButton -> {
          // The compose button and SendMessageTapped log the same NewMessage menu action.
          analytics.clickConversationListMenuAction(
            MessagesReferralApplet.Messages,
            NewMessage
          )
          // The current overview is kept as previousState so that cancel or back from the search
          // returns to it.
          state = currentState.copy(
            overviewState = ShowingContactSearch(previousState = currentState.overviewState)
          )
        }
        is CloseButton -> setOutput(Exit)
        else -> throw IllegalStateException("Unknown overview toolbar button: $buttonTapped")
      }
    }
  }

  fun handleOverviewConversationListOutput(output: ConversationListOutput) =
    safeOutputHandler<ShowingOverviewDetail> {
      state = when (output) {
        is ConversationListOutput.SelectionChanged ->
          currentState.copy(detailState = ConversationSelected(output.conversation))
        ConversationListOutput.ActiveHeaderTapped ->
          currentState.copy(overviewState = ShowingInactiveConversations)
        ConversationListOutput.SendMessageTapped -> {
          analytics.clickConversationListMenuAction(
            MessagesReferralApplet.Messages,
            NewMessage
          )
          currentState.copy(overviewState = ShowingContactSearch(previousState = currentState.overviewState))
        }
      }
    }

  fun handleConversationOutput(output: ConversationOutput) =
    safeOutputHandler<ShowingOverviewDetail> {
      state = when (output) {
        is ConversationOutput.SelectConversation ->
          currentState.copy(detailState = ConversationSelected(output.conversation))
        is ConversationOutput.MarkedAsUnread -> {
          // The cached summary is flipped to unread before the detail is cleared, so the list
          // shows the conversation as unread.
          conversationSummaryCache.put(output.conversation.withIsRead(false))
          // A MarkAsUnreadWorkerKey for the conversation is added to the existing keys rather than
          // replacing them.
          currentState.copy(
            detailState = MessagesAppletDetailState.NoConversationSelected,
            workerKeys = currentState.workerKeys + MarkAsUnreadWorkerKey(output.conversation)
          )
        }
        // Up clears only the detail; the overview list stays where it was.
        ConversationOutput.UpButtonTapped ->
          currentState.copy(detailState = MessagesAppletDetailState.NoConversationSelected)
        // The applet has no transaction screen of its own, so the state stays as it is.
        is ConversationOutput.ViewTransaction -> currentState
      }
    }

  fun handleContactSearchOutput(output: LiteContactSearchOutput) =
    safeOutputHandler<ShowingOverviewDetail> {
      // Contact search output only applies while the overview is still in contact search;
      // otherwise the output is dropped and the state stays as it is.
      val search = currentState.overviewState as? ShowingContactSearch ?: return@safeOutputHandler
      state = when (output) {
        // Cancel restores the overview that was saved when the search was opened, either from the
        // compose button or from SendMessageTapped.
        Canceled -> currentState.copy(overviewState = search.previousState)
        is ContactSelected ->
          currentState.copy(
            overviewState = ShowingActiveConversations,
            detailState = MessagesAppletDetailState.ComposingNewMessage(output.contact)
          )
      }
    }

  fun handlePermissionRequestOutput(output: PermissionRequestOutput) =
    outputHandler {
      when (output) {
        Cancelled -> setOutput(Exit)

        is Success -> {
          // Success replaces the whole state with a fresh ShowingOverviewDetail, so nothing from
          // the state before the permission request carries over.
          state = ShowingOverviewDetail()
        }
      }.exhaustive
    }

  fun handleBackPressed(
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, in MessagesAppletOutput>
  ) = safeEventHandler<ShowingOverviewDetail>(context) {
    currentState.overviewState.let { overviewState ->
      when (overviewState) {
        is ShowingInactiveConversations -> {
          // Back from the inactive conversations in the overview list --
          // should navigate back to the active list view.
          state = currentState.copy(overviewState = ShowingActiveConversations)
        }
        is ShowingContactSearch -> {
          // Back from the contact search interface,
          // back to whatever overview state was rendered previously.
          state = currentState.copy(overviewState = overviewState.previousState)
        }
        // Back only leaves the applet from the active list; the other overview states step back
        // inside the applet first.
        ShowingActiveConversations -> {
          // Exiting the applet.
          setOutput(Exit)
        }
      }.exhaustive
    }
  }
}
