/*
 * Creates a LoadMoreRow for the load-more row spec and binds each item's load state to it.
 */
package com.squareup.ui.orderhub.detail

import android.content.Context
import com.squareup.cycler.StandardRowSpec
import com.squareup.ui.LoadMoreRow

internal object LoadMoreRowCreator
  : (StandardRowSpec.Creator<Any, OrderDetailRow.LoadMore, LoadMoreRow>, Context) -> Unit {
  override fun invoke(
    creator: StandardRowSpec.Creator<Any, OrderDetailRow.LoadMore, LoadMoreRow>,
    context: Context
  ) {
    creator.view = LoadMoreRow(context)
    // The binding reads creator.view, so the view must be assigned above first.
    creator.bind { _, item ->
      creator.view.setLoadMore(item.loadMoreState)
    }
  }
}
