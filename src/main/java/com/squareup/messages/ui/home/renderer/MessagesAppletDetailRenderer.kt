/*
 * Builds the detail pane of the messages applet's overview/detail layout from a
 * ShowingOverviewDetail state. When a conversation is involved, renderConversationDetail renders
 * the ConversationWorkflow child, using props from toConversationProps and a key from
 * getRenderKey. Otherwise it renders an empty pane with its own toolbar child on tablets and
 * returns null on phones. Props and key come from the same detail state, and both throw for
 * NoConversationSelected. The phone check, read from Device on each call, also picks the up button
 * and the push-notification flag.
 */
package com.squareup.messages.ui.home.renderer

import com.squareup.common.toolbar.view.ToolbarProps
import com.squareup.common.toolbar.view.ToolbarWorkflow
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.ConversationRendering
import com.squareup.messages.ui.conversation.ConversationUpButton
import com.squareup.messages.ui.conversation.ConversationWorkflow
import com.squareup.messages.ui.home.MessagesAppletOutput
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.actions.MessagesAppletActionFactory
import com.squareup.messages.ui.home.state.MessagesAppletDetailState
import com.squareup.messages.ui.home.state.MessagesAppletDetailState.ComposingNewMessage
import com.squareup.messages.ui.home.state.MessagesAppletDetailState.ConversationSelected
import com.squareup.messages.ui.home.state.MessagesAppletDetailState.LoadingConversation
import com.squareup.messages.ui.home.state.MessagesAppletState
import com.squareup.messages.ui.home.state.MessagesAppletState.ShowingOverviewDetail
import com.squareup.messages.ui.home.view.MessagesAppletEmptyDetailRendering
import com.squareup.util.Device
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.BaseRenderContext
import com.squareup.workflow1.WorkflowAction
import dagger.Lazy
import javax.inject.Inject

internal class MessagesAppletDetailRenderer @Inject constructor(
  private val actionFactory: MessagesAppletActionFactory,
  private val conversationWorkflow: Lazy<ConversationWorkflow>,
  private val toolbarWorkflow: Lazy<ToolbarWorkflow>,
  private val device: Device
) {
  fun renderConversationDetail(
    state: ShowingOverviewDetail,
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>
  ): ConversationRendering? {
    // Branches are checked in order, so any conversation state wins over screen size; in
    // NoConversationSelected a tablet gets the empty pane and a phone gets null.
    return when {
      state.detailState is ConversationSelected ||
        state.detailState is ComposingNewMessage ||
        state.detailState is LoadingConversation -> {
        // Arguments are evaluated left to right, so a LoadingConversation with neither identifier
        // throws from toConversationProps before getRenderKey runs.
        context.renderChild(
            conversationWorkflow.get(),
            toConversationProps(state.detailState),
            key = getRenderKey(state.detailState),
            handler = actionFactory::handleConversationOutput
        )
      }
      device.currentScreenSize.isTablet -> ConversationRendering(
          primaryRendering = renderEmptyDetail(context)
      )
      else -> null // Only tablets show an empty detail pane.
    }
  }

  private fun renderEmptyDetail(
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>
  ): LayerRendering =
    MessagesAppletEmptyDetailRendering(
        toolbarRendering = context.renderChild(
            toolbarWorkflow.get(),
            props = ToolbarProps(),
            key = "empty-detail-toolbar"
        ) {
          // The empty pane's toolbar output is dropped, so it can never change applet state.
          WorkflowAction.noAction()
        }
    )

  private fun toConversationProps(state: MessagesAppletDetailState): ConversationProps {
    return when (state) {
      is MessagesAppletDetailState.ConversationSelected -> {
        ConversationProps.ConversationWithSummary(
            upButton = getConversationUpButton(),
            showPushNotifications = getShowPushNotifications(),
            isMarkAsUnreadEnabled = true,
            summary = state.selectedConversation
        )
      }
      is MessagesAppletDetailState.ComposingNewMessage -> {
        val contact = state.contact
        // contact_token must be non-null here; the !! throws a NullPointerException otherwise.
        ConversationProps.ConversationWithCustomerToken(
            upButton = getConversationUpButton(),
            showPushNotifications = getShowPushNotifications(),
            customerToken = contact.contact_token!!,
            customerName = contact.display_name
        )
      }
      is MessagesAppletDetailState.LoadingConversation -> toConversationProps(state)
      // renderConversationDetail never passes this state in, but the when must be exhaustive.
      MessagesAppletDetailState.NoConversationSelected ->
        throw IllegalStateException("Can't create props for $state")
    }
  }

  /**
   * A customer token wins over a transcript id: token "c1" with transcript "t1" yields
   * ConversationWithCustomerToken("c1"). With neither, it throws IllegalStateException.
   */
  private fun toConversationProps(state: LoadingConversation): ConversationProps {
    val customerToken = state.customerToken
    return when {
      customerToken != null ->
        ConversationProps.ConversationWithCustomerToken(
            upButton = getConversationUpButton(),
            showPushNotifications = getShowPushNotifications(),
            customerToken = customerToken
        )
      state.transcriptId != null ->
        ConversationProps.ConversationWithTranscriptId(
            upButton = getConversationUpButton(),
            showPushNotifications = getShowPushNotifications(),
            transcriptId = state.transcriptId
        )
      else -> throw IllegalStateException("customerToken or transcriptId is required.")
    }
  }

  private fun getConversationUpButton(): ConversationUpButton {
    // Every size that is not a phone, tablets included, gets None.
    return if (device.currentScreenSize.isPhone) ConversationUpButton.Back
    else ConversationUpButton.None
  }

  private fun getShowPushNotifications(): Boolean {
    // Uses the same phone check as the up button, so it is true exactly when Back is shown.
    return device.currentScreenSize.isPhone
  }

  /**
   * Render key for the ConversationWorkflow child, so each viewed conversation keeps its own
   * child state. Composing a new message uses a separate key per contact token.
   */
  private fun getRenderKey(state: MessagesAppletDetailState): String {
    // Example: a selected conversation with id "42" gives "conversation-42", and a load with only
    // transcript id "t9" gives "conversation-t9". A new key makes the workflow runtime start a
    // fresh child and drop the old child's state.
    return when (state) {
      is ConversationSelected -> {
        return "conversation-${state.selectedConversation.id}"
      }
      is ComposingNewMessage -> {
        return "new-message-to-${state.contact.contact_token!!}"
      }
      is MessagesAppletDetailState.LoadingConversation -> {
        return "conversation-${state.customerToken ?: state.transcriptId}"
      }
      MessagesAppletDetailState.NoConversationSelected -> throw IllegalStateException("Unexpected detail state for renderKey: $state")
    }
  }
}
