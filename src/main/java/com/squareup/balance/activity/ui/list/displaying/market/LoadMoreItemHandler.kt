package com.squareup.balance.activity.ui.list.displaying.market

import com.squareup.balance.activity.ui.list.displaying.UiBalanceActivity

internal class LoadMoreItemHandler(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function2<@JvmSuppressWildcards Int, @JvmSuppressWildcards Any, Unit> {
  // Binding the load-more row asks the screen for more activities.
  override fun invoke(index: Int, item: Any) {
    // Throws ClassCastException if this handler is bound to a row whose item is not LoadMore.
    item as UiBalanceActivity.LoadMore
    // Skipped silently without a screen or callback.
    factory.lastScreen?.onLoadMore?.invoke()
  }
}
