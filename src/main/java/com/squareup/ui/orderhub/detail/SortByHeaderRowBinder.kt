/*
 * Binds a sort-by header: it evaluates the sort name against the creator's context, writes it to
 * the TextView, and attaches a listener that holds this header.
 */
package com.squareup.ui.orderhub.detail

import android.view.View
import android.widget.TextView
import com.squareup.cycler.StandardRowSpec

class SortByHeaderRowBinder(
  private val creator: StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.SortByHeader, View>,
  private val coordinator: OrderHubDetailCoordinator
) : (Int, Any) -> Unit {

  override operator fun invoke(
    position: Int,
    item: Any
  ) {
    val header = item as OrderDetailRow.SortByHeader
    (creator.view as TextView).text = header.sortName.evaluate(creator.creatorContext.context)
    // The listener is replaced on each bind, so a click reports the sort list of the header
    // currently shown.
    creator.view.setOnClickListener(SortByHeaderClickListener(coordinator, header))
  }
}
