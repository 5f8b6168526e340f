/*
 * Binds a merchant text row by setting its timestamp, text content, status and status-action
 * labels from the row on each bind.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.noho.NohoLabel

class TextMerchantRowBinder(
  private val timestamp: NohoLabel,
  private val textContent: NohoLabel,
  private val status: NohoLabel,
  private val statusAction: NohoLabel
) : Function2<Int, Any, Unit> {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // Throws ClassCastException for other row types.
    val row = item as UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow
    timestamp.updateWith(row.timestamp)
    textContent.updateTextContentWith(row)
    status.updateStatusWith(row)
    statusAction.updateStatusActionWith(row)
  }
}
