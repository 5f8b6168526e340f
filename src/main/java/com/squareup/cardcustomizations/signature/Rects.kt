@file:JvmName("Rects")

package com.squareup.cardcustomizations.signature

import android.graphics.RectF

/**
 * Modifies the given [RectF] to include all points within [other].
 * In other words, a union between the two [RectF]s.
 * If this [RectF] is null, [other] is returned.
 *
 * If [other] has zero width or zero height, its two corners are added as points,
 * since [RectF.union] ignores empty rects.
 *
 * @param[other] the new [RectF] to merge into this
 */
fun RectF?.unionWith(other: RectF): RectF {
  // A null receiver returns other itself, not a copy, so later unionWith calls on the result
  // modify other.
  if (this == null) return other

  if (other.left == other.right || other.top == other.bottom) {
    // other is empty, so union on its two corner points.
    union(other.left, other.top)
    union(other.right, other.bottom)
  } else {
    union(other)
  }
  return this
}
