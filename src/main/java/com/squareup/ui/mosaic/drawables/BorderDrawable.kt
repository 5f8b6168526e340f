/*
 * Wraps an optional drawable with solid border lines. Bounds, alpha and color filter set on the
 * border are passed on to the inner drawable, and the lines are painted over it afterwards.
 */
package com.squareup.ui.mosaic.drawables

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * Draws [inner] over its whole bounds, then a line of [thickness] pixels in [color] along each of
 * the given [edges].
 */
class BorderDrawable(
  private val inner: Drawable?,
  private val edges: Set<Edge>,
  private val thickness: Int,
  color: Int
) : Drawable() {
  enum class Edge { LEFT, TOP, RIGHT, BOTTOM }

  private val paint = Paint().apply { this.color = color }

  override fun onBoundsChange(bounds: Rect) {
    inner?.bounds = bounds
  }

  override fun draw(canvas: Canvas) {
    inner?.draw(canvas)
    val b = bounds
    // Each edge is a rectangle inset from the bounds by thickness. For bounds 0 to 100 wide and a
    // thickness of 2, RIGHT fills x 98 to 100 and LEFT fills x 0 to 2.
    for (edge in edges) {
      when (edge) {
        Edge.LEFT -> canvas.drawRect(b.left.toFloat(), b.top.toFloat(), (b.left + thickness).toFloat(), b.bottom.toFloat(), paint)
        Edge.TOP -> canvas.drawRect(b.left.toFloat(), b.top.toFloat(), b.right.toFloat(), (b.top + thickness).toFloat(), paint)
        Edge.RIGHT -> canvas.drawRect((b.right - thickness).toFloat(), b.top.toFloat(), b.right.toFloat(), b.bottom.toFloat(), paint)
        Edge.BOTTOM -> canvas.drawRect(b.left.toFloat(), (b.bottom - thickness).toFloat(), b.right.toFloat(), b.bottom.toFloat(), paint)
      }
    }
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
    inner?.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
    inner?.colorFilter = colorFilter
  }

  /**
   * Reported as translucent whatever the inner drawable or paint color is.
   */
  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

  /**
   * With no inner drawable it reports -1, the Drawable value for no intrinsic size, so it takes
   * the size of its bounds.
   */
  override fun getIntrinsicWidth(): Int = inner?.intrinsicWidth ?: -1

  override fun getIntrinsicHeight(): Int = inner?.intrinsicHeight ?: -1
}
