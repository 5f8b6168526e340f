/*
 * Predicate that is true only for BotAutomatedUtteranceRow items and their subtypes, and false for
 * every other object.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowData.BotAutomatedUtteranceRow

internal object IsBotAutomatedUtteranceRow : (Any) -> Boolean {
  override fun invoke(item: Any) = item is BotAutomatedUtteranceRow
}
