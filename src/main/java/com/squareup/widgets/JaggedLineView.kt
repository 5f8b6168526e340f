/*
 * Fills a shape whose bottom is a row of triangles peaking one pixel below the top, outlines it in
 * borderColor, then repaints the top edge in fillColor; the path is rebuilt on each draw.
 */
package com.squareup.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class JaggedLineView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : View(context, attrs) {
  private val path = Path()
  private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

  var fillColor: Int = Color.WHITE
  var borderColor: Int = Color.WHITE
  var triangleCount = 10

  init {
    context.obtainStyledAttributes(attrs, R.styleable.JaggedLineView).apply {
      fillColor = getColor(R.styleable.JaggedLineView_fillColor, fillColor)
      borderColor = getColor(R.styleable.JaggedLineView_borderColor, borderColor)
      triangleCount = getInt(R.styleable.JaggedLineView_triangleCount, triangleCount)
      recycle()
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // Integer division: width 100 and 10 triangles give 10; any remainder lies past the last peak.
    val triangleWidth = width / triangleCount
    val height = height.toFloat()
    val width = width.toFloat()

    path.moveTo(0.0f, 0.0f)
    path.lineTo(0.0f, height)

    (0..this.width + triangleWidth step triangleWidth).map { it.toFloat() }.zipWithNext().forEach {
      // Each neighbouring pair of x values adds one triangle: up to the midpoint at y = 1, then
      // down to the next x.
      path.lineTo((it.first + it.second) / 2, 1.0f)
      path.lineTo(it.second, height)
    }

    // Close the shape along the right edge, one pixel inside the view.
    val lastPeakX = (triangleCount * triangleWidth).toFloat()
    val slope = (0.0f - height) / (triangleWidth + width - lastPeakX)
    // Equals slope * (width - lastPeakX) + height, so width 100 with 10 triangles gives edgeY =
    // height.
    val edgeY = slope * width + (lastPeakX * slope - height) * -1
    val right = width - 1
    path.moveTo(right, edgeY)
    path.lineTo(right, 0.0f)
    path.lineTo(0.0f, 0.0f)

    path.fillType = Path.FillType.WINDING

    paint.style = Paint.Style.FILL
    paint.color = fillColor
    canvas.drawPath(path, paint)

    paint.color = borderColor
    paint.style = Paint.Style.STROKE
    canvas.drawPath(path, paint)

    paint.color = fillColor
    canvas.drawLine(1.0f, 0.0f, right, 0.0f, paint)
    // Cleared so the next draw starts from an empty path.
    path.reset()
  }
}
