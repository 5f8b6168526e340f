/*
 * Builds the LayerRendering for the conversation-list screen: either a populated list, an empty
 * placeholder or a loading-error view. Each callback comes from actionFactory bound to the current
 * render context, so it is built again on every render. Building rows is handed to the row
 * factory, and this class adds list-level fields such as reload and scroll state.
 * renderListOrEmpty picks between list and empty by the state, and renderError is a separate entry
 * point the caller uses on failure.
 */
package com.squareup.messages.ui.conversation.list.renderer

import com.squareup.messages.ui.common.views.MessagesLoadingErrorRendering
import com.squareup.messages.ui.conversation.list.ConversationListOutput
import com.squareup.messages.ui.conversation.list.ConversationListProps
import com.squareup.messages.ui.conversation.list.actions.ConversationListActionFactory
import com.squareup.messages.ui.conversation.list.data.ConversationListRowFactory
import com.squareup.messages.ui.conversation.list.impl.R
import com.squareup.messages.ui.conversation.list.state.ConversationListState
import com.squareup.messages.ui.conversation.list.view.ConversationListEmptyRendering
import com.squareup.messages.ui.conversation.list.view.ConversationListRendering
import com.squareup.protos.messenger.v2.GetConversationsRequest
import com.squareup.ui.ClickableTextModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.mosaic.core.DrawableModels
import com.squareup.ui.mosaic.core.simple
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.BaseRenderContext
import javax.inject.Inject

class ConversationListRenderer @Inject constructor(
  private val actionFactory: ConversationListActionFactory,
  private val rowFactory: ConversationListRowFactory
) {

  /**
   * Only an empty conversations list leads to renderEmpty. That path throws for buckets other than
   * ACTIVE or INACTIVE, while the list path accepts any bucket.
   */
  fun renderListOrEmpty(
    renderProps: ConversationListProps,
    renderState: ConversationListState.DisplayingConversations,
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ): LayerRendering = when {
    renderState.conversations.isNotEmpty() -> renderList(renderProps, renderState, context)
    else -> renderEmpty(renderProps, context)
  }

  /**
   * The description phrase gets the clickable "try again" text at the try_again_link placeholder.
   * Tapping it runs tryAgainTapped, and the key has to match the placeholder name in the string
   * resource.
   */
  fun renderError(
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ): LayerRendering = MessagesLoadingErrorRendering(
      title = ResourceString(R.string.conversation_list_loading_error_title),
      description = PhraseModel(R.string.conversation_list_loading_error_description)
          .with("try_again_link", ClickableTextModel(
              text = ResourceString(R.string.conversation_list_loading_error_try_again_link),
              onClick = actionFactory.tryAgainTapped(context),
              textColor = com.squareup.messages.ui.common.views.R.color.market_blue
          ))
  )

  /**
   * paginationState goes both into the rows, where it picks the footer, and onto the rendering
   * itself. scrollPosition is read from the state and sent back through scrollPositionChanged, so
   * the position survives re-renders.
   */
  private fun renderList(
    renderProps: ConversationListProps,
    renderState: ConversationListState.DisplayingConversations,
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ): LayerRendering = ConversationListRendering(
      bucket = renderProps.bucket,
      isReloadingConversations = renderState.isReloadingConversations,
      rows = rowFactory.buildAllRows(
          renderProps,
          renderState,
          actionFactory.activeHeaderTapped(context),
          actionFactory.inactiveAssistantLinkTapped(context),
          actionFactory.conversationSelected(context),
          actionFactory.loadNextPage(context)
      ),
      paginationState = renderState.paginationState,
      scrollPosition = renderState.scrollPosition,
      onSwipeToRefresh = actionFactory.reloadConversations(context),
      onScrollPositionChanged = actionFactory.scrollPositionChanged(context)
  )

  private fun renderEmpty(
    renderProps: ConversationListProps,
    context: BaseRenderContext<ConversationListProps, ConversationListState, ConversationListOutput>
  ): LayerRendering {
    // The empty screen has exactly two versions, so every other bucket throws
    // IllegalStateException.
    val isActive = when (renderProps.bucket) {
      GetConversationsRequest.Bucket.ACTIVE -> true
      GetConversationsRequest.Bucket.INACTIVE -> false
      else -> throw IllegalStateException("Unsupported bucket: ${renderProps.bucket}")
    }

    return ConversationListEmptyRendering(
        isActive = isActive,
        onTapped = actionFactory.activeHeaderTapped(context),
        icon = DrawableModels.drawable {
          // The icon, title, message, action text and action all depend on isActive alone.
          simple(
              if (isActive) R.drawable.conversation_list_empty_active_icon
              else R.drawable.conversation_list_empty_inactive_icon
          )
        },
        title = ResourceString(
            if (isActive) R.string.conversation_list_empty_active_title
            else R.string.conversation_list_empty_inactive_title
        ),
        message = if (isActive) {
          // Only the active empty message has a clickable link, placed at the learn_more_link
          // placeholder and wired to activeLearnMoreLinkTapped.
          PhraseModel(R.string.conversation_list_empty_active_message)
              .with("learn_more_link", ClickableTextModel(
                  text = ResourceString(R.string.conversation_list_empty_active_message_learn_more),
                  onClick = actionFactory.activeLearnMoreLinkTapped(context),
                  textColor = com.squareup.messages.ui.common.views.R.color.market_blue
              ))
        } else {
          // The inactive message is a plain resource string with no clickable part.
          ResourceString(R.string.conversation_list_empty_inactive_message)
        },
        actionText = ResourceString(
            if (isActive) R.string.conversation_list_empty_active_send_message_action
            else R.string.conversation_list_empty_inactive_learn_more_action
        ),
        onAction = if (isActive) {
          // The active action sends a message. The inactive one reuses
          // inactiveAssistantLinkTapped, the same action the inactive header row gets in the row
          // factory.
          actionFactory.activeSendMessageButtonTapped(context)
        } else {
          actionFactory.inactiveAssistantLinkTapped(context)
        }
    )
  }
}
