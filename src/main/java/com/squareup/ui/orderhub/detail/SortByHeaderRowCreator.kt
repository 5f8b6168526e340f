/*
 * Inflates the sort-by header layout once per row view and binds a SortByHeaderRowBinder that
 * reads the view back from the creator.
 */
package com.squareup.ui.orderhub.detail

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec

class SortByHeaderRowCreator(
  private val layoutId: Int,
  private val coordinator: OrderHubDetailCoordinator
) : (StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.SortByHeader, View>, Context) -> Unit {

  override operator fun invoke(
    creator: StandardRowSpec.Creator<OrderDetailRow, OrderDetailRow.SortByHeader, View>,
    context: Context
  ) {
    // The layout's root must be a TextView, because the binder casts creator.view to one.
    creator.view = View.inflate(context, layoutId, null)
    creator.bind(SortByHeaderRowBinder(creator, coordinator))
  }
}
