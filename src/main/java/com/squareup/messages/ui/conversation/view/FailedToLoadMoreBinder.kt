/*
 * Makes the whole failed-to-load row clickable and connects the tap to the bound row's retry
 * action.
 */
package com.squareup.messages.ui.conversation.view

import com.squareup.cycler.StandardRowSpec.Creator
import com.squareup.messages.ui.conversation.data.UtteranceRowData.ExtraItemRow.FailedToLoadMoreUtterancesRow

internal class FailedToLoadMoreBinder(private val creator: Creator<*, *, *>):
    (Int, Any) -> Unit {
  override fun invoke(
    index: Int,
    item: Any
  ) {
    item as FailedToLoadMoreUtterancesRow
    // The listener goes on the creator's root view, so the entire row is the tap target, and each
    // bind replaces the previous listener.
    creator.view.setOnClickListener(FailedToLoadMoreClickListener(item))
  }
}
