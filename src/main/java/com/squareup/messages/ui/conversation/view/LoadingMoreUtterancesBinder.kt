/*
 * Every time the loading row is bound, this calls the row's page-request callback, so a rebind
 * calls it again.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.messages.ui.conversation.data.UtteranceRowData.ExtraItemRow.LoadingMoreUtterancesRow

internal class LoadingMoreUtterancesBinder : (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as LoadingMoreUtterancesRow
    item.onRequestingNewPage()
  }
}
