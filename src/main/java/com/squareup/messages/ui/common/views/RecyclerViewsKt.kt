/*
 * Saves and restores a RecyclerView's scroll position as a ListScrollPosition, which holds the
 * first visible item's position and a pixel offset. onScrollIdled builds that value each time
 * scrolling stops. restoreScrollPosition scrolls only when the new key differs from the last known
 * one. The private helpers switch on the layout manager's type and throw for any other kind of
 * manager.
 */
package com.squareup.messages.ui.common.views

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * This stops the animation that plays when an item is updated in place. Animators that are not
 * SimpleItemAnimator are left as they are.
 */
fun RecyclerView.disableItemAnimations() {
  (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
}

/**
 * Configures [block] to be executed when a [RecyclerView] has scrolled to a stop.
 */
fun RecyclerView.onScrollIdled(block: (ListScrollPosition).() -> Unit) =
  addOnScrollListener(
    object : RecyclerView.OnScrollListener() {
      override fun onScrolled(
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
      ) = Unit

      override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int
      ) {
        // The callback runs only on the idle state, so a drag or fling reports once, when it
        // settles, and not on every frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // The callback is skipped when there is no layout manager or the result is NO_POSITION,
          // for example on an empty list.
          recyclerView.layoutManager?.findFirstVisibleItemPosition()
            ?.takeIf { it != RecyclerView.NO_POSITION }
            ?.let { notifyScrollPosition(it) }
        }
      }

      private fun notifyScrollPosition(position: Int) {
        block(ListScrollPosition(position, getItemOffset()))
      }

      // Measures the first attached child's distance from the padded edge where the list starts,
      // or returns 0 when no child is attached. For example, a paddingTop of 8 and a child top of
      // -20 give -28, so the item is scrolled 28px past the edge.
      private fun getItemOffset(): Int {
        return getChildAt(0)?.run {
          return if (isReverseLayout(layoutManager)) {
            // In a reversed layout the offset is measured from the bottom of the list.
            this@onScrollIdled.height - bottom - this@onScrollIdled.paddingBottom
          } else {
            top - this@onScrollIdled.paddingTop
          }
        } ?: 0
      }
    }
  )

/**
 * Scrolls to [newScrollPosition] unless its key matches [lastKnownScrollPosition], and returns the
 * position that is now in effect.
 */
fun RecyclerView.restoreScrollPosition(
  lastKnownScrollPosition: ListScrollPosition?,
  newScrollPosition: ListScrollPosition,
): ListScrollPosition? {
  // When the keys match, the view is already in place, so it is not scrolled again and the earlier
  // value is returned.
  return when (lastKnownScrollPosition?.key) {
    newScrollPosition.key -> lastKnownScrollPosition
    else -> {
      scrollTo(layoutManager, newScrollPosition)
      newScrollPosition
    }
  }
}

private fun RecyclerView.LayoutManager.findFirstVisibleItemPosition(): Int =
  when (this) {
    is LinearLayoutManager -> findFirstVisibleItemPosition()
    is GridLayoutManager -> findFirstVisibleItemPosition()
    else -> error("Don't know how to findFirstVisibleItemPosition for $this")
  }

/**
 * Passes the stored offset back to scrollToPositionWithOffset, so the item returns to the same
 * pixel distance from the start edge that getItemOffset measured.
 */
private fun scrollTo(
  layoutManager: RecyclerView.LayoutManager?,
  scrollPosition: ListScrollPosition
) {
  scrollPosition
      .run {
        val (itemKey, offset) = this
        when (layoutManager) {
          is LinearLayoutManager -> layoutManager.scrollToPositionWithOffset(itemKey, offset)
          is GridLayoutManager -> layoutManager.scrollToPositionWithOffset(itemKey, offset)
          else -> error("Don't know how to scrollToPositionWithOffset for $layoutManager")
        }
      }
}

private fun isReverseLayout(layoutManager: RecyclerView.LayoutManager?) =
  when (layoutManager) {
    is LinearLayoutManager -> layoutManager.reverseLayout
    is GridLayoutManager -> layoutManager.reverseLayout
    else -> error("Don't know how to get isReverseLayout for $layoutManager")
  }
