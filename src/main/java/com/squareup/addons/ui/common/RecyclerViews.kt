/*
 * Attaches a listener that reports where a linear list came to rest to a caller's callback, as the
 * first visible item and its pixel offset. The listener is returned so the caller can remove it
 * later.
 */
package com.squareup.addons.ui.common

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal inline fun setupOnScrollListener(
  recyclerView: RecyclerView,
  crossinline block: (ScrollPosition) -> Unit
): RecyclerView.OnScrollListener {
  val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
  val listener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(
      recyclerView: RecyclerView,
      dx: Int,
      dy: Int
    ) {
      // no-op
    }

    override fun onScrollStateChanged(
      recyclerView: RecyclerView,
      newState: Int
    ) {
      // 0 is RecyclerView.SCROLL_STATE_IDLE, so a report is made only once scrolling stops.
      if (newState == 0) {
        val position = linearLayoutManager.findFirstVisibleItemPosition()
        // -1 means no item is visible, as in an empty list, so nothing is reported.
        if (position != -1) {
          notifyScrollPosition(position)
        }
      }
    }

    private fun notifyScrollPosition(position: Int) {
      block(ScrollPosition(position, getFirstItemOffset()))
    }

    private fun getFirstItemOffset(): Int {
      // With child.top 8 and paddingTop 16, the offset is -8, meaning the item is partly scrolled
      // past the padding.
      val child = recyclerView.getChildAt(0)
      return if (child != null) {
        if (linearLayoutManager.orientation == RecyclerView.HORIZONTAL) {
          child.left - recyclerView.paddingLeft
        } else {
          child.top - recyclerView.paddingTop
        }
      } else {
        0
      }
    }
  }
  recyclerView.addOnScrollListener(listener)
  return listener
}
