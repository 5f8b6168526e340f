package com.squareup.noho

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import androidx.annotation.StyleRes

/**
 * An anti-aliased paint with the text size, colour and typeface style of text appearance
 * [textAppearanceId].
 */
fun createTextPaintFromTextAppearance(
  context: Context,
  @StyleRes textAppearanceId: Int
): TextPaint {
  val paint = TextPaint(Paint.ANTI_ALIAS_FLAG)
  val attrs = context.obtainStyledAttributes(
      textAppearanceId,
      intArrayOf(android.R.attr.textSize, android.R.attr.textStyle, android.R.attr.textColor)
  )
  try {
    paint.textSize = attrs.getDimension(0, paint.textSize)
    attrs.getColorStateList(2)?.let { paint.color = it.defaultColor }
    val style = attrs.getInt(1, 0)
    if (style != 0) paint.typeface = android.graphics.Typeface.create(paint.typeface, style)
  } finally {
    attrs.recycle()
  }
  return paint
}

/**
 * Draws [csq] with its vertical middle at [y]; [x] is placed as [paint]'s text alignment says
 * (the left edge, the middle or the right edge).
 */
fun Canvas.drawTextCenteredAt(
  csq: CharSequence,
  x: Float,
  y: Float,
  paint: Paint
) {
  val metrics = paint.fontMetrics
  val baseline = y - (metrics.ascent + metrics.descent) / 2f
  drawText(csq, 0, csq.length, x, baseline, paint)
}
