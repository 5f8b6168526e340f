package com.squareup.tutorialv2.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells the tutorial, through [onItemVisible], when the item at [position] shows in the recycler
 * view after a scroll, while [condition] holds. Only linear layouts say which items show.
 */
class TutorialRecyclerScrollListener(
  private val position: Int,
  private val onItemVisible: () -> Unit,
  private val condition: () -> Boolean
) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
    val first = layoutManager.findFirstVisibleItemPosition()
    val last = layoutManager.findLastVisibleItemPosition()
    if (first == RecyclerView.NO_POSITION) return
    if (position in first..last && condition()) onItemVisible()
  }
}
