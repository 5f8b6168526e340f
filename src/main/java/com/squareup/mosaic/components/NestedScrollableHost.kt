package com.squareup.mosaic.components

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.squareup.ui.market.core.theme.MarketContext
import com.squareup.ui.market.ui.mosaic.theme.withEntry
import com.squareup.ui.mosaic.core.Locals
import com.squareup.ui.mosaic.core.Root
import com.squareup.util.childrenDeep
import kotlin.math.abs
import kotlin.math.sign

/**
 * Lets a horizontally scrollable descendant work inside a vertically scrolling parent.
 * This host is triggered from [onInterceptTouchEvent]. It finds the first descendant under the
 * touch that can scroll horizontally and, depending on the direction of the gesture, asks its
 * own parent to stop or resume intercepting touch events.
 */
internal class NestedScrollableHost(
  context: Context,
  private val enableNestedScrollBehavior: Boolean,
  attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

  private var initialX = 0f
  private var initialY = 0f

  private var touchSlop: Int
  val root: Root = Root(context, locals = Locals.EMPTY.withEntry(MarketContext.BASE))
    .apply { id = View.generateViewId() }

  init {
    touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    addView(root, 0, LayoutParams(MATCH_PARENT, MATCH_PARENT))
  }

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    if (enableNestedScrollBehavior) {
      passScrollEventsToScrollableChildren(e)
    }
    // This host never intercepts by itself. It only toggles whether its parent may intercept.
    return super.onInterceptTouchEvent(e)
  }

  private fun passScrollEventsToScrollableChildren(event: MotionEvent) {
    val touchPoint = Point(event.x.toInt(), event.y.toInt())
    val targetedViewPager = childrenDeep
      .filter { view ->
        val viewPager = view.parent as? View
        viewPager?.run {
          val scrollableViewRect = Rect()
          view.getHitRect(scrollableViewRect)
          // The hit rect is in the parent's coordinates, so convert it into this host's
          // coordinates to compare with the event position.
          offsetDescendantRectToMyCoords(viewPager, scrollableViewRect)
          val canScrollAndContainsTouch = scrollableViewRect.contains(touchPoint.x, touchPoint.y) &&
            (view.canScrollHorizontally(-1f) || view.canScrollHorizontally(1f))
          canScrollAndContainsTouch
        } ?: false
      }
      .firstOrNull() ?: return

    if (event.action == MotionEvent.ACTION_DOWN) {
      initialX = event.x
      initialY = event.y
      // Claim the gesture on down so the parent cannot intercept before its direction is known.
      parent.requestDisallowInterceptTouchEvent(true)
    } else if (event.action == MotionEvent.ACTION_MOVE) {
      val dx = event.x - initialX
      val dy = event.y - initialY
      // Horizontal travel counts at half weight. With a slop of 8 px, dx must pass 16 px while dy
      // needs only 8 px, so the vertical parent wins borderline drags.
      if (abs(dx) * 0.5f > touchSlop || abs(dy) > touchSlop) {
        // Vertical wins unless dx is more than twice dy: dx 30 and dy 16 gives 16 > 15, so the
        // parent takes it.
        if (abs(dy) > abs(dx) * 0.5f) {
          // Gesture is vertical. Let the parent handle it.
          parent.requestDisallowInterceptTouchEvent(false)
        } else {
          // Gesture is horizontal.
          if (targetedViewPager.canScrollHorizontally(dx)) {
            // Let the scrollable child handle it.
            parent.requestDisallowInterceptTouchEvent(true)
          } else {
            // Let the parent handle it instead.
            parent.requestDisallowInterceptTouchEvent(false)
          }
        }
      }
    }
  }

  /**
   * The sign is flipped because a finger moving right (dx > 0) scrolls content toward the start,
   * which is direction -1.
   */
  private fun View.canScrollHorizontally(
    direction: Float
  ) = canScrollHorizontally(-(sign(direction).toInt()))
}
