/*
 * Decides which toolbar banner layer, if any, sits over a conversation screen. renderToolbarBanner
 * switches over every conversation state, and only ShowingUtterances goes on: its banner state is
 * passed to renderWithBannerState. That method renders the toolbar banner workflow as a child when
 * the banner is enabled and sends the child's output to the action factory's handler. A null
 * result means no banner layer in this render pass.
 */
package com.squareup.messages.ui.conversation.renderers

import com.squareup.messages.ui.banner.ToolbarBannerProps
import com.squareup.messages.ui.banner.ToolbarBannerWorkflow
import com.squareup.messages.ui.conversation.ConversationActionFactory
import com.squareup.messages.ui.conversation.ConversationOutput
import com.squareup.messages.ui.conversation.ConversationProps
import com.squareup.messages.ui.conversation.state.ConversationBannerState
import com.squareup.messages.ui.conversation.state.ConversationBannerState.BannerDisabled
import com.squareup.messages.ui.conversation.state.ConversationBannerState.BannerEnabled
import com.squareup.messages.ui.conversation.state.ConversationState
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingConversationWithCustomerToken
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingConversationWithTranscriptId
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingInitialUtterances
import com.squareup.messages.ui.conversation.state.ConversationState.FetchingMediumsForNewConversation
import com.squareup.messages.ui.conversation.state.ConversationState.ShowingLoadingError
import com.squareup.messages.ui.conversation.state.ConversationState.ShowingUtterances
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.BaseRenderContext
import javax.inject.Inject

/**
 * Holds the banner child workflow and the action factory whose handler turns the banner's output
 * into conversation actions; the constructor is internal, so code outside the module obtains this
 * renderer through injection.
 */
class ConversationBannerRenderer @Inject internal constructor(
  private val toolbarBannerWorkflow: ToolbarBannerWorkflow,
  private val actionFactory: ConversationActionFactory
) {
  /**
   * Only the utterances state can show a banner; every other state renders none.
   */
  fun renderToolbarBanner(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    renderState: ConversationState
  ): LayerRendering? = when (renderState) {
    is FetchingConversationWithCustomerToken,
    is FetchingConversationWithTranscriptId,
    is FetchingInitialUtterances,
    is FetchingMediumsForNewConversation,
    is ShowingLoadingError -> null
    is ShowingUtterances ->
      renderWithBannerState(context, renderState.bannerState)
  }

  /**
   * @return a layer rendering or null if BannerState is BannerDisabled
   */
  private fun renderWithBannerState(
    context: BaseRenderContext<ConversationProps, ConversationState, ConversationOutput>,
    bannerState: ConversationBannerState
  ): LayerRendering? {
    // The enabled case calls renderChild on every render pass with the same workflow, so the
    // banner child keeps running while the banner stays enabled; its props carry the customer
    // token from the enabled state.
    return when (bannerState) {
      is BannerEnabled -> context.renderChild(
          toolbarBannerWorkflow,
          ToolbarBannerProps(bannerState.customerToken),
          handler = actionFactory::handleToolbarBannerOutput
      )
      // Returning null without calling renderChild means the banner child is not rendered in this
      // pass, so the workflow runtime stops it if it was running.
      BannerDisabled -> null
    }
  }
}
