/*
 * Reports a list's scroll position each time a RecyclerView settles to idle. The position is the
 * first visible adapter position plus the first child's pixel offset from the top padding. The
 * position lookup supports only linear and grid layout managers and throws for any other.
 */
package com.squareup.checkout.v2.common

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.checkout.v2.data.common.model.ListScrollPosition

/**
 * Calls [block] after the user stops scrolling. [block] is given the scroll position.
 */
fun RecyclerView.onScrollIdled(block: (scrollPosition: ListScrollPosition) -> Unit) {
  addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
      recyclerView: RecyclerView,
      newState: Int
    ) {
      if (newState == RecyclerView.SCROLL_STATE_IDLE) {
        // A missing layout manager, or NO_POSITION as on an empty list, yields null, so block is
        // not called.
        val visiblePosition = recyclerView.layoutManager?.findFirstVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
        visiblePosition?.let(::notifyScrollPosition)
      }
    }

    // Only changes of scroll state matter, so individual scroll deltas are ignored.
    override fun onScrolled(
      recyclerView: RecyclerView,
      dx: Int,
      dy: Int
    ) = Unit

    private fun notifyScrollPosition(position: Int) {
      block(
          ListScrollPosition(position, getFirstItemOffset())
      )
    }

    // Offset of the first child's top edge from the top padding, or 0 with no children.
    private fun getFirstItemOffset(): Int {
      val firstVisibleItem = getChildAt(0) ?: return 0
      return firstVisibleItem.top - paddingTop
    }
  })
}

private fun RecyclerView.LayoutManager.findFirstVisibleItemPosition(): Int =
  when (this) {
    is LinearLayoutManager -> findFirstVisibleItemPosition()
    is GridLayoutManager -> findFirstVisibleItemPosition()
    else -> {
      throw IllegalStateException(
          "Don't know how to findFirstVisibleItemPosition for $this"
      )
    }
  }
