package com.squareup.balance.activity.ui.list.displaying.market

import android.content.Context
import android.view.View
import com.squareup.cycler.StandardRowSpec

/**
 * Creates the load-more row of our recycler view.
 * This is where we inflate its view and bind it to request more activities.
 */
internal class RowSpecCreator(
  private val loadMoreItemLayoutId: Int,
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function2<@JvmSuppressWildcards StandardRowSpec.Creator<Any, Any, View>, Context, Unit> {
  override fun invoke(creator: StandardRowSpec.Creator<Any, Any, View>, context: Context) {
    // The layout is inflated with no parent, so its root layout_* attributes are dropped until the
    // recycler attaches the view.
    creator.view = View.inflate(context, loadMoreItemLayoutId, null)
    // The load request fires whenever this row is bound, not when it is tapped.
    creator.bind(LoadMoreItemHandler(factory))
  }
}
