/*
 * Predicate that is true only for ContextualCardMerchantRow items and their subtypes, and false
 * for every other object.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow

internal object IsContextualCardMerchantUtteranceRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is ContextualCardMerchantRow
}
