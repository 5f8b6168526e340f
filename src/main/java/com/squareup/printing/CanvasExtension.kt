/*
 * Wraps text to a given width with a StaticLayout, drawing it at (x, y). It returns the point
 * below the block so the next element can be placed there.
 */
package com.squareup.printing

import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

@Suppress("DEPRECATION")
fun Canvas.drawMultilineText(
  text: CharSequence,
  textPaint: TextPaint,
  width: Int,
  x: Float,
  y: Float,
  spacingMult: Float = 1.0f,
  spacingAdd: Float = 0.0f
): Point {
  val staticLayout =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
        .setLineSpacing(spacingAdd, spacingMult)
        .build()
    } else {
      createStaticLayoutPre23(text, textPaint, width, spacingMult, spacingAdd)
    }
  val textBounds = Rect()
  textPaint.getTextBounds(text.toString(), 0, text.length, textBounds)
  val numberOfLine = staticLayout.lineCount
  // Height is estimated as the line count times the bounding-box height of the whole string, not
  // from the layout's own line metrics; e.g. 3 lines with a 20px box returns y + 60.
  val lineHeight = textBounds.height()
  val layoutHeight = numberOfLine * lineHeight

  // Save and restore undo the translate, so later drawing keeps the original origin.
  save()
  translate(x, y)
  staticLayout.draw(this)
  restore()

  return Point(x.toInt(), (layoutHeight + y).toInt())
}

@Suppress("DEPRECATION")
private fun createStaticLayoutPre23(
  text: CharSequence,
  textPaint: TextPaint,
  width: Int,
  spacingMult: Float,
  spacingAdd: Float
): StaticLayout {
  val staticLayout = StaticLayout(
    text,
    textPaint,
    width,
    Layout.Alignment.ALIGN_NORMAL,
    spacingMult,
    spacingAdd,
    false
  )
  return staticLayout
}
