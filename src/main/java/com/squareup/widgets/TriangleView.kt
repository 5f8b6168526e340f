/*
 * Fills a triangle with its base on the bottom edge and its apex at the top centre, in
 * triangleColor.
 */
package com.squareup.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * A View which draws a triangle with a flat bottom.
 */
class TriangleView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {
  private val path = Path()
  private val paint = Paint()

  /** The color used to fill the triangle.  */
  var triangleColor: Int = Color.WHITE
    set(color) {
      field = color
      // The paint follows the color, so onDraw reads no field; the XML value set in init also goes
      // through here.
      paint.color = color
    }

  init {
    context.obtainStyledAttributes(attrs, R.styleable.TriangleView).apply {
      triangleColor = getColor(R.styleable.TriangleView_triangleColor, triangleColor)
      recycle()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Reset first because the path field persists between draws.
    path.reset()
    path.moveTo(0f, height.toFloat())
    path.lineTo(width.toFloat(), height.toFloat())
    path.lineTo(width / 2f, 0f)
    path.close()
    canvas.drawPath(path, paint)
  }
}
