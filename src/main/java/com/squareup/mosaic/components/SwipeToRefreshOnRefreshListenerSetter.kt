/*
 * Installs a model's refresh callback on the swipe-to-refresh layout, invoking it whenever the
 * layout signals a refresh.
 */
package com.squareup.mosaic.components

import com.squareup.swiperefresh.SwipeToRefreshLayout

internal class SwipeToRefreshOnRefreshListenerSetter(
  private val layout: SwipeToRefreshLayout
) : (() -> Unit) -> Unit {
  override fun invoke(newValue: () -> Unit) {
    layout.setOnRefreshListener { newValue() }
  }
}
