/*
 * Turns a debounced tap on the failed-to-load row into a retry call on that row.
 */
package com.squareup.messages.ui.conversation.view

import android.view.View
import android.widget.LinearLayout
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.messages.ui.conversation.data.UtteranceRowData.ExtraItemRow.FailedToLoadMoreUtterancesRow

internal class FailedToLoadMoreClickListener(
  private val rowViewModel: FailedToLoadMoreUtterancesRow
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    // Throws ClassCastException unless the listener is attached to a LinearLayout, which is the
    // type the failed-to-load row is inflated as.
    view as LinearLayout
    rowViewModel.onRetryButtonClicked()
  }
}
