package com.squareup.common.toolbar.dialog.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.UNSPECIFIED
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import com.squareup.common.toolbar.dialog.impl.R
import com.squareup.common.toolbar.dialog.model.ExpansionDirection
import com.squareup.common.toolbar.dialog.model.PopoverAnchor
import com.squareup.util.exhaustive

/**
 * A floating container view used to position and display a popover menu.
 */
class PopoverMenuContainerView(
  context: Context,
  attrs: AttributeSet
) : ViewGroup(context, attrs) {
  /**
   * Minimum distance in pixels kept between the popover and the container's edges.
   */
  private val gutter = context.resources.getDimensionPixelSize(R.dimen.toolbar_dialog_popover_gutter)

  private lateinit var popoverView: View
  private var currentAnchor: PopoverAnchor? = null

  /** Sets the anchor for the popover. */
  fun setAnchor(anchor: PopoverAnchor) {
    // The anchor moves the popover but does not change any measured size, so only layout needs to
    // run again.
    currentAnchor = anchor
    requestLayout()
  }

  override fun onFinishInflate() {
    super.onFinishInflate()
    // popoverView is lateinit and used in measure and layout, so inflation must supply exactly one
    // child.
    check(childCount == 1) { "PopupMenuContainerView may only contain a single child!" }
    popoverView = getChildAt(0)
  }

  override fun onMeasure(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int
  ) {
    // The container's own size comes only from its parent's specs. The popover's size never
    // affects it.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    // Measure, but don't use children's parameters for size.
    popoverView.measure(
      makeMeasureSpec(0, UNSPECIFIED), makeMeasureSpec(0, UNSPECIFIED)
    )
  }

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    // We can't lay out until our size is set.
    if (measuredWidth == 0) return
    // Moves the anchor from window coordinates into this container's coordinates. With no anchor
    // set, the popover is not laid out.
    val anchor = currentAnchor?.withParentOffset(
        leftOffset = getLeftInWindow(), topOffset = getTopInWindow()
    ) ?: return

    // Up directions end the popover at the anchor's top edge. Down directions start it at the
    // anchor's bottom edge.
    when (anchor.direction) {
      ExpansionDirection.UpLeft -> {
        // For example, anchor left 200 and top 300 with an 80x50 popover gives a top-left corner
        // of (120, 250).
        popoverView.layoutAt(
            windowX = anchor.left - popoverView.measuredWidth,
            windowY = anchor.top - popoverView.measuredHeight
        )
      }

      ExpansionDirection.UpRight -> {
        popoverView.layoutAt(
            windowX = anchor.right,
            windowY = anchor.top - popoverView.measuredHeight
        )
      }

      ExpansionDirection.DownLeft -> {
        popoverView.layoutAt(
            windowX = anchor.right - popoverView.measuredWidth,
            windowY = anchor.bottom
        )
      }

      ExpansionDirection.DownRight -> {
        popoverView.layoutAt(
            windowX = anchor.left,
            windowY = anchor.bottom
        )
      }
    }.exhaustive
  }

  /**
   * Layout `this` such that its left edge is at [windowX] and its top edge is at [windowY], relative to the
   * parent's (i.e. PopoverMenuContainerView) coordinates.
   *
   * The final position might be different from the requested [windowX] and [windowY] if the view would
   * layout outside of the bounds of the parent view.
   */
  private fun View.layoutAt(
    windowX: Int,
    windowY: Int
  ) {
    // Keeps the measured size where it fits. Only the position shifts to stay within the gutter.
    val finalPosition = Rect(
        windowX,
        windowY,
        windowX + measuredWidth,
        windowY + measuredHeight
    )
        .insideWithGutter(this@PopoverMenuContainerView, gutter)

    layout(
        finalPosition.left, finalPosition.top, finalPosition.right, finalPosition.bottom
    )
  }
}
