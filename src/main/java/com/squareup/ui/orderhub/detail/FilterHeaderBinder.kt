/*
 * Fills a filter header row with the filter's display name, resolved through the coordinator's
 * resources, and tags the view "header".
 */
package com.squareup.ui.orderhub.detail

import android.view.View
import android.widget.TextView
import com.squareup.cycler.StandardRowSpec

class FilterHeaderBinder(
  private val creator: StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.FilterHeader, View>,
  private val coordinator: OrderHubDetailCoordinator
) : (Int, Any) -> Unit {

  override operator fun invoke(
    position: Int,
    item: Any
  ) {
    // The cast only holds if the creator inflated a layout whose root is a TextView.
    val textView = creator.view as TextView
    val filter: OrderDetailRow.FilterHeader = item as OrderDetailRow.FilterHeader
    textView.text = filter.filter.getFilterName(coordinator.res)

    textView.tag = "header"
  }
}
