/*
 * Binds a merchant contextual-card row: the timestamp, the card model, and the status and
 * status-action labels all come from the same row.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.common.views.components.UtteranceCardView
import com.squareup.messages.ui.conversation.data.UtteranceRowData
import com.squareup.noho.NohoLabel

class ContextualCardMerchantRowBinder(
  private val timestamp: NohoLabel,
  private val container: UtteranceCardView,
  private val status: NohoLabel,
  private val statusAction: NohoLabel
) : Function2<Int, Any, Unit> {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    // The cast fails for any row type other than a merchant contextual card.
    val row = item as UtteranceRowData.MerchantUtteranceRow.ContextualCardMerchantRow

    timestamp.updateWith(row.timestamp)
    container.setContextualCardModel(row)
    status.updateStatusWith(row)
    statusAction.updateStatusActionWith(row)
  }
}
