/*
 * Fills a bot-automated row's timestamp and text labels from its row data on each bind.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.noho.NohoLabel

class BotAutomatedRowBinder(
  private val timestamp: NohoLabel,
  private val textContent: NohoLabel
) : Function2<Int, Any, Unit> {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // Throws ClassCastException for any other row type.
    val row = item as UtteranceRowData.BotAutomatedUtteranceRow
    timestamp.updateWith(row.timestamp)
    textContent.updateTextContentWith(row)
  }
}
