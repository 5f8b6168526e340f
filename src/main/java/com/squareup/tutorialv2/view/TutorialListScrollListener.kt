package com.squareup.tutorialv2.view

import android.widget.AbsListView

/**
 * Tells the tutorial, through [onItemVisible], when the item at [position] shows in the list
 * after a scroll, while [condition] holds.
 */
class TutorialListScrollListener(
  private val position: Int,
  private val onItemVisible: () -> Unit,
  private val condition: () -> Boolean
) : AbsListView.OnScrollListener {
  override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit

  override fun onScroll(
    view: AbsListView,
    firstVisibleItem: Int,
    visibleItemCount: Int,
    totalItemCount: Int
  ) {
    val visible = position >= firstVisibleItem && position < firstVisibleItem + visibleItemCount
    if (visible && condition()) onItemVisible()
  }
}
