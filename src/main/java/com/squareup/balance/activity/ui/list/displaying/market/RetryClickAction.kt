/*
 * Handles a retry tap by calling onRefresh on the factory's latest screen, doing nothing while
 * lastScreen is null.
 */
package com.squareup.balance.activity.ui.list.displaying.market

internal class RetryClickAction(
  private val factory: DisplayActivitiesListChildMarketViewFactory
) : Function0<Unit> {
  private fun refresh() {
    factory.lastScreen?.onRefresh?.invoke()
  }

  override fun invoke() {
    refresh()
  }
}
