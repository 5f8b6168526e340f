/*
 * Adapts ConversationListRow's own identity and content checks to the cycler ItemComparator,
 * delegating each comparison to the old row.
 */
package com.squareup.messages.ui.conversation.list.data

import com.squareup.cycler.ItemComparator

internal object ConversationListRowComparator : ItemComparator<ConversationListRow> {

  override fun areSameIdentity(oldItem: ConversationListRow, newItem: ConversationListRow) =
    oldItem.isSameIdentity(newItem)

  override fun areSameContent(oldItem: ConversationListRow, newItem: ConversationListRow) =
    oldItem.isContentEqual(newItem)
}
