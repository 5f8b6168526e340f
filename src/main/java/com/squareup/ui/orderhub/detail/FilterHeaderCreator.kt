/*
 * Inflates the filter header layout once per row view and registers a FilterHeaderBinder that
 * later writes text into that same view.
 */
package com.squareup.ui.orderhub.detail

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec

class FilterHeaderCreator(
  private val layoutId: Int,
  private val coordinator: OrderHubDetailCoordinator
) : (StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.FilterHeader, View>, Context) -> Unit {

  override operator fun invoke(
    creator: StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.FilterHeader, View>,
    context: Context
  ) {
    // The view must be assigned before binding, because the binder reads creator.view each time it
    // runs.
    creator.view = View.inflate(context, layoutId, null)
    creator.bind(FilterHeaderBinder(creator, coordinator))
  }
}
