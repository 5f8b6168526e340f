/*
 * Builds the overview pane for the messages applet from the overview-detail state. For the active
 * or inactive bucket it produces a toolbar and a conversation list, and it can also produce a
 * contact search. Each public method renders child workflows through the render context, and every
 * child output is routed back through the action factory. The active overview is always produced.
 * The inactive and contact-search renderings are null unless the overview state is the matching
 * subtype.
 */
package com.squareup.messages.ui.home.renderer

import com.squareup.common.toolbar.view.ToolbarButton
import com.squareup.common.toolbar.view.ToolbarProps
import com.squareup.common.toolbar.view.ToolbarWorkflow
import com.squareup.crm.customers.search.lite.LiteContactSearchProps
import com.squareup.crm.customers.search.lite.LiteContactSearchRendering
import com.squareup.crm.customers.search.lite.LiteContactSearchWorkflow
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.ui.conversation.list.ConversationListProps
import com.squareup.messages.ui.conversation.list.ConversationListWorkflow
import com.squareup.messages.ui.home.MessagesAppletOutput
import com.squareup.messages.ui.home.MessagesAppletProps
import com.squareup.messages.ui.home.actions.MessagesAppletActionFactory
import com.squareup.messages.ui.home.impl.R
import com.squareup.messages.ui.home.state.MessagesAppletOverviewState
import com.squareup.messages.ui.home.state.MessagesAppletState
import com.squareup.messages.ui.home.view.MessagesAppletOverviewRendering
import com.squareup.protos.messenger.v2.GetConversationsRequest.Bucket
import com.squareup.ui.model.resources.ResourceString
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.BaseRenderContext
import dagger.Lazy
import javax.inject.Inject

internal class MessagesAppletOverviewRenderer @Inject constructor(
  private val actionFactory: MessagesAppletActionFactory,
  private val conversationListWorkflow: ConversationListWorkflow,
  private val toolbarWorkflow: ToolbarWorkflow,
  private val liteContactSearchWorkflow: Lazy<LiteContactSearchWorkflow>
) {

  /**
   * Renders the active bucket with no state check. The detail state's selected conversation is
   * passed to the list, and the action factory supplies the back-press handling.
   */
  fun renderActiveOverview(
    props: MessagesAppletProps,
    state: MessagesAppletState.ShowingOverviewDetail,
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>
  ): MessagesAppletOverviewRendering {
    return MessagesAppletOverviewRendering(
      renderOverviewToolbar(context, props, Bucket.ACTIVE),
      renderOverviewConversationList(context, Bucket.ACTIVE, state.detailState.selectedConversation),
      actionFactory.handleBackPressed(context)
    )
  }

  fun renderInactiveOverview(
    props: MessagesAppletProps,
    state: MessagesAppletState.ShowingOverviewDetail,
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>
  ): MessagesAppletOverviewRendering? {
    // Yields a rendering only while the overview state is ShowingInactiveConversations; any other
    // overview state gives null.
    return if (state.overviewState is MessagesAppletOverviewState.ShowingInactiveConversations) {
      MessagesAppletOverviewRendering(
        renderOverviewToolbar(context, props, Bucket.INACTIVE),
        renderOverviewConversationList(context, Bucket.INACTIVE, state.detailState.selectedConversation),
        actionFactory.handleBackPressed(context)
      )
    } else {
      null
    }
  }

  fun renderContactSearchOverview(
    state: MessagesAppletState.ShowingOverviewDetail,
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>
  ): LiteContactSearchRendering? {
    // The lazy contact search workflow is obtained with get() only inside this branch, so it is
    // never requested while search is not being shown. Its props use the new-message title,
    // require at least one contact field and open on recent contacts.
    if (state.overviewState is MessagesAppletOverviewState.ShowingContactSearch) {
      return context.renderChild(
        child = liteContactSearchWorkflow.get(),
        props =
          LiteContactSearchProps(
            ResourceString(R.string.messages_applet_new_message),
            null,
            true,
            ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD,
            defaultSearchState = LiteContactSearchProps.DefaultSearchState.RECENT_CONTACTS
          ),
        handler = { actionFactory.handleContactSearchOutput(it) }
      )
    } else {
      return null
    }
  }

  /**
   * The child key "toolbar-$bucket" lets the active and inactive toolbars run as separate child
   * instances within the same render pass.
   */
  private fun renderOverviewToolbar(
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>,
    props: MessagesAppletProps,
    bucket: Bucket
  ): LayerRendering = context.renderChild(
    toolbarWorkflow,
    ToolbarProps(
      ResourceString(when (bucket) {
        // Only ACTIVE and INACTIVE have titles; any other bucket throws IllegalStateException
        // through error().
        Bucket.ACTIVE -> R.string.messages_applet_title_active
        Bucket.INACTIVE -> R.string.messages_applet_title_inactive
        else -> error("Unsupported bucket: $bucket")
      }),
      when {
        // Branch order decides the left button. An active sheet with showDrawerButton also set
        // gets CloseButton, because the sheet check comes first. An active pane with neither flag
        // gets NoButton, and the inactive bucket gets BackButton whatever the flags are.
        // ComposeButton is passed in every case.
        props.renderAsSheet && bucket == Bucket.ACTIVE -> CloseButton
        props.showDrawerButton && bucket == Bucket.ACTIVE -> DrawerButton
        bucket == Bucket.INACTIVE -> BackButton
        else -> ToolbarButton.NoButton
      },
      ComposeButton
    ),
    "toolbar-$bucket",
    { actionFactory.handleOverviewToolbarOutput(it) }
  )

  /**
   * Keyed as "list-$bucket" so each bucket keeps its own list child. The selected conversation may
   * be null, in which case the list has nothing to select.
   */
  private fun renderOverviewConversationList(
    context: BaseRenderContext<MessagesAppletProps, MessagesAppletState, MessagesAppletOutput>,
    bucket: Bucket,
    selectedConversation: ConversationSummary?
  ): LayerRendering = context.renderChild(
    conversationListWorkflow,
    ConversationListProps(bucket, selectedConversation),
    "list-$bucket",
    { actionFactory.handleOverviewConversationListOutput(it) }
  )
}
