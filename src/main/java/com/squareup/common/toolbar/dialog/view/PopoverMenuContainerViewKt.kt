@file:JvmName("PopoverMenuContainerViewKt")

package com.squareup.common.toolbar.dialog.view

import android.graphics.Rect
import android.view.View
import kotlin.math.max

/**
 * Returns the distance, in device pixels, from this [View]'s left edge to the
 * left edge of the window this view is in.
 */
internal fun View.getLeftInWindow(): Int {
  // Adds each ancestor's left until a parent is not a View. For example, left 10 inside a parent
  // at 25 gives 35.
  return left + ((parent as? View)?.getLeftInWindow() ?: 0)
}

/**
 * Returns same thing as [getLeftInWindow] but the y-coordinate.
 */
internal fun View.getTopInWindow(): Int {
  return top + ((parent as? View)?.getTopInWindow() ?: 0)
}

/**
 * Returns a copy of this Rect, adjusted, if necessary, such that it is fully contained
 * within [insideOf], respecting the given [gutter].
 */
internal fun Rect.insideWithGutter(
  insideOf: View,
  gutter: Int
): Rect {
  val constrainingLeft = insideOf.left + gutter
  // Each constrained edge must stay positive, otherwise check throws.
  check(constrainingLeft > 0)
  val constrainingTop = insideOf.top + gutter
  check(constrainingTop > 0)
  val constrainingRight = insideOf.right - gutter
  check(constrainingRight > 0)
  val constrainingBottom = insideOf.bottom - gutter
  check(constrainingBottom > 0)

  // Local copies, so the receiver Rect is left unchanged.
  var left = left
  var top = top
  var right = right
  var bottom = bottom

  // The rect is outside of the container to the left. Shift over to line up with the edge.
  if (left < constrainingLeft) {
    left = constrainingLeft
    right = constrainingLeft + width()
  }

  // The rect is outside of the container to the top. Shift down to line up with the edge.
  if (top < constrainingTop) {
    top = constrainingTop
    bottom = constrainingTop + height()
  }

  // The rect is outside of the container to the right. Shift over to line up with the edge.
  if (right > constrainingRight) {
    // Runs after the left shift, so it sees the shifted right edge. A rect wider than the space
    // stays at the left edge and its right is cut to constrainingRight, so the result can be
    // narrower.
    left = max(constrainingLeft, constrainingRight - width())
    right = constrainingRight
  }

  // The rect is outside of the container to the bottom. Shift up to line up with the edge.
  if (bottom > constrainingBottom) {
    // Same as the right edge: a rect taller than the space keeps its top and becomes shorter.
    top = max(constrainingTop, constrainingBottom - height())
    bottom = constrainingBottom
  }

  return Rect(left, top, right, bottom)
}
