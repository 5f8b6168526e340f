package com.squareup.messages.ui.conversation.view

import android.view.ViewGroup
import com.squareup.messages.ui.conversation.data.UtteranceRowData.MerchantUtteranceRow.TextMerchantUtteranceRow
import com.squareup.noho.NohoLabel

/**
 * Binds a merchant text row. Every view but the timestamp may be missing from the layout; a
 * missing view is skipped.
 */
internal class MerchantTextRowBinder(
  private val timestamp: NohoLabel,
  private val container: ViewGroup?,
  private val textContent: NohoLabel?,
  private val status: NohoLabel?,
  private val statusAction: NohoLabel?
) : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as TextMerchantUtteranceRow
    timestamp.updateWith(item.timestamp)
    textContent?.updateTextContentWith(item)
    status?.updateStatusWith(item)
    statusAction?.updateStatusActionWith(item)
  }
}
