/*
 * Handles a debounced click on the sort-by header by sending a SortSelected event with the
 * header's sort list and its selection to the coordinator's screen.
 */
package com.squareup.ui.orderhub.detail

import android.view.View
import android.widget.TextView
import com.squareup.debounce.DebouncedOnClickListener

class SortByHeaderClickListener(
  private val coordinator: OrderHubDetailCoordinator,
  private val header: OrderDetailRow.SortByHeader
) : DebouncedOnClickListener() {
  override fun doClick(view: View) {
    val textView = view as TextView
    coordinator.screen.onEvent(
        OrderHubDetailScreen.Event.SortSelected(
            header.orderSortListWithSelected
        )
    )
  }
}
