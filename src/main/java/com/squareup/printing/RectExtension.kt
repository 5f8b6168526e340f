/*
 * Grows a rectangle outward by one margin on every side.
 */
package com.squareup.printing

import android.graphics.Rect

/**
 * Returns a new Rect. For example, (10,10,20,20) with spacing 2 gives (8,8,22,22).
 */
fun Rect.addSpacing(spacing: Int): Rect {
  return Rect(
      this.left - spacing,
      this.top - spacing,
      this.right + spacing,
      this.bottom + spacing
  )
}
