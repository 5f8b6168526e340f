/*
 * Lets the list diff old and new utterance rows by delegating both checks to the rows themselves:
 * identity through isSameIdentity, and unchanged content through isContentEqual.
 */
package com.squareup.messages.ui.conversation.data

import com.squareup.cycler.ItemComparator

object UtteranceRowDataComparator : ItemComparator<UtteranceRowData> {
  override fun areSameIdentity(
    oldItem: UtteranceRowData,
    newItem: UtteranceRowData
  ): Boolean {
    return oldItem.isSameIdentity(newItem)
  }

  override fun areSameContent(
    oldItem: UtteranceRowData,
    newItem: UtteranceRowData
  ): Boolean {
    return oldItem.isContentEqual(newItem)
  }
}
