/*
 * Models the rows of the conversation list: active and inactive headers, conversation items, and
 * paging footers. Each row supplies the identity and content checks that the list comparator uses
 * when diffing. Any two rows of the same header or footer type count as the same row, while
 * conversation items are matched by id.
 */
package com.squareup.messages.ui.conversation.list.data

import com.squareup.protos.messenger.v2.Medium
import com.squareup.ui.model.resources.TextModel

sealed class ConversationListRow {

  abstract fun isSameIdentity(other: ConversationListRow): Boolean

  /**
   * By default, rows with the same identity are equal in content, so differing click callbacks in
   * headers and footers never mark them as changed.
   */
  open fun isContentEqual(other: ConversationListRow): Boolean = isSameIdentity(other)

  internal data class ActiveHeaderRow(val onClick: () -> Unit) : ConversationListRow() {

    override fun isSameIdentity(other: ConversationListRow): Boolean =
      other is ActiveHeaderRow
  }

  internal data class InactiveHeaderRow(val onLinkClick: () -> Unit) : ConversationListRow() {

    override fun isSameIdentity(other: ConversationListRow): Boolean =
      other is InactiveHeaderRow
  }

  internal data class ConversationItemRow(
    val id: Long,
    val initials: TextModel<CharSequence>,
    val avatarImageUrl: String?,
    val medium: Medium?,
    val title: TextModel<CharSequence>,
    val message: TextModel<CharSequence>,
    val date: TextModel<CharSequence>,
    val isAutomated: Boolean,
    val isUnread: Boolean,
    val isSelected: Boolean,
    val onClick: () -> Unit
  ) : ConversationListRow() {

    /**
     * Identity rests only on id, so an item whose text or flags changed still matches its earlier
     * row.
     */
    override fun isSameIdentity(other: ConversationListRow): Boolean =
      other is ConversationItemRow && other.id == id

    /**
     * Compares each property except onClick, so a different click lambda alone never makes the
     * content unequal, unlike the generated data-class equals.
     */
    override fun isContentEqual(other: ConversationListRow) = other is ConversationItemRow &&
        id == other.id &&
        initials == other.initials &&
        avatarImageUrl == other.avatarImageUrl &&
        medium == other.medium &&
        title == other.title &&
        message == other.message &&
        date == other.date &&
        isAutomated == other.isAutomated &&
        isUnread == other.isUnread &&
        isSelected == other.isSelected
  }

  internal data class LoadNextPageFooter(val onLoadNextPage: () -> Unit) : ConversationListRow() {

    override fun isSameIdentity(other: ConversationListRow): Boolean =
      other is LoadNextPageFooter
  }

  /**
   * Carries no callback, so a single object serves, and its identity is a plain type check.
   */
  internal object LoadingNextPageFooter : ConversationListRow() {

    override fun isSameIdentity(other: ConversationListRow): Boolean = other is LoadingNextPageFooter
  }

  internal data class FailedLoadNextPageFooter(val onClick: () -> Unit) : ConversationListRow() {

    override fun isSameIdentity(other: ConversationListRow): Boolean =
      other is FailedLoadNextPageFooter
  }
}
