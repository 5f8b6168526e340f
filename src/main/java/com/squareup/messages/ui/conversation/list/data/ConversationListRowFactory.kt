/*
 * Turns the props and a DisplayingConversations state into one flat list of conversation-list
 * rows. buildAllRows joins three parts in order: header rows chosen by bucket, one item row per
 * conversation, and footer rows chosen by pagination state. The tap callbacks passed in are stored
 * in the rows and are not called here. Date text comes from the injected date renderer.
 */
package com.squareup.messages.ui.conversation.list.data

import androidx.annotation.VisibleForTesting
import com.squareup.messages.model.ConversationSummary
import com.squareup.messages.ui.conversation.list.ConversationListProps
import com.squareup.messages.ui.conversation.list.state.ConversationListPaginationState
import com.squareup.messages.ui.conversation.list.state.ConversationListState
import com.squareup.protos.messenger.v2.GetConversationsRequest
import com.squareup.ui.model.resources.TextModel
import javax.inject.Inject

class ConversationListRowFactory @Inject constructor(
  private val dateRenderer: ConversationListDateRenderer
) {

  /**
   * Because the three lists are simply joined, an empty conversation list still gives the header
   * and footer rows.
   */
  fun buildAllRows(
    props: ConversationListProps,
    state: ConversationListState.DisplayingConversations,
    onActiveHeaderTapped: () -> Unit,
    onInactiveAssistantLinkTapped: () -> Unit,
    onConversationSelected: (ConversationSummary) -> Unit,
    onLoadNextPage: () -> Unit
  ): List<ConversationListRow> = buildHeaders(props, onActiveHeaderTapped, onInactiveAssistantLinkTapped) +
      buildItems(props, state, onConversationSelected) +
      buildFooters(state, onLoadNextPage)

  /**
   * Adds a header row to the top of the conversation list in the active and inactive buckets.
   */
  @VisibleForTesting
  internal fun buildHeaders(
    props: ConversationListProps,
    onActiveHeaderTapped: () -> Unit,
    onInactiveAssistantLinkTapped: () -> Unit
  ): List<ConversationListRow> = when (props.bucket) {
    // Only ACTIVE and INACTIVE get a header row. Any other bucket falls to else and gets no
    // header.
    GetConversationsRequest.Bucket.ACTIVE -> listOf(
        ConversationListRow.ActiveHeaderRow(onActiveHeaderTapped)
    )
    GetConversationsRequest.Bucket.INACTIVE -> listOf(
        ConversationListRow.InactiveHeaderRow(onInactiveAssistantLinkTapped)
    )
    else -> emptyList()
  }

  /**
   * Each row id is the conversation id's hashCode widened to Long, so every id value falls within
   * the Int range.
   */
  @VisibleForTesting
  internal fun buildItems(
    props: ConversationListProps,
    state: ConversationListState.DisplayingConversations,
    onConversationSelected: (ConversationSummary) -> Unit
  ): List<ConversationListRow.ConversationItemRow> = state.conversations.map {
    // A conversation counts as unread only when its preview says so. isAutomated holds only for
    // read conversations in the INACTIVE bucket. isSelected compares ids with
    // props.selectedConversation, so a null selection matches no row whose id is non-null.
    ConversationListRow.ConversationItemRow(
        id = it.id.hashCode().toLong(),
        initials = it.customerInitials,
        avatarImageUrl = it.customerAvatarImageUrl,
        medium = it.previewModel?.medium,
        title = it.displayName,
        message = getPreviewMessage(it),
        date = dateRenderer.renderConversationDate(it),
        isAutomated = isRead(it) && props.bucket == GetConversationsRequest.Bucket.INACTIVE,
        isUnread = !isRead(it),
        isSelected = it.id == props.selectedConversation?.id,
        onClick = { onConversationSelected(it) }
    )
  }

  /**
   * The when needs no else because every pagination case is listed. Both the idle footer and the
   * error footer call the same onLoadNextPage, so retrying after an error means loading the next
   * page again. The Paginating footer takes no callback, and PaginationDisabled adds no footer.
   */
  @VisibleForTesting
  internal fun buildFooters(
    state: ConversationListState.DisplayingConversations,
    onLoadNextPage: () -> Unit
  ): List<ConversationListRow> = when (state.paginationState) {
    is ConversationListPaginationState.NotPaginating -> listOf(
        ConversationListRow.LoadNextPageFooter(onLoadNextPage)
    )
    is ConversationListPaginationState.Paginating -> listOf(ConversationListRow.LoadingNextPageFooter)
    is ConversationListPaginationState.PaginationError -> listOf(
        ConversationListRow.FailedLoadNextPageFooter(onLoadNextPage)
    )
    ConversationListPaginationState.PaginationDisabled -> emptyList()
  }

  /**
   * A conversation with no preview counts as read. In the INACTIVE bucket such a row is therefore
   * also shown as automated.
   */
  private fun isRead(it: ConversationSummary) = it.previewModel?.isRead ?: true

  /**
   * With no preview, the row shows TextModel.empty instead of null.
   */
  private fun getPreviewMessage(it: ConversationSummary): TextModel<CharSequence> =
      it.previewModel?.text ?: TextModel.empty
}
